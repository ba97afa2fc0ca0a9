/*
 * Stand-in for com.google.firebase.storage.UploadTask (Firebase Storage, not served by the registry),
 * with the minified names of its members that the app calls: an upload task. u() queues it; on the
 * storage thread z() writes the bytes (from a Uri or a stream) to the reference's file in the local
 * bucket folder, with its metadata beside it, and q() ends the task: the listeners in f get the
 * final snapshot (a TaskSnapshot) and the task completes with it.
 */
package com.google.firebase.storage;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dispatch3.ServiceAdapter;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    private static final ExecutorService STORAGE_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "firebase-storage");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The task's listeners. They are called through ServiceAdapter(16), the app's shrunk listener
     * call (a ResultHolder's callback gets the snapshot).
     */
    public final TaskListenerImpl f = new TaskListenerImpl(new ServiceAdapter(16));

    private final StorageReference reference;
    private final StorageMetadata metadata;
    private final Uri uri;
    private final InputStream stream;
    private final TaskCompletionSource<TaskSnapshot> completion = new TaskCompletionSource<>();
    private boolean queued;
    private Exception error;
    private long bytesTransferred;

    public UploadTask(StorageReference reference, StorageMetadata metadata, Uri uri) {
        this.reference = reference;
        this.metadata = metadata;
        this.uri = uri;
        this.stream = null;
    }

    public UploadTask(StorageReference reference, StorageMetadata metadata, InputStream stream) {
        this.reference = reference;
        this.metadata = metadata;
        this.uri = null;
        this.stream = stream;
    }

    /** Queues the upload on the storage thread; a second call does nothing. */
    public synchronized void u() {
        if (queued) {
            return;
        }
        queued = true;
        STORAGE_THREAD.execute(() -> {
            try {
                z();
            } finally {
                q();
            }
        });
    }

    /** Writes the upload's bytes and metadata to the local bucket folder. */
    public void z() {
        File file = reference.file();
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("can't make " + parent);
            }
            try (InputStream in = open(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    bytesTransferred += n;
                }
            }
            writeMetadata(new File(file.getPath() + ".metadata.json"));
        } catch (IOException | RuntimeException e) {
            error = e;
            file.delete();
        }
    }

    /** Ends the task: the listeners get the final snapshot, then the task completes with it. */
    public void q() {
        TaskSnapshot snapshot = new TaskSnapshot(error, bytesTransferred, error == null ? bytesTransferred : -1);
        f.raiseAll(snapshot);
        if (error == null) {
            completion.trySetResult(snapshot);
        } else {
            // The task fails with the raw IOException or RuntimeException caught in z(), while
            // Firebase Storage fails an upload with a StorageException.
            completion.trySetException(error);
        }
    }

    private InputStream open() throws IOException {
        if (stream != null) {
            return stream;
        }
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        Context context = FirebaseApp.getInstance().getApplicationContext();
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("can't read " + uri);
        }
        return in;
    }

    private void writeMetadata(File file) throws IOException {
        JSONObject json = new JSONObject();
        try {
            json.put("bucket", reference.getBucket());
            json.put("name", reference.path);
            json.put("size", bytesTransferred);
            if (metadata != null) {
                json.put("cacheControl", metadata.getCacheControl());
                JSONObject custom = new JSONObject();
                for (String key : metadata.getCustomMetadataKeys()) {
                    custom.put(key, metadata.getCustomMetadata(key));
                }
                json.put("customMetadata", custom);
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    // The Task methods hand on to the task that q() completes.

    private Task<TaskSnapshot> task() {
        return completion.getTask();
    }

    @Override
    public boolean isComplete() {
        return task().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task().isSuccessful();
    }

    @Override
    public boolean isCanceled() {
        // Nothing here cancels an upload, so this stays false, while Firebase's upload task can be
        // cancelled.
        return task().isCanceled();
    }

    @Override
    public TaskSnapshot getResult() {
        return task().getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> type) throws X {
        return task().getResult(type);
    }

    @Override
    public Exception getException() {
        return task().getException();
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        task().addOnSuccessListener(listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        task().addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
        task().addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(OnFailureListener listener) {
        task().addOnFailureListener(listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Executor executor, OnFailureListener listener) {
        task().addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Activity activity, OnFailureListener listener) {
        task().addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnCompleteListener(OnCompleteListener<TaskSnapshot> listener) {
        task().addOnCompleteListener(listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnCompleteListener(Executor executor, OnCompleteListener<TaskSnapshot> listener) {
        task().addOnCompleteListener(executor, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnCompleteListener(Activity activity, OnCompleteListener<TaskSnapshot> listener) {
        task().addOnCompleteListener(activity, listener);
        return this;
    }

    /** A snapshot of an upload, with a holding the error that ended it (null when none). */
    public static class TaskSnapshot {
        public final Exception a;
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(Exception error, long bytesTransferred, long totalByteCount) {
            this.a = error;
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public Exception getError() {
            return a;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
