package app.store;

import java.util.LinkedList;

/**
 * A pool of reusable objects: obtain gives a recycled one (put back in pool), reset for reuse, or
 * else a new one from create. size is the number of objects the pool is meant to keep.
 */
public abstract class ObjectPool {
    public final LinkedList<Object> pool = new LinkedList<>();
    public final int size;

    public ObjectPool(int size) {
        this.size = size;
    }

    /** A new object for the pool. */
    public abstract Object create();

    /** Makes a recycled object ready for reuse and gives it back. */
    public abstract Object reset(Object obj);

    public Object obtain() {
        return pool.isEmpty() ? create() : reset(pool.poll());
    }
}
