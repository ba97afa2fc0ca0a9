package o9;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt's flag for fragments' getContext() after detach. */
public final class f_2 {

    private f_2() {
    }

    /** Whether the fix that makes getContext() return null after detach is turned off. */
    public static boolean D(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
