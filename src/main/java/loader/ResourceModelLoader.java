package loader;

import android.content.Context;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ResourceLoaders;

/**
 * Loads app resources: resource ids as drawables (source: the DrawableLoader, whose opening Glide's
 * direct-resource loader does the same way), or android.resource Uris through source, the
 * registry's loader of resource ids (Glide's resource-Uri loader).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ResourceModelLoader implements ModelLoader<Object, Object> {
    private final ModelLoader delegate;

    public ResourceModelLoader(Context context, Object source) {
        delegate = source instanceof ModelLoader
                ? ResourceLoaders.uri(context, (ModelLoader) source)
                : DirectResourceLoader.drawableFactory(context).build(null);
    }

    @Override
    public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        return delegate.buildLoadData(model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return delegate.handles(model);
    }
}
