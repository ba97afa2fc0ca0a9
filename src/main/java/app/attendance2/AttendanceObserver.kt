/*
 * Handles successful view-model results for PinFragment, with the constructor's kind deciding how
 * the value is read. Kind 0 treats it as the signed-in user and routes to a screen, 1 treats it as
 * a Boolean booking outcome, 2 as a list shown in a room check-in dialog, and any other kind as a
 * check-in result. Each branch casts the value and passes it to the base observer's onSuccess
 * before acting on it. The list branch stores its dialog in fragment.alertDialog, which the
 * check-in branch dismisses once a result is logged.
 */
package app.attendance2

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogBinding
import childdetail.DialogDismissListener
import childdetail.ViewClickListener
import app.di.ColorRes
import app.di.StringResources
import app.model.CheckInResultModel
import app.dortelio.helper.AppHelper
import app.publicmode.PublicModeAdapter
import app.ui.BaseViewModelObserver
import app.ui.click.UiUtils
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.divider.MaterialDividerItemDecoration

class AttendanceObserver(private val fragment: PinFragment, private val kind: Int) :
    BaseViewModelObserver(fragment) {
    override fun onSuccess(value: Any?) {
        when (kind) {
            0 -> {
                // A nullable cast, so null skips all routing below, while a value of another type
                // throws ClassCastException.
                val userModel = value as UserModel?
                super.onSuccess(value)
                // The model's userType is overwritten with "staff" before routing, whatever it
                // held before.
                userModel?.userType = "staff"
                if (userModel != null) {

                    // Reads the stored user type with an empty default; if prefs itself is null
                    // the result is null.
                    val tmpUserType: String? =
                        AppHelper.prefs?.getString("pref_user_type", "")


                    // Routing depends on the stored preference, not the userType just set. An
                    // empty or missing value, or "parent" in any case, goes to the main activity.
                    // Otherwise a staffType of "maintenance" in any case opens ElteRexActivity,
                    // and anything else opens task selection. For example, stored "staff" with
                    // staffType "Maintenance" opens ElteRexActivity.
                    if (tmpUserType.isNullOrEmpty() || tmpUserType.equals(
                            "parent",
                            ignoreCase = true
                        )
                    ) {

                        // Tracks are loaded before the main activity is started.
                        fragment.trackViewModel.loadTracks()


                        AppHelper.startMainActivity(
                            fragment.requireBaseActivity(),
                            false, 0, null, 30
                        )


                    } else if (userModel.staffType.equals(
                            "maintenance",
                            true
                        )
                    ) {

                        val context: Context = fragment.requireBaseActivity()
                        val elteRexIntent =
                            Intent(context, ElteRexActivity::class.java)
                        elteRexIntent.putExtra(
                            "intent_check_list_certain_staff",
                            true
                        )
                        context.startActivity(elteRexIntent)
                    } else {
                        AppHelper.openTaskSelection(fragment.requireBaseActivity(), true)
                    }
                }

            }
            1 -> {
                val success = value as Boolean?

                super.onSuccess(value)
                // A null value counts as failure and shows the booking error.
                if (success == true) {
                    fragment.refreshResponsivePerson()
                    fragment.showMessage(StringResources.now_on_duty)
                } else {
                    fragment.showMessage(StringResources.booking_error)
                }
            }
            2 -> {
                val list = value as List<*>?
                super.onSuccess(value)
                // A null list shows nothing, but an empty list still opens the dialog.
                if (list != null) {
                    val builder =
                        AlertDialog.Builder(fragment.requireBaseActivity())
                    val roomCheckInPinBinding =
                        DialogBinding.inflateRoomCheckInPin(
                            LayoutInflater.from(
                                fragment.requireBaseActivity()
                            )
                        )
                    builder.setCancelable(true)
                    builder.setView(roomCheckInPinBinding.root as LinearLayout)
                    val mAdapter =
                        PublicModeAdapter(
                            fragment.requireBaseActivity(),
                            null,
                            list
                        )
                    val context: Context = fragment.requireBaseActivity()

                    // This is a colour resource id; the divider is added only when it is positive,
                    // so an id of 0 leaves the list without dividers.
                    val textColor = ColorRes.upload_edt_hint

                    val mLayoutManager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)

                    val recyclerView = roomCheckInPinBinding.contentView as RecyclerView
                    recyclerView.setHasFixedSize(true)
                    recyclerView.setLayoutManager(mLayoutManager)

                    if (textColor > 0) {
                        // The divider takes its orientation from the layout manager, so both
                        // always agree.
                        val divider = MaterialDividerItemDecoration(
                            context, null,
                            mLayoutManager.orientation
                        )
                        divider.setDividerColor(context.getColor(textColor))
                        // No divider is drawn after the last row.
                        divider.isLastItemDecorated = false
                        recyclerView.addItemDecoration(divider)
                    }

                    recyclerView.adapter = mAdapter
                    val dialog = builder.create()
                    UiUtils.adjustDialogWindow(dialog)
                    // The confirm listener receives the adapter and the fragment rather than the
                    // dialog.
                    val clickListener = ViewClickListener(roomCheckInPinBinding, mAdapter, fragment, 18)
                    (roomCheckInPinBinding.confirmView as CustomClickTextView).setOnClickListener(clickListener)
                    val dismissListener = DialogDismissListener(dialog, 21)
                    (roomCheckInPinBinding.cancelView as CustomClickTextView).setOnClickListener(dismissListener)
                    fragment.alertDialog = dialog
                    dialog.show()
                }
            }
            else -> {
                val model = value as CheckInResultModel?
                super.onSuccess(value)
                // Only a result exactly equal to "logged" (case-sensitive) counts as success; its
                // message is still shown through showError.
                if (model != null && model.result == "logged") {
                    fragment.showError(model.message)
                    // May be null when no dialog has been stored on the fragment.
                    val dialog: Dialog? = fragment.alertDialog
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                    fragment.refreshResponsivePerson()
                } else {
                    // A null model or any other result shows the generic staff check-in failure
                    // through the activity.
                    fragment.requireBaseActivity().showMessage(StringResources.err_attendance_staff_check_in_fails)
                }
            }
        }
    }
}
