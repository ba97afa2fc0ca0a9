package util;

import com.bumptech.glide.util.LruCache;

/**
 * A least-recently-used cache (Glide's) bounded by the total size of its entries, each measured by
 * sizeOf; kind is the role of the cache that made it.
 */
public abstract class SizeBoundedCache extends LruCache<Object, Object> {
    public final int kind;

    public SizeBoundedCache(int kind, long maxSize) {
        super(maxSize);
        this.kind = kind;
    }

    /** The size of one entry. */
    public abstract int sizeOf(Object item);

    @Override
    protected int getSize(Object item) {
        return sizeOf(item);
    }
}
