package app.sync;

import app.bridge.MultiTargetHandler;
import app.flow.MutableState;
import app.media.upload.MediaUploader;

public final class ContextHolder {
    public final MultiTargetHandler binding;
    public final MediaUploader context;
    public final MutableState scope;

    public ContextHolder(int a, MediaUploader context, MultiTargetHandler binding) {
        // Every value of a takes the same path; scope is read from context.state, so context must
        // not be null.
        switch (a) {
            default:
            case 1:
                this.context = context;
                this.binding = binding;
                MutableState obj0 = (MutableState) context.state;
                this.scope = obj0;
                break;
        }
    }
}
