/*
 * Bundles an ApiClient, a MediaUploader and the uploader's state flow cast to MutableSharedFlow.
 * The two constructors take the same two objects in opposite order, plus a kind. Every branch of
 * both constructors assigns the same three fields from the same arguments.
 */
package app.sync;

import kotlinx.coroutines.flow.MutableSharedFlow;
import app.media.upload.MediaUploader;

import app.media.upload.ApiClient;

public final class ScreenParams {
    public final ApiClient presenter;
    public final MediaUploader parent;

    public final MutableSharedFlow repository;

    public ScreenParams(ApiClient apiClient, MediaUploader mediaUploader, int kind) {
        switch (kind) {
            case 2:
                this.presenter = apiClient;
                this.parent = mediaUploader;
                // mediaUploader must be non-null, and its stateFlow must be an MutableSharedFlow. Otherwise
                // this line throws.
                this.repository = (MutableSharedFlow) mediaUploader.stateFlow;
                return;
            default:
                this.presenter = apiClient;
                this.parent = mediaUploader;
                // Same precondition as the branch above: a null uploader, or a state flow of
                // another type, throws here.
                this.repository = (MutableSharedFlow) mediaUploader.stateFlow;
                return;
        }
    }

    /**
     * Java picks this overload by parameter types whenever the MediaUploader argument comes first.
     */
    public ScreenParams(MediaUploader mediaUploader, ApiClient apiClient, int kind) {
        switch (kind) {
            case 3:
                this.parent = mediaUploader;
                this.presenter = apiClient;
                this.repository = (MutableSharedFlow) mediaUploader.stateFlow;
                return;
            case 4:
                this.parent = mediaUploader;
                this.presenter = apiClient;
                this.repository = (MutableSharedFlow) mediaUploader.stateFlow;
                return;
            default:
                this.parent = mediaUploader;
                this.presenter = apiClient;
                this.repository = (MutableSharedFlow) mediaUploader.stateFlow;
                return;

        }
    }
}
