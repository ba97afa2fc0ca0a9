/*
 * Defines NONE as 0 and runs Uri.parse on two fixed strings when the class loads.
 */
package app.value;

import android.net.Uri;

public abstract class UriConstants {

    public static final int NONE;

    static {
        NONE = 0;
        Uri.parse("*");
        Uri.parse("");
    }
}
