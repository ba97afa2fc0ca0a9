package transport;

/** Told whether an event was scheduled for sending (null) or why not. */
public interface ResponseCallback {
    void onSchedule(Exception error);
}
