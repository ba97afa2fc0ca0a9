/*
 * Maps Lifecycle.Event ordinals to case numbers 1 to 4 for create, resume, stop and destroy; every
 * other event stays 0.
 */
package app.res2;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleSwitchMap {
    // Case index for each lifecycle event, looked up by ordinal.
    public static final int[] eventSwitchMap;

    static {
        int[] cases = new int[Lifecycle.Event.values().length];
        // Each try lets a constant absent at run time leave its slot at 0 instead of failing class
        // initialization.
        try {
            cases[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        eventSwitchMap = cases;
    }
}
