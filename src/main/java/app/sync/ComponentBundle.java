/*
 * Holds an API client, a media uploader and the uploader's state cast to a MutableSharedFlow, for
 * the jobs that use them. The two constructors take the client and the uploader in opposite
 * orders. In each, the int picks a switch branch, but every branch, default included, does the
 * same three assignments. The getters return the same client or uploader under the different names
 * their callers read.
 */
package app.sync;

import kotlinx.coroutines.flow.MutableSharedFlow;
import app.media.upload.ApiClient;
import app.media.upload.MediaUploader;

public final class ComponentBundle {
    public final ApiClient service;
    public final MediaUploader context;
    /**
     * Same object as context.state at construction time; being final, it is not re-read if the
     * uploader's state changes later.
     */
    public final MutableSharedFlow scope;

    /** The uploader, under the name the swap-shop jobs read. */
    public MediaUploader getUploader() {
        return context;
    }

    /** The API client, under the name the diary jobs read. */
    public ApiClient getHandler() {
        return service;
    }

    /** The API client, under the name the swap-shop jobs read. */
    public ApiClient getRepository() {
        return service;
    }

    /**
     * Any a other than 6 or 7 lands on default, which falls through into case 3, so a = 0 and a =
     * 3 behave alike; the three branches are identical anyway.
     */
    public ComponentBundle(ApiClient service, MediaUploader context, int a) {
        switch (a) {
            default:
            case 3:
                this.service = service;
                this.context = context;
                // context.state must be a MutableSharedFlow or the cast throws; a null context throws
                // NullPointerException.
                MutableSharedFlow obj0 = (MutableSharedFlow) context.state;
                this.scope = obj0;
                break;
            case 6:
                this.service = service;
                this.context = context;
                MutableSharedFlow obj1 = (MutableSharedFlow) context.state;
                this.scope = obj1;
                break;
            case 7:
                this.service = service;
                this.context = context;
                MutableSharedFlow obj2 = (MutableSharedFlow) context.state;
                this.scope = obj2;
                break;
        }
    }

    /**
     * Any a other than 4 or 5 runs default, which falls through to case 2. The cast of
     * context.state follows the same null and type rules as in the other constructor.
     */
    public ComponentBundle(MediaUploader context, ApiClient service, int a) {
        switch (a) {
            default:
            case 2:
                this.context = context;
                this.service = service;
                MutableSharedFlow obj0 = (MutableSharedFlow) context.state;
                this.scope = obj0;
                break;
            case 4:
                this.context = context;
                this.service = service;
                MutableSharedFlow obj1 = (MutableSharedFlow) context.state;
                this.scope = obj1;
                break;
            case 5:
                this.context = context;
                this.service = service;
                MutableSharedFlow obj2 = (MutableSharedFlow) context.state;
                this.scope = obj2;
                break;
        }
    }
}
