package popup

import android.view.View

/** A popup's host: the [view] it draws in. */
interface PopupHost {
    val view: View
}
