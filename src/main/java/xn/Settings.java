package xn;

import org.json.JSONObject;

/** The crash reporter's settings, as the settings server sent them ({@code a}), read at {@code b}. */
public final class Settings {
    public final JSONObject a;
    public final long b;

    public Settings(JSONObject a, long b) {
        this.a = a;
        this.b = b;
    }
}
