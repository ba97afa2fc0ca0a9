/*
 * Handles taps on the injury form's views, and the constructor's kind chooses the action: launch
 * the child tagging screen, launch media editing, open a date-time picker on the tapped field,
 * check and submit the form, or toggle the parent list popup. Results from the two launched
 * screens come back through GalneZaResultHandler. Submission either saves directly or first shows
 * a confirmation alert when no media is attached.
 */
package app.galneza

import android.content.Intent
import android.view.View
import android.widget.EditText
import au.com.dortelio.ui.editmedia.EditMediaActivity
import au.com.dortelio.ui.galneza.GalneZaActivity
import au.com.dortelio.ui.privitix.PriviTixActivity
import java.io.Serializable
import app.dortelio.helper.AppHelper
import app.di.StringResources
import app.binding2.FormBinding
import app.galneza.InjuryDialogClickListener as GalneZaDialogListener

// kind: 0 tag children, 1 edit media, 2 date picker, 3 submit, otherwise toggle the parent popup
class GalneZaClickListener(
    private val activity: GalneZaActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The picker intent is stored in activity.intent. When the form is submitted
                // outside edit mode, GalneZaObserver returns this same intent through setResult.
                activity.intent =
                    Intent(activity, PriviTixActivity::class.java)
                activity.intent.putExtra(
                    "intent_tag_people",
                    activity.children as Serializable
                )
                activity.intent.putExtra("intent_is_from_injury", true)
                activity.priviTixLauncher.launch(activity.intent)
            }
            1 -> {
                val launcher = activity.mediaLauncher
                val intent = Intent(activity, EditMediaActivity::class.java)
                intent.putExtra("intent_camera_show_video", true)
                intent.putExtra("intent_camera_media_selected", activity.mediaList)
                launcher.launch(intent)
            }
            2 -> {
                // Kind 2 must be attached to an EditText, or this cast throws. The tapped field is
                // passed to AppHelper.showDatePicker with time selection on and a 12-hour clock.
                val text = view as EditText
                AppHelper.showDatePicker(
                    activity,
                    text,
                    null,
                    null,
                    withTime = true,
                    use24Hour = false,
                    customTitle = null
                )
            }
            3 -> {
                val binding = activity.binding as FormBinding

                // At least one child must be tagged first. With none, no field is validated.
                if (activity.children.size == 0) {
                    activity.showMessage(StringResources.please_tag_a_child)
                } else if (AppHelper.validateField(true, binding.input7)
                    && AppHelper.validateField(true, binding.input8)
                    && AppHelper.validateField(true, binding.input5)
                    && AppHelper.validateField(true, binding.input6)
                    && AppHelper.validateField(true, binding.input11)
                    && AppHelper.validateField(true, binding.input9)
                    && AppHelper.validateField(true, binding.input10)
                    && ((!binding.agreeCheckbox.isChecked
                            && !binding.consentCheckbox.isChecked)
                            || (AppHelper.validateField(true, binding.input2)))
                    && AppHelper.validateField(true, binding.input3)
                    && AppHelper.validateField(true, binding.input13)
                    && AppHelper.validateField(true, binding.input14)
                    && AppHelper.validateField(true, binding.input22)
                ) {
                    // Signatures 2 and 3 are always required. Each failed signature check below
                    // falls through to the must_sign_signature message.
                    if (!binding.signature2.isEmpty() && !binding.signature3.isEmpty()) {
                        // When prefs is null the comparison is null != true, which passes. So the
                        // opt-in box or signature1 is demanded only when the preference exists and
                        // is true.
                        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_RP_SIGNIN_CIDENT", false) != true
                            || binding.optInCheckbox.isChecked
                            || !binding.signature1.isEmpty()
                        ) {
                            // Any non-blank text in input21 requires signature1. For example, a
                            // filled input21 with an empty signature1 fails here and ends at
                            // must_sign_signature. The !! throws if the text is null.
                            if (binding.input21.text!!.trim().isEmpty() || !binding.signature1.isEmpty()) {
                                // With no media attached, the alert is shown with
                                // GalneZaDialogListener kind 0 and the method returns, so
                                // saveGalneZa is not called on this path.
                                if (activity.mediaList.size == 0) {
                                    AppHelper.showAlert(
                                        activity,
                                        activity.getString(StringResources.injury_report),
                                        activity.getString(StringResources.no_image_attached_want_to_proceed),
                                        activity.getString(StringResources.ok),
                                        activity.getString(StringResources.cancel),
                                        GalneZaDialogListener(activity, 0),
                                        null,
                                        true
                                    )
                                    return
                                }
                                activity.saveGalneZa()
                                return
                            }
                        }
                    }
                    activity.showMessage(StringResources.must_sign_signature)
                }
            }
            else -> {
                // Any kind outside 0 to 3 lands here. GalneZaObserver attaches kind 4 to photo2
                // only after it has built parentPopup.
                if (activity.parentPopup.isShowing) {
                    activity.parentPopup.dismiss()
                } else {
                    activity.parentPopup.show()
                }
            }
        }
    }
}
