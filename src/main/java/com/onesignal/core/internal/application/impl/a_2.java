package com.onesignal.core.internal.application.impl;

import com.onesignal.common.threading.Waiter;

/** Steps the push library's application service posts to the main thread. */
public final class a_2 {
    private a_2() {
    }

    /** The awaited view is ready: wakes whoever waits on {@code waiter}. */
    public static void b(Waiter waiter) {
        waiter.wake();
    }
}
