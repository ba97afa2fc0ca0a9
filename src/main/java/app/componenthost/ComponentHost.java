package app.componenthost;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * App-level entry point that Hilt's fragment support reads: the set of flags that turn off the
 * fragment getContext fix.
 */
public interface ComponentHost extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
