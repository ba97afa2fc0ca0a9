/*
 * Holds a caller-supplied MessageDigest and a HashBuilder created per instance, returning that
 * same builder from every getBuilder call.
 */
package app.cache.image;

import hashing.HashBuilder;
import hashing.Hasher;

import java.security.MessageDigest;

public final class DigestHasher implements Hasher {
    public final HashBuilder builder = new HashBuilder();
    public final MessageDigest digest;

    public DigestHasher(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final HashBuilder getBuilder() {
        return builder;
    }
}
