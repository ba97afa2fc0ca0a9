/*
 * Stand-in for com.google.firebase.storage.StorageReference (Firebase Storage, not served by the
 * registry): a path in a bucket, which uploads write to.
 */
package com.google.firebase.storage;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.File;

public class StorageReference {
    final FirebaseStorage storage;
    final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String joined = path.isEmpty() ? pathString : path + "/" + pathString;
        // Slashes of the parts are merged, so "image/" then "a.jpg" gives "image/a.jpg".
        return new StorageReference(storage, joined.replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    public String getPath() {
        return "/" + path;
    }

    public String getBucket() {
        return storage.bucket;
    }

    /**
     * The local file that holds this path's bytes: object names are flat, so the name is encoded
     * ("/" as %2F) into one file of the bucket's folder, and "image/a" and "image/a/b.jpg" both fit.
     */
    File file() {
        return new File(storage.root, Uri.encode(path));
    }

    public UploadTask putBytes(byte[] bytes) {
        return putBytes(bytes, null);
    }

    public UploadTask putBytes(byte[] bytes, StorageMetadata metadata) {
        UploadTask task = new UploadTask(this, metadata, new ByteArrayInputStream(bytes));
        task.u();
        return task;
    }

    public UploadTask putFile(Uri file, StorageMetadata metadata) {
        UploadTask task = new UploadTask(this, metadata, file);
        task.u();
        return task;
    }

    @Override
    public String toString() {
        return "gs://" + storage.bucket + "/" + path;
    }
}
