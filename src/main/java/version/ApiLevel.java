package version;

import java.lang.reflect.Field;

/**
 * API Level of the running device or its emulator. This will retrieve android.os.Build.VERSION.SDK_INT using reflection.
 */
public abstract class ApiLevel {

    public static final Integer sdkInt;

    static {
        Integer apiLevel = null;
        try {
            Class<?> sdkIntClass = Class.forName("android.os.Build$VERSION");
            Field field = sdkIntClass.getField("SDK_INT");
            // Passing null to field.get works because SDK_INT is a static field.
            Object apiVersionObject = field.get(null);

            if (apiVersionObject instanceof Integer) {
                apiLevel = (Integer) apiVersionObject;
            }
        } catch (Throwable ignored) {
        }

        // A non-Integer value, zero, a negative value, or any reflection failure (for example,
        // when not running on Android) all leave sdkInt null.
        sdkInt = apiLevel != null && apiLevel > 0 ? apiLevel : null;
    }
}
