package gh;

/** Tells the current time of the crash reporter's settings. */
public final class m_2 {
    public long a() {
        return System.currentTimeMillis();
    }
}
