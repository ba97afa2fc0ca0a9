package app.holder;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

/** The executor the camera surface links run their steps on (the main thread's), and address lists. */
public final class AddressFormatter {
    private AddressFormatter() {
    }

    /** The list of one address (none when it is null). */
    public static java.util.List<String> toList(String value) {
        return value == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(value);
    }

    public static Executor executor() {
        return CameraXExecutors.mainThreadExecutor();
    }
}
