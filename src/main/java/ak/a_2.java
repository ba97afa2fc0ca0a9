package ak;

import android.os.Bundle;

/**
 * Logs the event {@code name} of app {@code appId} with {@code params} through the analytics
 * service ({@code owner}). No measurement service runs here, so this step is not available and
 * running it fails.
 */
public final class a_2 implements Runnable {
    public final Object owner;
    public final String appId;
    public final String name;
    public final Bundle params;

    public a_2(Object owner, String appId, String name, Bundle params) {
        this.owner = owner;
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("analytics event logging is not available");
    }
}
