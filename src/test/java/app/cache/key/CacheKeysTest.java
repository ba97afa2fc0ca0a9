/*
 * Verifies the exact bytes each cache key feeds a SHA-256 digest through updateDiskCacheKey, by
 * comparing against a digest of the expected bytes, together with the equality and hash rules of
 * ObjectKey and PairKey.
 */
package app.cache.key;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;

public class CacheKeysTest {
    /**
     * The digest starts empty, so its result reflects only what the key writes.
     */
    private static byte[] digest(app.image.options.Key key) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(md);
        return md.digest();
    }

    /**
     * Expected digest of the parts fed in order; with no parts it is the SHA-256 of nothing, which
     * EmptySignature must match.
     */
    private static byte[] sha(byte[]... parts) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (byte[] p : parts) {
            md.update(p);
        }
        return md.digest();
    }

    @Test
    public void diskCacheKeysDigestTheValueThenTheSeed() throws Exception {
        // ObjectKey: the value's string in UTF-8; equal values make equal keys (Glide signature use).
        assertArrayEquals(sha("https://x/é.png".getBytes(StandardCharsets.UTF_8)),
                digest(new ObjectKey("https://x/é.png")));
        // The Integer 42 and the String "42" give the same bytes, since only the value's string
        // form is written.
        assertArrayEquals(digest(new ObjectKey("42")), digest(new ObjectKey(42)));
        assertEquals(new ObjectKey("a"), new ObjectKey("a"));
        assertEquals(new ObjectKey("a").hashCode(), new ObjectKey("a").hashCode());
        assertNotEquals(new ObjectKey("a"), new ObjectKey("b"));
        // A null value is rejected when the key is built.
        assertThrows(NullPointerException.class, () -> new ObjectKey(null));
        // PairKey: the inner key, then the seed as 4 big-endian bytes.
        assertArrayEquals(sha("a".getBytes(StandardCharsets.UTF_8), new byte[] {0, 0, 1, 2}),
                digest(new PairKey(258, new ObjectKey("a"))));
        // The seed 258 above is written as 0, 0, 1, 2 because 258 = 1 × 256 + 2; equality likewise
        // depends on both the seed and the inner key.
        assertEquals(new PairKey(1, new ObjectKey("a")), new PairKey(1, new ObjectKey("a")));
        assertNotEquals(new PairKey(1, new ObjectKey("a")), new PairKey(2, new ObjectKey("a")));
        // EmptySignature adds nothing.
        assertArrayEquals(sha(), digest(EmptySignature.EMPTY));
    }
}
