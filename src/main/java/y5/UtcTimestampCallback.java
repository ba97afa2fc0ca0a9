package y5;

/** Told how a load of the UTC time for the media source ({@code a}) ended. */
public final class UtcTimestampCallback {
    public final DashMediaSource a;

    public UtcTimestampCallback(DashMediaSource a) {
        this.a = a;
    }
}
