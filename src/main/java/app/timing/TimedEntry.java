package app.timing;

import app.component.FragmentComponent;

/**
 * {@link FragmentComponent} that also carries an elapsed milliseconds value.
 */
public final class TimedEntry extends FragmentComponent {

    /**
     * Starts at 0 and is never set by the constructor; callers fill it in.
     */
    public long elapsedMillis;

    /**
     * Only baseInstantMs goes to the superclass.
     */
    public TimedEntry(int baseInstantMs) {
        super(baseInstantMs);
    }
}
