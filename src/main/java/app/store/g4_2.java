package app.store;

import android.os.Bundle;

/** Told of each analytics event ({@code C}: app id, event name, parameters). */
public interface g4_2 {
    void C(String appId, String name, Bundle params);
}
