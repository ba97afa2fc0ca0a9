/*
 * A Dialog with nothing added, built from a context and a theme resource id.
 */
package app.calendar;

import android.app.Dialog;
import android.content.Context;

public final class SimpleDialog extends Dialog {
    public SimpleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
