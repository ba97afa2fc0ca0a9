package widget

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu

/**
 * A popup menu shown at anchor with the given gravity and popup style, whose item clicks go to
 * menuItemClickListener.
 */
class AnchoredPopupMenu(context: Context, anchor: View, gravity: Int, popupStyleRes: Int) :
    PopupMenu(context, anchor, gravity, 0, popupStyleRes) {

    var menuItemClickListener: OnMenuItemClickListener? = null
        set(value) {
            field = value
            setOnMenuItemClickListener(value)
        }
}
