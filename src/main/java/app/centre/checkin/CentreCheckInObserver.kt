/*
 * Reacts to successful view model results on the centre check-in screen, the constructor's action
 * code telling which request they came from. Action 0 takes a check-in result and updates the
 * toggle button. When the result asks for a message, it shows either a log-out prompt or a result
 * dialog, which it keeps in the activity's signDialog field. Action 1 and any other code take a
 * Boolean, finishing the activity on true and showing a failure message otherwise.
 */
package app.centre.checkin

import android.app.AlertDialog
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import app.binding2.ConstraintPanelBinding
import app.di.DrawableRes
import app.di.StringResources
import app.dialog.MediaUploader
import app.dortelio.helper.AppHelper
import app.ui.BaseBindingFragment
import app.ui.BaseViewModelObserver
import au.com.dortelio.ui.centercheckin.CentreCheckInActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import de.hdodenhof.circleimageview.CircleImageView
import forms.FormClickListener

class CentreCheckInObserver(private val activity: CentreCheckInActivity, private val action: Int) :
    BaseViewModelObserver(activity) {
    override fun onSuccess(any: Any?) {
        when (action) {
            0 -> {
                // A null result leaves isCheckIn false, so the button reads check in and neither a
                // message nor a dialog appears.
                val entity = any as CentreCheckInResult?
                super.onSuccess(entity)
                // The button works as a toggle: its selected state records being checked in, the
                // click listener sends that state on the next tap, and its label offers the
                // opposite action.
                val isCheckIn = entity?.success ?: false
                (activity.binding as ConstraintPanelBinding).actionText.visibility = View.VISIBLE
                (activity.binding as ConstraintPanelBinding).actionText.isSelected =
                    isCheckIn
                val messageId: Int
                if (isCheckIn) {
                    messageId = StringResources.msg_checked_in_centre
                    (activity.binding as ConstraintPanelBinding).actionText.setText(StringResources.check_out_centre)
                } else {
                    (activity.binding as ConstraintPanelBinding).actionText.setText(StringResources.check_in_centre)
                    messageId = StringResources.msg_checked_out_centre
                }
                if (entity?.showMessage == true) {
                    activity.showMessage(messageId)
                    // In PIN mode a check-out offers to log out instead of showing the result dialog
                    if (AppHelper.prefs?.getBoolean("pref_is_pin_mode_enabled", false) == true && !isCheckIn) {
                        AppHelper.showAlert(
                            activity,
                            activity.getString(StringResources.log_out),
                            activity.getString(StringResources.are_you_sure_log_out),
                            activity.getString(StringResources.ok),
                            activity.getString(StringResources.cancel),
                            BaseBindingFragment(activity, 2),
                            null,
                            true
                        )
                    } else {
                        // This reads back the selected state just set from isCheckIn, so it always
                        // matches the branch taken above.
                        val isCheckedIn =
                            (activity.binding as ConstraintPanelBinding).actionText.isSelected
                        val build =
                            AlertDialog.Builder(activity)
                        val alertBinding =
                            MediaUploader.inflate(
                                activity.layoutInflater
                            )
                        if (isCheckedIn) {
                            (alertBinding.iconView as AppCompatImageView).setImageResource(DrawableRes.ic_baseline_login)
                            (alertBinding.messageText as CustomTextView).setText(StringResources.you_have_been_checked_in_of_centre)
                        } else {
                            (alertBinding.iconView as AppCompatImageView).setImageResource(DrawableRes.ic_baseline_logout)
                            (alertBinding.messageText as CustomTextView).setText(StringResources.you_have_been_checked_out_of_centre)
                        }

                        build.setCancelable(true)
                        build.setView(alertBinding.root as RelativeLayout)
                        // Kept on the activity so the close button's listener (action 0) and the
                        // notes handler below can dismiss it; the window's default background is
                        // replaced with a transparent one.
                        activity.signDialog = build.create()
                        activity.signDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        (alertBinding.confirmButton as CustomClickTextView).setOnClickListener(
                            FormClickListener(alertBinding, activity, isCheckedIn)
                        )
                        (alertBinding.closeButton as CircleImageView).setOnClickListener(CentreCheckInClickListener(activity, 0))
                        activity.signDialog?.show()
                    }
                }
            }
            1 -> {
                val entity = any as Boolean?
                super.onSuccess(entity)
                // A null result counts as failure, the same as false.
                if (entity == true) {
                    activity.showMessage(StringResources.now_on_duty)
                    activity.finish()
                } else {
                    activity.showMessage(StringResources.booking_error)
                }
            }
            else -> {
                val entity = any as Boolean?
                super.onSuccess(entity)
                if (entity == true) {
                    activity.showMessage(StringResources.check_out_notes_added)
                    // Dismissing before finishing closes the result dialog built in action 0 if it
                    // is still open; a null signDialog is skipped.
                    activity.signDialog?.dismiss()
                    activity.finish()
                } else {
                    activity.showMessage(StringResources.check_out_notes_failed)
                }
            }
        }
    }
}
