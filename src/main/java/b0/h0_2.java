package b0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * A pre-capture step of the camera: its camera control ({@code a}, whose focus-metering control
 * {@code h} takes the completer of the auto-exposure trigger, {@code c}) and its state ({@code b},
 * {@code b} whether the trigger was started).
 */
public final class h0_2 {
    public final Control a;
    public final State b;

    public h0_2(Control a, State b) {
        this.a = a;
        this.b = b;
    }

    /** The camera control; {@code h} is its focus-metering control. */
    public static class Control {
        public Metering h;
    }

    /** Triggers auto-exposure ({@code c}, completing the completer), the camera library's own step. */
    public interface Metering {
        void c(CallbackToFutureAdapter.Completer<Object> completer);
    }

    /** Whether the auto-exposure trigger was started ({@code b}). */
    public static class State {
        public boolean b;
    }
}
