/*
 * Single operation that turns one Glide Resource into another, given Options.
 */
package app.transform;

import com.bumptech.glide.load.engine.Resource;
import app.image.options.Options;

public interface Transformer {
    Resource transform(Resource resource, Options options);
}
