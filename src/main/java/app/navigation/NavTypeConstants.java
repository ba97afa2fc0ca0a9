package app.navigation;

import android.os.Bundle;

/**
 * Shared constants used by the navigation classes.
 */
public abstract class NavTypeConstants {

    // region Properties

    public static final s1.e_2 defaultNavType = new s1.e_2(0);

    /**
     * Parameter types consisting of a single {@link Bundle}.
     */
    public static final Class<?>[] argTypes = new Class[]{
            Bundle.class
    };

    // endregion
}
