package com.google.android.gms.internal.ads;

/** Told the outcome of a background request: its value ({@code p}) or its failure ({@code u}). */
public interface zs0<V> {
    void p(V result);

    void u(Throwable error);
}
