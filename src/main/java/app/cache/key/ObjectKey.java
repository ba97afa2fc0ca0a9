/*
 * Wraps one non-null object as a cache key whose equality, hash and digest all come from that
 * object: equals and hashCode defer to the value, and the digest is the bytes of its toString.
 */
package app.cache.key;

import app.image.options.Key;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

/** A key over one object's value; also Glide's Key, so it can be passed as a request signature. */
public final class ObjectKey implements Key, com.bumptech.glide.load.Key {
    public final Object value;

    public ObjectKey(Object value) {
        // Null is rejected here, so later methods dereference value without checks.
        Preconditions.checkNotNull(value, "Argument must not be null");
        this.value = value;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Equal strings give equal digests even when equals differs: ObjectKey(1) and
        // ObjectKey("1") both write the bytes of "1" but are not equal.
        messageDigest.update(this.value.toString().getBytes(Key.UTF8));
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ObjectKey)) {
            return false;
        }
        ObjectKey objectKey = (ObjectKey) obj;
        return this.value.equals(objectKey.value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.value + "}";
    }
}
