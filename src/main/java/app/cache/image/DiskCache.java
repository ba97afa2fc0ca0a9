/*
 * Key-based disk cache contract: write through a Glide Writer, and look up the File for a key.
 */
package app.cache.image;

import app.image.options.Key;

import com.bumptech.glide.load.engine.cache.DiskCache.Writer;

import java.io.File;

public interface DiskCache {

    void write(Key key, Writer writer);

    File getFile(Key key);
}
