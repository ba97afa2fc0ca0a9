/*
 * Bundles a MultiTargetHandler, a media uploader and the uploader's state as a MutableSharedFlow,
 * all fixed at construction.
 */
package app.sync;

import app.bridge.MultiTargetHandler;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.media.upload.MediaUploader;

public final class ContextHolder {
    public final MultiTargetHandler binding;
    public final MediaUploader context;
    public final MutableSharedFlow scope;

    /** The uploader's progress (the same flow as scope). */
    public final MutableSharedFlow getFlow() {
        return scope;
    }

    /**
     * Every a reaches the single branch through default. A null context, or a state that is not a
     * MutableSharedFlow, makes the constructor throw.
     */
    public ContextHolder(int a, MediaUploader context, MultiTargetHandler binding) {
        switch (a) {
            default:
            case 1:
                this.context = context;
                this.binding = binding;
                MutableSharedFlow obj0 = (MutableSharedFlow) context.state;
                this.scope = obj0;
                break;
        }
    }
}
