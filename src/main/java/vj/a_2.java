package vj;

import com.google.android.gms.internal.ads.ln_2;

/** Told that a native ad has loaded ({@code i}). */
public interface a_2 {
    void i(ln_2 ad);
}
