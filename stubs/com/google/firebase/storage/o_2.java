/*
 * Stand-in for the minified com.google.firebase.storage.o_2 (Firebase Storage, not served by the
 * registry): hands an upload's snapshot to one listener.
 */
package com.google.firebase.storage;

public interface o_2 {
    void a(Object listener, UploadTask.TaskSnapshot snapshot);
}
