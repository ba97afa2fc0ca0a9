package app.ui

import android.content.DialogInterface
import au.com.dortelio.ui.base.BaseActivity

/**
 * The positive button of a screen's confirmation dialog. kind picks what it does: 2 signs the user
 * out (the PIN-mode check-out dialog of the centre check-in).
 */
class BaseBindingFragment(private val activity: BaseActivity<*>, private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            2 -> activity.logout()
        }
    }
}
