package app.store;

/**
 * The analytics library's app component: its app id ({@code L}) and logger ({@code E0});
 * {@code g()} says whether analytics is enabled and {@code o()} is its session owner (the
 * library's own parts).
 */
public abstract class AnalyticsApp {
    public String L;
    public Logger E0;

    /** Throws unless {@code component} has been created. */
    public static void f(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public abstract boolean g();

    public abstract Sessions o();

    /** The library's log: its warning ({@code Z}) and verbose ({@code J0}) channels; {@code a0} says whether a level is logged. */
    public abstract static class Logger {
        public Channel Z;
        public Channel J0;

        public abstract boolean a0(int level);
    }

    /** One log channel: {@code j} logs a message with a value, {@code k} a message alone. */
    public interface Channel {
        void j(Object value, String message);

        void k(String message);
    }

    /** Owns the analytics sessions; {@code b0} ends the current one. */
    public interface Sessions {
        void b0();
    }
}
