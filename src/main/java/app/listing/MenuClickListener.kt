package app.listing

import android.view.View
import app.di.StringResources
import app.dortelio.helper.AppHelper
import app.ui.BaseBindingFragment as LogoutClickListener

class MenuClickListener(val fragment: ReportListingFragment, val type: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        // Type 0 asks to confirm log-out. Any other type toggles the option popup.
        when (type) {
            0 -> {
                val activity = fragment.baseActivity
                AppHelper.showAlert(
                    activity,
                    activity.getString(StringResources.log_out),
                    activity.getString(StringResources.are_you_sure_log_out),
                    activity.getString(StringResources.ok),
                    activity.getString(StringResources.cancel),
                    // 2 selects the log-out action
                    LogoutClickListener(activity, 2),
                    null, true)
            }
            else -> {
                if (fragment.optionPopup.isShowing) {
                    fragment.optionPopup.dismiss()
                } else {
                    // The popup is re-anchored to the clicked view on each show, so one popup can
                    // serve several buttons.
                    fragment.optionPopup.anchorView = v
                    fragment.optionPopup.show()
                }
            }
        }
    }
}
