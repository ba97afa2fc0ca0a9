/*
 * Reacts to the public-mode home screen's view model results, with one observer instance per
 * result kind chosen by type. Each success branch first hands the value to the base observer, then
 * casts it to the kind that type carries and updates the fragment: it fills the tile list, opens
 * the check-in dialog or the room PIN dialog, reports duty or note status, or routes a PIN lookup.
 * The fragment holds the shared state. progressDialog is the check-in dialog that both the
 * one-minute timer and a successful note close, and pinDialog is the room PIN dialog that a
 * successful check-in closes. For type 4 the error paths also restore the sign-in button.
 */
package app.publicmode

import app.account.ItemClickListener
import android.app.AlertDialog
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.publicmode.PublicModeHomeFragment
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import app.binding.DialogBinding
import childdetail.DialogClickListener
import childdetail.DialogDismissListener
import roster.MultiViewAdapter
import childdetail.ViewClickListener
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.ui.click.adjustDialogWindow
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.launch
import app.binding2.ClickEditLayout as PublicModeHomeBinding
import app.model.CheckInResultModel
import app.di.ColorRes
import app.di.DrawableRes
import app.di.StringResources
import app.ui.BaseViewModelObserver
import androidx.navigation.fragment.NavHostFragment
import app.dialog.MediaUploader

/**
 * type selects the branch in every override: 0 is tiles, 1 check-in, 2 on duty, 3 room PIN list, 4
 * PIN lookup, and any other value note upload. A value of the wrong runtime type makes the cast in
 * that branch throw.
 */
