/*
 * Bundles an int count with a ReentrantLock that callers can hold around changes to it.
 */
package app.cache.image;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedCounter {
    public final ReentrantLock lock = new ReentrantLock();
    public int count;
}
