/*
 * A Key that writes nothing into a disk-cache digest, shared through the single EMPTY instance.
 */
package app.cache.key;

import app.image.options.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    public static final EmptySignature EMPTY;

    /**
     * No bytes are written, so the digest is unchanged.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }

    static {
        EMPTY = new EmptySignature();
    }
}
