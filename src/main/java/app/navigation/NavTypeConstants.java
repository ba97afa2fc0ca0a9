package app.navigation;

import android.os.Bundle;

import androidx.collection.ArrayMap;

/**
 * Shared constants used by the navigation classes.
 */
public abstract class NavTypeConstants {

    // region Properties

    public static final ArrayMap defaultNavType = new ArrayMap(0);

    /**
     * Parameter types consisting of a single {@link Bundle}.
     */
    public static final Class<?>[] argTypes = new Class[]{
            Bundle.class
    };

    // endregion
}
