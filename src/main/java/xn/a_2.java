package xn;

import org.json.JSONObject;

/** The crash reporter's settings, as the settings server sent them ({@code a}), read at {@code b}. */
public final class a_2 {
    public final JSONObject a;
    public final long b;

    public a_2(JSONObject a, long b) {
        this.a = a;
        this.b = b;
    }
}
