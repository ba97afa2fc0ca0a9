package app.telemetry.encoders;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

/** A transport's context (DataTransport's runtime TransportContext, {@code a}); {@link #b} gives it with another priority. */
public final class j_2 {
    public final TransportContext a;

    public j_2(TransportContext a) {
        this.a = a;
    }

    public TransportContext b(Priority priority) {
        return a.withPriority(priority);
    }
}
