package com.google.android.gms.internal.ads;

/** Tracks one ad signals request: a failure reason ({@code u}), an error ({@code m}), the end ({@code p}). */
public interface dj0 {
    void u(String reason);

    void m(Throwable error);

    void p(boolean success);
}
