/*
 * Receives view-model results for the injury form screen and applies them to GalneZaActivity, with
 * kind choosing the handling. Kind 0 fills the form from a loaded injury and switches to edit
 * mode, kind 1 builds the parent selection popup, and any other kind handles the submit result.
 * For kind 2, onEmptyResult shows dataHolder, and both the success and error paths dismiss it
 * while ignoring failures from the dismiss. onSuccess treats every kind other than 0 and 1 as a
 * submit result. The error and empty callbacks single out exactly kind 2 and pass everything else
 * to BaseViewModelObserver.
 */
package app.galneza

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.galneza.GalneZaActivity
import roster.RosterItemClickListener
import app.ui.BaseViewModelObserver
import app.dortelio.helper.AppHelper
import app.di.StringResources
import app.listing.ListingAdapter
import app.injury.UpdateInjuryResult
import app.binding2.FormBinding
import app.galneza.InjuryDialogClickListener as GalneZaDialogListener

// kind: 0 injury loaded, 1 parents loaded, 2 injury report submitted
class GalneZaObserver(private val activity: GalneZaActivity, private val kind: Int) :
    BaseViewModelObserver(activity) {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(t: Any?) {
        when (kind) {
            0 -> {
                val result = t as InjuryModel?
                super.onSuccess(result)
                // A null injury closes the screen instead of showing an empty form.
                if (result == null) {
                    activity.finish()
                } else {
                    // isEditMode later decides, in the submit branch, whether the updated injury
                    // or activity.intent is returned as the result.
                    activity.isEditMode = true
                    activity.injury = result
                    var child = UserModel()
                    val childId = activity.injury.childId
                    // The UserModel carries only the injury's child id and name. It is handed to
                    // populateForm after every field below has been set.
                    child = child.copy(id = childId, childId = childId, name = activity.injury.child)
                    (activity.binding as FormBinding).input7.setText(activity.injury.incidentDate)
                    (activity.binding as FormBinding).input8.setText(activity.injury.location)
                    (activity.binding as FormBinding).input5.setText(activity.injury.generalActivity)
                    (activity.binding as FormBinding).input6.setText(activity.injury.injuryTrauma)
                    (activity.binding as FormBinding).input11.setText(activity.injury.illness)
                    (activity.binding as FormBinding).input9.setText(activity.injury.missing)
                    (activity.binding as FormBinding).input10.setText(activity.injury.takenOrRemoved)

                    // medical
                    (activity.binding as FormBinding).input1.setText(activity.injury.actionTaken)
                    (activity.binding as FormBinding).input3.setText(activity.injury.stepsTaken)
                    (activity.binding as FormBinding).consentCheckbox.isChecked =
                        activity.injury.isEmergencyServicesAttend
                    (activity.binding as FormBinding).agreeCheckbox.isChecked = activity.injury.isMedicalAttention
                    // input2 is shown only when one of the two flags is true, which is the same
                    // condition under which GalneZaClickListener validates it.
                    if (activity.injury.isEmergencyServicesAttend || activity.injury.isMedicalAttention) {
                        (activity.binding as FormBinding).input2.visibility = View.VISIBLE
                        (activity.binding as FormBinding).input2.setText(activity.injury.actionTakenDetails)
                    }
                    (activity.binding as FormBinding).input17.setText(activity.injury.parentNotified)
                    (activity.binding as FormBinding).input18.setText(activity.injury.parentNotifiedDateTime)
                    (activity.binding as FormBinding).input13.setText(activity.injury.directorNotified)
                    (activity.binding as FormBinding).input14.setText(activity.injury.directorNotifiedDateTime)
                    (activity.binding as FormBinding).input15.setText(activity.injury.otherAgency)
                    (activity.binding as FormBinding).input16.setText(activity.injury.otherAgencyDateTime)
                    (activity.binding as FormBinding).input19.setText(activity.injury.regulatoryAuthority)
                    (activity.binding as FormBinding).input20.setText(activity.injury.regulatoryAuthorityDateTime)
                    (activity.binding as FormBinding).input4.setText(activity.injury.additionalNotes)

                    // sign
                    (activity.binding as FormBinding).input22.setText(activity.injury.witnessName)
                    (activity.binding as FormBinding).input21.setText(activity.injury.rpName)
                    (activity.binding as FormBinding).signature3.setSignature(activity.injury.witnessSignature)
                    (activity.binding as FormBinding).signature2.setSignature(activity.injury.personCompletingSignature)
                    (activity.binding as FormBinding).signature1.setSignature(activity.injury.rpSignature)
                    (activity.binding as FormBinding).optInCheckbox.isChecked = activity.injury.draft == "true"
                    // media
                    if (activity.injury.mediaUrl.isNotEmpty()) {
                        // mediaUrl is a comma-separated list. For "a.jpg,b.mp4", two MediaModels
                        // are appended to mediaList, each using the URL as both uploadedUrl and
                        // thumbnail and taking its type from AppHelper.detectMediaType. link1 then
                        // shows "2" if the list started empty.
                        for (url in activity.injury.mediaUrl.split(",".toRegex()).toTypedArray()) {
                            activity.mediaList.add(
                                MediaModel().copy(
                                    mediaType = AppHelper.detectMediaType(url),
                                    uploadedUrl = url,
                                    thumbnail = url
                                )
                            )
                        }
                        (activity.binding as FormBinding).link1.setText(activity.mediaList.size.toString())
                    }
                    activity.populateForm(child)
                }
            }
            1 -> {
                val result = t as List<UserModel>?
                super.onSuccess(result)
                // A null or empty parent list leaves photo2 and parentPopup untouched, so the
                // popup toggle from GalneZaClickListener is never attached.
                if (!(result.isNullOrEmpty())) {
                    (activity.binding as FormBinding).photo2.visibility = View.VISIBLE
                    (activity.binding as FormBinding).photo2.setOnClickListener(
                        GalneZaClickListener(activity, 4)
                    )
                    // Each parent's name goes into the url field of a SettingModel, the list type
                    // ListingAdapter takes. For three parents, the popup gets three rows in the
                    // same order.
                    val settings = ArrayList<SettingModel>()
                    for (item in result) {
                        settings.add(SettingModel().copy(url = item.name))
                    }
                    // Each non-empty result replaces any previous popup with a new one, anchored
                    // under input17, the parent notified field.
                    activity.parentPopup = ListPopupWindow(activity)
                    activity.parentPopup.isModal = true
                    activity.parentPopup.setAnchorView((activity.binding as FormBinding).input17)
                    activity.parentPopup.setAdapter(
                        ListingAdapter(
                            activity as Context,
                            settings
                        )
                    )
                    // RosterItemClickListener gets the same settings list as the adapter, so a row
                    // position refers to the same entry in both.
                    activity.parentPopup.setOnItemClickListener(
                        RosterItemClickListener(
                            2,
                            settings,
                            activity
                        )
                    )
                }
            }
            else -> {
                val result = t as UpdateInjuryResult?
                super.onSuccess(result)
                // Any exception from dismissing dataHolder is swallowed, so the result is still
                // processed.
                try {
                    activity.dataHolder.dismiss()
                } catch (e: Exception) {
                }

                // A null result or success false shows the failure message and keeps the screen
                // open.
                if (result == null || !result.success) {
                    activity.showMessage(StringResources.injury_report_fails)
                } else {
                    // A parent_signed result shows an alert whose button goes to
                    // GalneZaDialogListener kind 1. The screen is not finished here.
                    if (result.result == "parent_signed") {
                        AppHelper.showAlert(
                            activity,
                            "",
                            activity.getString(StringResources.msg_error_staff_edit_injury_signed),
                            activity.getString(StringResources.ok),
                            "",
                            GalneZaDialogListener(activity, 1),
                            null,
                            true
                        )
                    } else {
                        if (result.isUpdateComment) {
                            activity.showMessage(StringResources.incident_report_updated)
                        } else {
                            activity.showMessage(StringResources.injury_report_success)
                        }
                        // In edit mode, the caller receives the injury under intent_injury_detail.
                        // Otherwise it receives activity.intent, which is the tagging intent if
                        // GalneZaClickListener kind 0 replaced it.
                        if (activity.isEditMode) {
                            activity.setResult(Activity.RESULT_OK, Intent().apply {
                                putExtra("intent_injury_detail", activity.injury)
                            })
                        } else {
                            activity.setResult(Activity.RESULT_OK, activity.intent)
                        }
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * Only kind 2 shows the error itself and dismisses dataHolder. Other kinds use the base
     * handling.
     */
    override fun onErrorRes(errorRes: Int) {
        when (kind) {
            2 -> {
                activity.showMessage(errorRes)
                try {
                    activity.dataHolder.dismiss()
                } catch (e: Exception) {
                }
            }
            else -> {
                super.onErrorRes(errorRes)
            }
        }

    }

    override fun onErrorMessage(message: String) {
        when (kind) {
            2 -> {
                // A text error goes to a toast here, while the resource error above goes through
                // showMessage.
                activity.showToast(message)
                try {
                    activity.dataHolder.dismiss()
                } catch (e: Exception) {
                }
            }
            else -> {
                super.onErrorMessage(message)
            }
        }

    }

    override fun onEmptyResult() {
        when (kind) {
            // The empty-result callback is where kind 2 shows dataHolder, with an empty tag. The
            // success and error handlers above dismiss it.
            2 -> activity.dataHolder.show(activity.supportFragmentManager, "")
            else -> {
                super.onEmptyResult()
            }
        }
    }
}