class PublicModeObserver(
    val fragment: PublicModeHomeFragment,
    val type: Int,
) : BaseViewModelObserver(
    fragment
) {

    override fun onSuccess(it: Any?) {
        when (type) {
            0 -> {
                val list = it as List<*>
                super.onSuccess(list)
                val binding = fragment.binding
                // The tiles' row kind (14); a tap goes to the kiosk's ItemClickListener.
                val adapter =
                    MultiViewAdapter(
                        14,
                        fragment.requireBaseActivity(),
                        list as MutableList<Any>
                    )
                adapter.listener = ItemClickListener(fragment, 1)
                // This replaces any earlier adapter, so each result rebuilds the whole tile list.
                binding.recycler.adapter = adapter
            }
            1 -> {
                val checkInResult = it as CheckInResultModel?
                super.onSuccess(checkInResult)
                with(fragment) {
                    // Only a non-null result whose result field is exactly "logged" opens the
                    // dialog. Any other result, null included, shows the generic check-in failure.
                    if (checkInResult != null && checkInResult.result == "logged") {
                        val message = checkInResult.message
                        showMessage(message)
                        // Check-in versus check-out is read from the server message, ignoring
                        // case. "Checked in at 9:00" gives true and the login icon, while a
                        // message without that phrase, such as "Checked out", gives false and the
                        // logout icon.
                        val isCheckIn = message.contains("CHECKED IN", ignoreCase = true)
                        val builder = AlertDialog.Builder(requireBaseActivity())
                        val uploadBinding = MediaUploader.inflate(layoutInflater)
                        if (isCheckIn) {
                            uploadBinding.statusImage.setImageResource(DrawableRes.ic_baseline_login)
                            uploadBinding.messageText.setText(
                                StringResources.you_have_been_checked_in_of_centre
                            )
                        } else {
                            uploadBinding.statusImage.setImageResource(DrawableRes.ic_baseline_logout)
                            uploadBinding.messageText.setText(
                                StringResources.you_have_been_checked_out_of_centre
                            )
                        }
                        builder.setCancelable(true)
                        builder.setView(uploadBinding.root)
                        // onDismiss runs however the dialog closes: back, outside tap, the timer
                        // or a successful note.
                        builder.setOnDismissListener { onDismiss() }
                        val dialog = builder.create()
                        // Stored on the fragment so that dismissDialogCoroutine and the
                        // note-upload branch can close this same dialog.
                        progressDialog = dialog
                        // A transparent window background leaves only the inflated layout visible.
                        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        uploadBinding.commentEdit.addTextChangedListener(
                            PublicModeTextWatcher(fragment, 1)
                        )
                        // The submit button carries the check-in result, for its user id and
                        // token, and passes isCheckIn as the flag for the comment upload.
                        uploadBinding.submitButton.setOnClickListener(
                            ActionClickListener(
                                0,
                                uploadBinding,
                                fragment,
                                checkInResult,
                                isCheckIn
                            )
                        )
                        uploadBinding.avatarImage.setOnClickListener(
                            PublicModeClickListener(
                                fragment,
                                0
                            )
                        )
                        // Any timer from an earlier dialog is cancelled first. The timer reads
                        // progressDialog when it fires, so an old timer would otherwise close this
                        // new dialog early.
                        ensurePinJob?.cancel()
                        // Closes the check-in dialog after one minute
                        ensurePinJob = lifecycleScope.launch { dismissDialogCoroutine() }
                        progressDialog?.show()
                        // The room PIN dialog from type 3, if open, is closed once check-in
                        // succeeds.
                        pinDialog?.dismiss()
                        PublicModeHomeFragment.refreshResponsivePerson(fragment)
                    } else {
                        requireBaseActivity().showMessage(
                            StringResources.err_attendance_staff_check_in_fails
                        )
                    }
                }
            }
            2 -> {
                val isOnDuty = it as Boolean?
                super.onSuccess(isOnDuty)
                with(fragment) {
                    // A null result counts as failure, the same as false.
                    if (isOnDuty == true) {
                        PublicModeHomeFragment.refreshResponsivePerson(fragment)
                        showMessage(StringResources.now_on_duty)
                    } else {
                        showMessage(StringResources.booking_error)
                    }
                }
            }
            3 -> {
                val list = it as List<*>?
                super.onSuccess(list)
                // A null list shows nothing beyond what the base observer does.
                if (list != null) {
                    fragment.run {
                        val builder = AlertDialog.Builder(requireBaseActivity())
                        val dialogBinding =
                            DialogBinding.inflateRoomCheckInPin(
                                LayoutInflater.from(requireBaseActivity())
                            )
                        builder.setCancelable(true)
                        builder.setView(dialogBinding.root)
                        val mAdapter =
                            PublicModeAdapter(
                                requireBaseActivity(),
                                null,
                                list
                            )
                        val context = requireBaseActivity()
                        val dividerColor = ColorRes.upload_edt_hint
                        val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
                        val recyclerView = dialogBinding.recyclerView
                        recyclerView.setHasFixedSize(true)
                        recyclerView.layoutManager = manager
                        // The divider is added only when the colour resource id is positive;
                        // otherwise the list has no dividers.
                        if (dividerColor > 0) {
                            val decoration =
                                MaterialDividerItemDecoration(context, null, manager.orientation)
                            decoration.setDividerColor(context.getColor(dividerColor))
                            // No divider is drawn after the last row.
                            decoration.isLastItemDecorated = false
                            recyclerView.addItemDecoration(decoration)
                        }
                        recyclerView.adapter = mAdapter
                        val dialog = builder.create()
                        dialog.adjustDialogWindow()
                        // Confirm passes the dialog binding and adapter to ViewClickListener in
                        // mode 3, and cancel goes to DialogDismissListener in mode 6.
                        dialogBinding.confirmButton.setOnClickListener(
                            ViewClickListener(
                                dialogBinding,
                                mAdapter,
                                fragment,
                                3
                            )
                        )
                        dialogBinding.cancelButton.setOnClickListener(
                            DialogDismissListener(dialog, 6)
                        )
                        // Kept so that a successful check-in in type 1 can dismiss it.
                        pinDialog = dialog
                        dialog.show()
                    }
                }
            }
            4 -> {
                val user = it as UserModel?
                super.onSuccess(user)
                with(fragment) {
                    // The sign-in button is re-enabled and relabelled on every lookup result,
                    // before any check, so it is usable again whatever the lookup returns.
                    binding.clickText.isEnabled = true
                    (binding as PublicModeHomeBinding).clickText.setText(
                        StringResources.sign_in_out
                    )
                    val pinText = (binding as PublicModeHomeBinding).editText.text
                    // Nothing else happens if the PIN field is empty by now or no user came back.
                    if (!pinText.isNullOrEmpty() && user != null) {
                        val errorCode = user.errorCode
                        if (errorCode.isNotEmpty()) {
                            // Known codes map to string resources. Any other code maps to 0, and
                            // its raw text is shown as the message instead.
                            val error = when (errorCode) {
                                "no_children" ->
                                    StringResources.att_no_children
                                "no_children_attending_today" ->
                                    StringResources.att_no_children_attending
                                "invalid_pin" ->
                                    StringResources.invalid_pin
                                else -> 0
                            }
                            val activity = requireBaseActivity()
                            val msg = if (error != 0) getString(error) else errorCode
                            val positive = getString(StringResources.ok)
                            // The alert has only an OK button, and its click goes to
                            // DialogClickListener in mode 9.
                            AppHelper.showAlert(
                                activity,
                                "",
                                msg,
                                positive,
                                "",
                                DialogClickListener(9, fragment),
                                null,
                                false
                            )
                        } else {
                            (binding as PublicModeHomeBinding).editText.setText("")
                            // An empty error code means the PIN matched. The PIN field is cleared
                            // before navigating, so coming back to this screen shows an empty
                            // field.
                            NavHostFragment.findNavController(fragment)
                                .navigate(MibeNoChildArgs(user))
                        }
                    }
                }
            }
            else -> {
                // Every type value other than 0 to 4 lands here. Only an exact true closes the
                // check-in dialog; on false or null it stays open, so the comment can be sent
                // again.
                val isAdded = it as Boolean?
                super.onSuccess(isAdded)
                with(fragment) {
                    if (isAdded == true) {
                        showMessage(StringResources.check_out_notes_added)
                        progressDialog?.dismiss()
                    } else {
                        showMessage(StringResources.check_out_notes_failed)
                    }
                }
            }
        }
    }

    /**
     * For type 4 the sign-in button is re-enabled and relabelled after the base handling, the same
     * as on success.
     */
    override fun onErrorRes(it: Int) {
        when (type) {
            4 -> {
                super.onErrorRes(it)
                with(fragment) {
                    binding.clickText.isEnabled = true
                    binding.clickText.setText(StringResources.sign_in_out)
                }
            }
            else -> super.onErrorRes(it)
        }
    }

    /**
     * Does the same restoration as onErrorRes for type 4, for errors that arrive as text instead
     * of a resource id.
     */
    override fun onErrorMessage(message: String) {
        when (type) {
            4 -> {
                super.onErrorMessage(message)
                with(fragment) {
                    binding.clickText.isEnabled = true
                    (binding as PublicModeHomeBinding).clickText.setText(
                        StringResources.sign_in_out
                    )
                }
            }
            else -> super.onErrorMessage(message)
        }
    }
}
