package app.store;

import android.os.Bundle;

/** Told of each analytics event ({@code C}: app id, event name, parameters). */
public interface AnalyticsEventLogger {
    void C(String appId, String name, Bundle params);
}
