package app.navigation;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator implementation that allows traversal and optional removal of the entries held by a
 * {@link NavEntryGroup}. The iterator keeps track of whether {@link #next()} has been invoked so
 * {@link #remove()} can enforce the contract required by the collection API.
 */
public final class EntryIterator implements Iterator<NavEntry>, kotlin.jvm.internal.markers.KMutableIterator {

    // region State

    public int index;
    /**
     * Set by next() and cleared by remove(), so two remove() calls in a row without next() throw.
     */
    public boolean canRemove;
    public final NavEntryGroup owner;

    // endregion

    // region Public API

    /**
     * Creates an iterator bound to {@code owner} and resets the traversal cursor so iteration
     * begins before the first element.
     */
    public EntryIterator(NavEntryGroup owner) {
        this.owner = owner;
        // Starts at -1 so the first next() pre-increments to position 0.
        this.index = -1;
    }

    /**
     * Returns {@code true} when additional entries exist beyond the current cursor position.
     */
    @Override
    public boolean hasNext() {
        // Bounded by whatever owner.entries.e() reports at the moment of the call.
        return index + 1 < owner.entries.e();
    }

    /**
     * Advances the iterator and returns the next {@link NavEntry}. Iteration state is marked
     * so {@link #remove()} can subsequently target the returned entry.
     */
    @Override
    public NavEntry next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Set before the read so the returned entry is the one remove() targets.
        canRemove = true;
        return (NavEntry) owner.entries.f(++index);
    }

    /**
     * Removes the most recently returned entry from the backing {@link NavEntryGroup} while
     * respecting the iterator contract by requiring a prior {@link #next()} call.
     */
    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException("You must call next() before you can remove an element");
        }
        NavEntryGroup navBackStackEntry = owner;
        ((NavEntry) navBackStackEntry.entries.f(index)).parent = null;
        // Mark the slot as deleted and flag the collection for cleanup
        Object[] values = navBackStackEntry.entries.M;
        Object deleted = s1.h_2.b;
        // An already deleted slot is left alone and does not raise the flag again.
        if (values[index] != deleted) {
            values[index] = deleted;
            navBackStackEntry.entries.G = true;
        }
        // Steps the cursor back one so the following next() reads this same position again.
        --index;
        canRemove = false;
    }

    // endregion
}
