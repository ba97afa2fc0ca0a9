package staffprofile

import android.app.Dialog
import android.content.Context

/**
 * The dialog of [StaffProfileWindowFragment]: back closes the fragment itself (dismiss), so the
 * fragment manager drops it with its window.
 */
class StaffProfileWindowDialog(
    private val fragment: StaffProfileWindowFragment,
    context: Context,
    theme: Int,
) : Dialog(context, theme) {

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        fragment.dismiss()
    }
}
