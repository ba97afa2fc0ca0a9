/*
 * Size-bounded cache of Glide Resources weighted by each resource's own size, which passes evicted
 * items to the owner's recycler only while an owner is set.
 */
package app.cache.image;

import util.SizeBoundedCache;

import engine.ModelHolder;
import com.bumptech.glide.load.engine.Resource;

public final class MemorySizeCache extends SizeBoundedCache {
    public MemorySizeCache(int size, long limit) {
        super(size, limit);
    }

    @Override
    public final int sizeOf(Object o) {
        Resource resource = (Resource) o;
        // A null entry still weighs 1, so it counts against the limit.
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object o, Object o1) {
        Resource item = (Resource) o1;
        ModelHolder listener = owner;
        // With no owner or a null item, eviction just drops the entry.
        if (listener != null && item != null) {
            listener.recycler.recycle(item, true);
        }
    }

    public ModelHolder owner;
}
