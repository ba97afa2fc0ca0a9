/*
 * Stand-in for com.google.firebase.storage.StorageReference (Firebase Storage, not served by the
 * registry): a path in a bucket, which uploads write to. a(String) is the minified name of child.
 */
package com.google.firebase.storage;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.File;

public class StorageReference {
    final b_2 storage;
    final String path;

    StorageReference(b_2 storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String joined = path.isEmpty() ? pathString : path + "/" + pathString;
        // Slashes of the parts are merged, so "image/" then "a.jpg" gives "image/a.jpg".
        return new StorageReference(storage, joined.replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    public StorageReference a(String pathString) {
        return child(pathString);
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

    public r_2 putBytes(byte[] bytes) {
        return putBytes(bytes, null);
    }

    public r_2 putBytes(byte[] bytes, StorageMetadata metadata) {
        r_2 task = new r_2(this, metadata, new ByteArrayInputStream(bytes));
        task.u();
        return task;
    }

    public r_2 putFile(Uri file, StorageMetadata metadata) {
        r_2 task = new r_2(this, metadata, file);
        task.u();
        return task;
    }

    @Override
    public String toString() {
        return "gs://" + storage.bucket + "/" + path;
    }
}
