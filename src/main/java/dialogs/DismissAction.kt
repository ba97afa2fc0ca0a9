package dialogs

import android.content.DialogInterface

/** A dialog button that closes the dialog; [kind] is the button's role. */
class DismissAction(@JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
