package com.google.android.gms.internal.ads;

/**
 * The ad SDK's thread that fetches the content hash of the shown views, started once
  * ({@code G}, set under {@code M}). No ad service runs here, so there is no content to fetch and
 * the thread ends at once.
 */
public final class ContentFetchThread extends Thread {
    public final Object M = new Object();
    public boolean G;

    @Override
    public void run() {
    }
}
