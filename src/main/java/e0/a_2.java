package e0;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.impl.Quirk;

/** The camera's device quirks ({@code a}); {@code b} gives the one of a class, or null (CameraX's DeviceQuirks). */
public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    public <T extends Quirk> T b(Class<T> quirkClass) {
        return DeviceQuirks.get(quirkClass);
    }
}
