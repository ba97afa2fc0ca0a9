/*
 * Declares a size-bound Resource transformation that also writes its identity into cache digests.
 */
package app.image.options;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation extends Key {

  Resource transform(Context context, Resource resource,
                                int outWidth, int outHeight);
}
