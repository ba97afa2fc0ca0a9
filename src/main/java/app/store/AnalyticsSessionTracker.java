package app.store;

import android.os.Bundle;

/**
 * The analytics library's session tracker: its app ({@code G}), preferences ({@code Q()}), log
 * ({@code i()}) and event logger ({@code T()}); {@code S()} and {@code Z()} check that it runs on
 * the library's worker and is set up (the library's own parts).
 */
public abstract class AnalyticsSessionTracker {
    public Object G;

    public abstract void S();

    public abstract void Z();

    public abstract Prefs Q();

    public abstract AnalyticsApp.Logger i();

    public abstract Events T();

    /**
     * The tracker's stored values: whether a new session is due ({@code I0}), the last session
     * times ({@code M0}, {@code N0}), the first referrer ({@code S0}); {@code X} says whether the
     * session timed out at a time.
     */
    public abstract static class Prefs {
        public Flag I0;
        public Number M0;
        public Number N0;
        public Text S0;

        public abstract boolean X(long timeMillis);
    }

    /** A stored flag. */
    public interface Flag {
        void a(boolean value);

        boolean b();
    }

    /** A stored number ({@code h} sets it). */
    public interface Number {
        void h(long value);
    }

    /** A stored text ({@code w} reads it). */
    public interface Text {
        String w();
    }

    /** Logs analytics events ({@code Z}) and user properties ({@code a0}). */
    public interface Events {
        void Z(long timeMillis, Bundle params, String origin, String name);

        void a0(long timeMillis, Object value, String origin, String name);
    }
}
