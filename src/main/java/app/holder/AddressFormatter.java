package app.holder;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

/** The executor the camera surface links run their steps on (the main thread's). */
public final class AddressFormatter {
    private AddressFormatter() {
    }

    public static Executor executor() {
        return CameraXExecutors.mainThreadExecutor();
    }
}
