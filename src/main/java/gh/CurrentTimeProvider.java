package gh;

/** Tells the current time of the crash reporter's settings. */
public final class CurrentTimeProvider {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
