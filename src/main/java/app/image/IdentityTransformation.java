/*
 * No-op image transformation shared through INSTANCE: transform returns the given resource for any
 * requested size, and updateDiskCacheKey adds nothing to the cache key.
 */
package app.image;

import android.content.Context;

import app.image.options.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final Resource transform(Context context, Resource resource, int i, int j) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {}
}
