package ui;

import ri.a_2;
import ri.c_2;

/** Makes a transport by name, encoding and payload transformer ({@link #a}); the transport schedules events ({@code q}). */
public interface p_2 {
    Transport a(String name, c_2 encoding, Object transformer);

    /** Sends events: {@code q} schedules one, telling {@code callback} when it is done. */
    interface Transport {
        void q(a_2 event, Object callback);
    }
}
