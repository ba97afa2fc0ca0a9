package app.telemetry.encoders;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

/** DataTransport's runtime ({@link #a()}); its uploader ({@code d}) sends a context's queued events now. */
public final class q_2 {
    public final Uploader d;

    private q_2(TransportRuntime runtime) {
        this.d = new Uploader(runtime);
    }

    /** The runtime; DataTransport must have been initialised. */
    public static q_2 a() {
        return new q_2(TransportRuntime.getInstance());
    }

    /** Sends queued events of a context. */
    public static final class Uploader {
        private final TransportRuntime runtime;

        Uploader(TransportRuntime runtime) {
            this.runtime = runtime;
        }

        /** Sends the events queued for {@code context}, as attempt number {@code attempt}. */
        public void a(Object context, int attempt) {
            runtime.getUploader().logAndUpdateState((TransportContext) context, attempt);
        }
    }
}
