package o5;

import java.util.UUID;

import androidx.media3.common.C;

/** The media library's constants: {@code a} is the nil UUID (no DRM scheme). */
public final class g {
    public static final UUID a = C.UUID_NIL;

    private g() {
    }
}
