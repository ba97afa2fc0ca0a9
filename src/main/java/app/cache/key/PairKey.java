/*
 * Combines another Key with an int seed: the digest is the inner key's bytes followed by the seed
 * as four big-endian bytes, and equality needs both the seed and the inner key to match.
 */
package app.cache.key;

import app.image.options.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

public final class PairKey implements Key {
    public final Key inner;
    public final int seed;

    public PairKey(int seed, Key key) {
        this.seed = seed;
        this.inner = key;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.inner.updateDiskCacheKey(messageDigest);
        // For seed 1 this appends 00 00 00 01 after the inner key's bytes, so one inner key under
        // different seeds gives different digests.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.seed).array());
    }

    @Override
    public boolean equals(Object obj) {
        boolean isPairKey = obj instanceof PairKey;
        if (!isPairKey) {
            return false;
        }
        PairKey pairKey = (PairKey) obj;
        int otherSeed = pairKey.seed;
        return isPairKey && this.seed == otherSeed && this.inner.equals(pairKey.inner);
    }

    @Override
    public int hashCode() {
        // Util.hashCode mixes the inner key's hash with the seed.
        return Util.hashCode(this.inner, this.seed);
    }
}
