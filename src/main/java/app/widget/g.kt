package app.widget

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog

/** Builder of the date and time picker's alert dialog. */
class g(context: Context) : AlertDialog.Builder(context) {

    override fun setView(view: View?): g {
        super.setView(view)
        return this
    }

    /** The builder as it is; the picker's dialog needs nothing else set before its buttons. */
    fun a(): g = this
}
