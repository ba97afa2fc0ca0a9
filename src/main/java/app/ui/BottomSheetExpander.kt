/*
 * Used as a dialog's show listener, it sets a Material bottom sheet's behavior to fully expanded
 * each time the dialog appears.
 */
package app.ui

import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpander : DialogInterface.OnShowListener{
    override fun onShow(dialog: DialogInterface?) {
        val d = dialog as BottomSheetDialog
        // The cast and !! throw unless the dialog is a BottomSheetDialog holding the Material
        // sheet view.
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(bottomSheet).apply { state = BottomSheetBehavior.STATE_EXPANDED }
    }
}
