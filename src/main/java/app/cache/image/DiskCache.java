package app.cache.image;

import app.image.options.Key;

import holders.BottleDetailHolder;

import java.io.File;

/**
 * Writes entries per Key through a writer and resolves their File.
 */
public interface DiskCache {

    void write(Key key, BottleDetailHolder writer);

    File getFile(Key key);
}
