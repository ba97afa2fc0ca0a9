/*
 * Stand-in for the minified com.google.firebase.storage.q_2 (Firebase Storage, not served by the
 * registry): a snapshot of an upload, with a holding the error that ended it (null when none).
 */
package com.google.firebase.storage;

public class q_2 {
    public final Exception a;
    private final long bytesTransferred;
    private final long totalByteCount;

    q_2(Exception error, long bytesTransferred, long totalByteCount) {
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
