/*
 * Tests two object pools. The fixed-capacity pool returns items last-in first-out and drops
 * releases beyond its capacity. The synchronized pool's releaseIfAbsent throws for an item it
 * already holds and returns false when it is full.
 */
package util.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.util.pool.FactoryPools.Poolable;
import com.bumptech.glide.util.pool.StateVerifier;

import org.junit.Test;

public class SimplePoolTest {
    /**
     * Each item() call gives a new instance, so assertSame can tell them apart.
     */
    private static final class Item implements Poolable {
        @Override
        public StateVerifier getVerifier() {
            return StateVerifier.newInstance();
        }
    }

    private static Poolable item() {
        return new Item();
    }

    @Test
    public void handsBackTheLastReleasedItemFirst() {
        // With capacity 2, first and second fill the pool, so acquire gives second, then first,
        // then null.
        SimplePool pool = new SimplePool(2);
        assertNull(pool.acquire());
        Poolable first = item();
        Poolable second = item();
        pool.release(first);
        pool.release(second);
        // Full: a third item is dropped.
        pool.release(item());
        assertSame(second, pool.acquire());
        assertSame(first, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void releaseIfAbsentRejectsDuplicatesAndOverflow() {
        SynchronizedPool pool = new SynchronizedPool(1);
        Object item = new Object();
        assertTrue(pool.releaseIfAbsent(item));
        // Releasing the same instance again throws, whereas a different object past capacity 1
        // only returns false.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> pool.releaseIfAbsent(item));
        assertEquals("Already in the pool!", e.getMessage());
        assertFalse(pool.releaseIfAbsent(new Object()));
        assertSame(item, pool.acquire());
        assertEquals(0, pool.getSize());
        assertThrows(IllegalArgumentException.class, () -> new SimplePool(0));
    }
}
