package events;

/** Told of each change, given as an event code. */
public interface ChangeDispatcher {
    void onEvent(int event);
}
