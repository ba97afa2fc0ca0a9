/*
 * Stand-in for the minified com.google.firebase.storage.b_2 (Firebase Storage, not served by the
 * registry): the storage service of one bucket, kept in a local folder since no storage server can be
 * had here. FirebaseStorage is the same service under its published name.
 */
package com.google.firebase.storage;

import java.io.File;

public class b_2 {
    final String bucket;
    final File root;

    b_2(String bucket, File root) {
        this.bucket = bucket;
        this.root = root;
    }

    /** The reference to the bucket's root. */
    public StorageReference b() {
        return new StorageReference(this, "");
    }
}
