package loader;

import android.content.Context;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * A loader of content reached through context, kind being its role among the merged loaders. Which
 * content kind 2 loads is not recoverable from this tree, so this copy handles no model; the served
 * Glide registry holds the working loaders.
 */
public final class ContextModelLoader implements ModelLoader<Object, Object> {
    public final Context context;
    public final int kind;

    public ContextModelLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }
}
