/*
 * Stand-in for Firebase Storage's listener list of an upload task (not served by the registry): the
 * listeners that get the task's snapshot, each through the task's o_2, on its executor or, with none,
 * on the main thread. A listener added after the upload ended gets the final snapshot at once.
 */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskListenerImpl {
    private final o_2 onRaise;
    private final List<Object> listeners = new ArrayList<>();
    private final List<Executor> executors = new ArrayList<>();
    private UploadTask.TaskSnapshot last;

    TaskListenerImpl(o_2 onRaise) {
        this.onRaise = onRaise;
    }

    public void a(Object listener, Executor executor) {
        UploadTask.TaskSnapshot snapshot;
        synchronized (this) {
            listeners.add(listener);
            executors.add(executor);
            snapshot = last;
        }
        if (snapshot != null) {
            raise(listener, executor, snapshot);
        }
    }

    void raiseAll(UploadTask.TaskSnapshot snapshot) {
        List<Object> toCall;
        List<Executor> on;
        synchronized (this) {
            last = snapshot;
            toCall = new ArrayList<>(listeners);
            on = new ArrayList<>(executors);
        }
        for (int i = 0; i < toCall.size(); i++) {
            raise(toCall.get(i), on.get(i), snapshot);
        }
    }

    private void raise(final Object listener, Executor executor, final UploadTask.TaskSnapshot snapshot) {
        Runnable call = () -> onRaise.a(listener, snapshot);
        if (executor != null) {
            executor.execute(call);
        } else {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }
}
