package com.bumptech.glide.load.model;

import android.content.Context;
import android.net.Uri;

/**
 * Glide's resource-Uri loader, whose constructor is package-private, for the tree's merged loader
 * (loader.ResourceModelLoader).
 */
public final class ResourceLoaders {
    private ResourceLoaders() {
    }

    /** Loads android.resource Uris through delegate, which loads their resource ids. */
    public static <DataT> ModelLoader<Uri, DataT> uri(Context context, ModelLoader<Integer, DataT> delegate) {
        return new ResourceUriLoader<>(context, delegate);
    }
}
