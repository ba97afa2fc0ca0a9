/*
 * Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase Storage, not served by the
 * registry). No storage server can be had here: each bucket is a folder under the app's files folder
 * (firebase-storage/<bucket>/), and uploads are written there.
 */
package com.google.firebase.storage;


import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final Map<String, FirebaseStorage> INSTANCES = new HashMap<>();

    final String bucket;
    final File root;

    FirebaseStorage(String bucket, File root) {
        this.bucket = bucket;
        this.root = root;
    }

    public static FirebaseStorage getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseStorage getInstance(String url) {
        return getInstance(FirebaseApp.getInstance(), url);
    }

    public static FirebaseStorage getInstance(FirebaseApp app) {
        String bucket = app.getOptions().getStorageBucket();
        return getInstance(app, bucket == null || bucket.isEmpty() ? "default" : bucket);
    }

    /** The storage of the bucket that url ("gs://bucket" or "bucket") names. */
    public static synchronized FirebaseStorage getInstance(FirebaseApp app, String url) {
        String bucket = url.startsWith("gs://") ? url.substring(5) : url;
        while (bucket.endsWith("/")) {
            bucket = bucket.substring(0, bucket.length() - 1);
        }
        // One instance a bucket folder: a new app install (files folder) gets its own.
        File root = new File(new File(app.getApplicationContext().getFilesDir(), "firebase-storage"), bucket);
        FirebaseStorage storage = INSTANCES.get(root.getPath());
        if (storage == null) {
            storage = new FirebaseStorage(bucket, root);
            INSTANCES.put(root.getPath(), storage);
        }
        return storage;
    }

    /** The reference to the bucket's root. */
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
