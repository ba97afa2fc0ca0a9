/*
 * Gathers memory settings for one Context: its ActivityManager, a MultiTypeDelegate built from
 * display metrics, and a scale that starts at 1 and drops to 0 on low-RAM devices.
 */
package app.cache.image;

import android.app.ActivityManager;
import android.content.Context;

import app.delegate.MultiTypeDelegate;

public final class MemoryPolicy {
    public final MultiTypeDelegate bitmapPool;
    public final Context context;
    public final ActivityManager activityManager;
    public float scale = 1.0f;

    public MemoryPolicy(Context c) {
        context = c;
        // "activity" is the Context.ACTIVITY_SERVICE name, which is why the cast to
        // ActivityManager holds.
        activityManager = (ActivityManager) c.getSystemService("activity");
        bitmapPool = new MultiTypeDelegate(10, c.getResources().getDisplayMetrics());
        if (activityManager.isLowRamDevice()) scale = 0f;
    }
}
