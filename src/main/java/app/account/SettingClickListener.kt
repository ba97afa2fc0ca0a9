/*
 * Handles each click on the settings screen by branching on the fixed action id given at
 * construction, so one listener class serves every settings row and button. Each branch reads or
 * changes the fragment's SettingsBinding, stores flags and ids through AppHelper preferences,
 * calls the fragment's view model or auth manager, or starts another activity from the fragment's
 * base activity. Several branches work as a pair on shared layout state: the panel toggles decide
 * whether the submit branch updates the current user or checks the status of a new email. Any
 * action id without its own branch builds and shows the centre switch dialog, which is kept on the
 * fragment.
 */
package app.account

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import net.openid.appauth.AuthorizationServiceConfiguration
import au.com.dortelio.domain.model.AvailableCentreModel
import au.com.dortelio.ui.AuthActivity
import au.com.dortelio.ui.contact.ContactActivity
import au.com.dortelio.ui.documents.list.DocumentActivity
import au.com.dortelio.ui.alrilia.AlriLiaActivity
import au.com.dortelio.ui.newsletter.NewsletterActivity
import au.com.dortelio.ui.parentdetails.ParentDetailsActivity
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.publicmode.PublicModeActivity
import au.com.dortelio.ui.resetpassword.ResetPasswordActivity
import au.com.dortelio.ui.splash.SplashActivity
import au.com.dortelio.ui.staffprofile.StaffProfileActivity
import app.ui.BaseBindingFragment as ActivityDialogCallback
import app.binding2.SettingsBinding
import app.dialog.DialogDismissListener
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.di.DrawableRes
import app.di.StringResources
import app.di.ViewIds

/**
 * One instance is created per clickable control, and actionId alone decides what onClick does; the
 * clicked View is not used to choose the branch.
 */
class SettingClickListener(
    val fragment: SettingFragment,
    val actionId: Int
) : View.OnClickListener {
    /**
     * Every branch that touches the binding force-unwraps fragment.binding, so a click is only
     * expected while the fragment's view exists.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            // Toggles the expandable section: the divider and layout are shown or hidden together,
            // and the button icon switches between the more and less drawables to match.
            8 -> {
                val settingBinding = fragment.binding!! as SettingsBinding
                if (settingBinding.expandLayout.visibility == View.VISIBLE) {
                    settingBinding.expandDivider.visibility = View.GONE
                    settingBinding.expandLayout.visibility = View.GONE
                    settingBinding.expandButton.setImageResource(DrawableRes.ic_action_more)
                } else {
                    settingBinding.expandDivider.visibility = View.VISIBLE
                    settingBinding.expandLayout.visibility = View.VISIBLE
                    settingBinding.expandButton.setImageResource(DrawableRes.ic_action_less)
                }
            }
            9 -> {
                // Storage write permission is only requested on Android 11 (API 30) and below; on
                // API 33, for example, the array holds CAMERA alone.
                val permissiosn =
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) arrayOf<String>(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) else arrayOf<String>(Manifest.permission.CAMERA)
                val activity = fragment.requireBaseActivity()
                // Despite its name, granted is true when at least one permission in the array is
                // not yet granted, so the launcher asks for the whole array; only when every
                // permission is already held does the cropper open directly.
                val granted = permissiosn.any {
                    return@any (ContextCompat.checkSelfPermission(
                        activity,
                        it
                    ) != PackageManager.PERMISSION_GRANTED);
                }
                if (granted) {
                    fragment.galleryLauncher.launch(permissiosn)
                } else {
                    fragment.showCropper()
                }
            }
            10 -> {
                val settingBinding = fragment.binding!! as SettingsBinding
                val editText = settingBinding.nameEditText.inputView
                // Flips the name field between masked and visible text and swaps the menu button
                // icon to match; any transformation other than the password instance is treated as
                // visible and becomes masked.
                if (editText.transformationMethod.equals(PasswordTransformationMethod.getInstance())) {
                    settingBinding.nameEditText.inputView?.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    settingBinding.menuButton?.setImageDrawable(fragment.requireBaseActivity().getDrawable(DrawableRes.ic_password_eye))
                } else {
                    settingBinding.nameEditText.inputView?.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    settingBinding.menuButton?.setImageDrawable(fragment.requireBaseActivity().getDrawable(DrawableRes.ic_password_eye_off))
                }
            }
            // Shows constraintPanel2 in place of rowLayout15, the reverse of action 6.
            11 -> {
                val binding = fragment.binding!! as SettingsBinding
                binding.constraintPanel2.visibility = View.VISIBLE
                binding.rowLayout15.visibility = View.GONE
            }
            // Resets the add-account form: both fields are cleared and the profile and option
            // layouts are hidden, so the next submit through action 13 takes the status-check
            // branch.
            6 -> {
                val binding = fragment.binding!! as SettingsBinding
                binding.rowLayout15.visibility = View.VISIBLE
                binding.constraintPanel2.visibility = View.GONE
                binding.emailEditText.inputView.setText("")
                binding.nameEditText.inputView.setText("")
                binding.profileLayout.visibility = View.GONE
                binding.optionLayout.visibility = View.GONE
            }

            // Flips the primary switch and stores its new state before returning to the home
            // screen.
            12 -> {
                val binding = fragment.binding!! as SettingsBinding
                val isChecked = binding.primarySwitch.isChecked
                binding.primarySwitch.isChecked = !isChecked
                AppHelper.instance.putBoolPref(
                    "pref_setting_timeline_type",
                    binding.primarySwitch.isChecked
                )
                // Builds a throwaway View carrying the home button id and passes it to the
                // activity's own onClick, reusing that handler instead of navigating here.
                fragment.requireBaseActivity().run {
                    this.onClick(View(this).apply { id = ViewIds.main_bottom_btn_home })
                }
            }
            // Submit for the account form; nothing happens when the email field is blank.
            13 -> {
                val binding = fragment.binding!! as SettingsBinding

                if (AppHelper.isNotBlank(binding.emailEditText.inputView)) {
                    // With the profile section visible, the name field must also be non-blank, and
                    // the entered email is sent with the name to updateUser only when it differs
                    // from the stored pref_email.
                    if (binding.profileLayout.visibility == View.VISIBLE) {
                        if (AppHelper.isNotBlank(binding.nameEditText.inputView)) {
                            val default =
                                AppHelper.prefs?.getString("pref_email", "") ?: ""
                            // The stored email is compared with the trimmed field text. The
                            // values sent are trimmed of every leading and trailing character up
                            // to and including space, so control characters go as well.
                            if (default != binding.emailEditText.getText().trim { it <= ' ' }) {
                                fragment.settingViewModel.updateUser(
                                    binding.emailEditText.getText().trim { it <= ' ' },
                                    binding.nameEditText.getText().trim { it <= ' ' }
                                )
                            } else run {
                                AppHelper.showMessage(
                                    fragment.requireBaseActivity(), fragment.getString(
                                        StringResources.account_already_added,
                                    )
                                )
                            }
                        }
                    } else {
                        // With the profile section hidden, only the email is checked; the same
                        // stored email shows the already-added message instead of a request.
                        val default = AppHelper.prefs?.getString("pref_email", "") ?: ""
                        if (default != binding.emailEditText.getText().trim { it <= ' ' }
                        ) {
                            // isInitialised is cleared before the status request starts, so the
                            // fragment can tell the result that follows apart from its earlier
                            // state.
                            fragment.isInitialised = false
                            fragment.settingViewModel.checkStatus(
                                binding.emailEditText.getText().trim { it <= ' ' }
                            )
                        } else {
                            AppHelper.showMessage(
                                fragment.requireBaseActivity(), fragment.getString(
                                    StringResources.account_already_added,
                                )
                            )
                        }
                    }
                }
            }
            // Opens the password screen with the reset flag set to true; action 15 opens the same
            // screen with it set to false.
            14 -> {
                fragment.requireBaseActivity().run {
                    val intent = Intent(this, ResetPasswordActivity::class.java)
                    intent.putExtra("intent_is_reset_password", true)
                    startActivity(intent)
                }
            }
            15 -> {
                fragment.requireBaseActivity().run {
                    val intent = Intent(this, ResetPasswordActivity::class.java)
                    intent.putExtra("intent_is_reset_password", false)
                    startActivity(intent)
                }
            }
            16 -> {
                fragment.requireBaseActivity().run {
                    fragment.startActivity(
                        Intent(
                            this,
                            ParentDetailsActivity::class.java
                        )
                    )
                }
            }
            17 -> {
                fragment.requireBaseActivity().run {
                    startActivity(

                        Intent(
                            this,
                            StaffProfileActivity::class.java
                        )
                    )
                }

            }
            // Asks for confirmation before logging out; the callback is built from the activity
            // and the value 2, and the trailing true is passed through to showAlert.
            18 -> {
                fragment.requireBaseActivity().run {
                    AppHelper.showAlert(
                        this,
                        getString(StringResources.log_out),
                        getString(StringResources.are_you_sure_log_out),
                        getString(StringResources.ok),
                        getString(StringResources.cancel),
                        ActivityDialogCallback(this, 2),
                        null,
                        true
                    )
                }
            }
            // Opens the app URL stored under PREF_CONFIG_APP_URL, or an empty string when the
            // preferences or the key are missing.
            19 -> {
                fragment.requireBaseActivity().run {
                    AppHelper.openUrlInViewer(
                        this,
                        AppHelper.prefs?.getString("PREF_CONFIG_APP_URL", "") ?: "",
                        ""
                    )
                }
            }
            // Actions 20, 22, 23 and 24 each open a fixed policy page in a web view, titled with
            // the matching localized string.
            20 -> {
                AppUtils.prefs.openWebView(
                    fragment.requireBaseActivity(),
                    "https://www.acme-childcare.example/privacy-policy.html",
                    fragment.getString(StringResources.privacy_policy),
                    ""
                )
            }
            23 -> {
                AppUtils.prefs.openWebView(
                    fragment.requireBaseActivity(),
                    "https://www.acme-childcare.example/terms.html",
                    fragment.getString(StringResources.terms_of_use),
                    ""
                )
            }
            22 -> {
                AppUtils.prefs.openWebView(
                    fragment.requireBaseActivity(),
                    "https://www.acme-childcare.example/eula.html",
                    fragment.getString(StringResources.eula),
                    ""
                )
            }
            24 -> {
                AppUtils.prefs.openWebView(
                    fragment.requireBaseActivity(),
                    "https://www.acme-childcare.example/security-policy.html",
                    fragment.getString(StringResources.security_policy),
                    ""
                )
            }
            25 -> {
                fragment.requireBaseActivity().run {

                    fragment.startActivity(
                        Intent(
                            this,
                            DocumentActivity::class.java
                        )
                    )
                }
            }
            26 -> {
                fragment.requireBaseActivity().run {
                    fragment.startActivity(
                        Intent(
                            this,
                            ContactActivity::class.java
                        )
                    )
                }
            }
            // Sign-in starts only when the fragment holds a non-null, non-empty SSO provider;
            // otherwise the click does nothing.
            21 -> {
                fragment.ssoProvider?.let {
                    if (it.isNotEmpty()) fragment.launchSignIn(it)
                }
            }
            7 -> {
                fragment.requireBaseActivity().run {
                    fragment.startActivity(
                        Intent(
                            this,
                            NewsletterActivity::class.java
                        )
                    )
                }


            }
            // Opens the preview screen on a fixed remote video: the media is marked as not local,
            // the post position is 0 and the disk cache is not skipped.
            2 -> {
                fragment.requireBaseActivity().run {
                    val intent = Intent(this, PreviewActivity::class.java)
                    intent.putExtra("intent_preview_media", "https://youtu.be/-975vDzwg70")
                    intent.putExtra("intent_preview_is_local", false)
                    intent.putExtra("intent_preview_media_post", 0)
                    intent.putExtra("intent_preview_skip_disk_cache", false)
                    startActivity(intent)
                }

            }
            // Opens a fixed PDF document in the in-app viewer with an empty title.
            1 -> {
                fragment.requireBaseActivity().run {
                    AppHelper.openUrlInViewer(
                        this,
                        "https://www.acme-childcare.example/app/cheatsheet.pdf",
                        ""
                    )
                }
            }
            0 -> {
                fragment.requireBaseActivity().run {

                    startActivity(
                        Intent(
                            this,
                            AlriLiaActivity::class.java
                        )
                    )
                }
            }
            // Toggles PIN mode: the switch state is flipped first and then persisted, so the
            // stored flag always matches what is shown.
            3 -> {
                (fragment.binding!! as SettingsBinding).apply {


                    val isChecked = !this.thirdSwitch.isChecked
                    thirdSwitch.isChecked = isChecked

                    AppHelper.instance.putBoolPref(
                        "pref_is_pin_mode_enabled",
                        thirdSwitch.isChecked
                    )
                    // Enabling PIN mode records the current pref_user_id as the PIN-mode user and
                    // then signs out of the current session.
                    if (thirdSwitch.isChecked) {
                        AppHelper.instance.putStringPref(
                            "pref_pin_mode_user_id",
                            AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                        )
                        fragment.authManager.apply {
                            // authState is set to null before saveAuthState, so the stored state
                            // is the cleared one; the user session is then dropped as well.
                            this.authState = null
                            saveAuthState()
                            AppHelper.setUserSession(null)
                            val intent = Intent(
                                fragment.requireBaseActivity(),
                                AuthActivity::class.java
                            ).apply {
                                // NEW_TASK together with CLEAR_TASK removes every existing
                                // activity, so Back cannot return to the signed-out screens; the
                                // current activity is also finished explicitly.
                                flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }
                            fragment.requireBaseActivity().startActivity(intent)
                            fragment.requireBaseActivity().finish()
                        }


                    } else {
                        // Turning PIN mode off blanks the stored PIN-mode user id rather than
                        // removing the key.
                        AppHelper.instance.putStringPref("pref_pin_mode_user_id", "")
                    }
                }
            }
            // Attendance mode follows the same pattern as PIN mode, but it opens the public-mode
            // screen on top of the current task and keeps the session.
            4 -> {
                (fragment.binding!! as SettingsBinding).apply {

                    val checked = !fourthSwitch.isChecked

                    fourthSwitch.isChecked = checked

                    AppHelper.instance.putBoolPref(
                        "pref_is_attendance_mode_enabled",
                        fourthSwitch.isChecked
                    )
                    if (fourthSwitch.isChecked) {
                        AppHelper.instance.putStringPref(
                            "pref_attendance_mode_user_id",
                            AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                        )
                        fragment.requireBaseActivity().run {
                            startActivity(Intent(this, PublicModeActivity::class.java))
                        }
                    } else {
                        AppHelper.instance.putStringPref("pref_attendance_mode_user_id", "")
                    }
                }
            }
            // Toggles development mode, stores the flag, rebuilds the auth configuration and
            // restarts the app from the splash screen.
            5 -> {
                (fragment.binding!! as SettingsBinding).apply {
                    val checked = !this.secondSwitch.isChecked
                    this.secondSwitch.isChecked = checked
                    AppHelper.instance.putBoolPref(
                        "pref_is_development_mode_enabled",
                        this.secondSwitch.isChecked
                    )
                    val authManager = fragment.authManager
                    // The auth config is re-initialised after the flag is stored, and the service
                    // configuration is then rebuilt from the endpoint strings that auth now holds.
                    authManager.initAuthConfig()
                    // The third AuthorizationServiceConfiguration argument is passed as null.
                    authManager.auth.run {
                        authManager.serviceConfig =
                            AuthorizationServiceConfiguration(
                                Uri.parse(authorizationEndpointUri),
                                Uri.parse(tokenEndpointUri),
                                null,
                                Uri.parse(endSectionEndpoint)
                            )
                    }
                    // The splash activity starts in a fresh task that replaces every existing
                    // activity, so the app runs again under the new mode.
                    fragment.startActivity(Intent(fragment.requireBaseActivity(), SplashActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })

                }
            }
            // Copies the version label text; the toast is shown before the copy, whether or not a
            // clipboard service is found.
            27 -> {
                Toast.makeText(fragment.context, "Copied to clipboard", Toast.LENGTH_SHORT )
                    .show()
                copyToClipboard(
                    fragment.requireContext(),
                    (fragment.binding!! as SettingsBinding).settingTvVersion.text.toString()
                )
            }
            else -> {
                // Any other action opens the centre switch dialog
                val list = fragment.availableCentres
                // When the fragment has no centre list, the click does nothing.
                if (list != null) {
                    var positionNum = -1
                    for ((i, availableCentreModel) in list.withIndex()) {
                        if (availableCentreModel.centreId == (AppHelper.prefs?.getString(
                                "pref_centre_id",
                                ""
                            ) ?: "")
                        ) {
                            positionNum = i
                            break
                        }
                    }
                    // A match sets highlighted on the shared model object itself, so the flag
                    // stays set on that entry after the dialog closes.
                    if (positionNum >= 0) {
                        list[positionNum].highlighted = true
                    }
                    val activity = fragment.requireBaseActivity()
                    // Centres with an empty name are left out of the dialog, so positions in the
                    // dialog can differ from positions in list.
                    val centreList = ArrayList<AvailableCentreModel>()
                    for (availableCentreModel in list) {
                        if (availableCentreModel.centreName.isNotEmpty()) {
                            centreList.add(availableCentreModel)
                        }
                    }
                    val centreSwitchAdapter = CentreSwitchAdapter(
                        activity,
                        centreList,
                        ItemClickListener(
                            fragment,
                            0
                        )
                    )
                    val _builder =
                        AlertDialog.Builder(
                            fragment.requireContext()
                        )
                    // The checked item is found by identity in the filtered list, because
                    // filtering shifts positions: with list [A with no name, B matching the stored
                    // centre id], positionNum is 1 but B is checked at index 0; a matching centre
                    // with no name, or no match at all, gives -1 and no item checked.
                    _builder.setTitle(StringResources.switch_centre)
                        .setSingleChoiceItems(centreSwitchAdapter, if (positionNum >= 0) centreList.indexOfFirst { it === list[positionNum] } else -1, null)
                        .setPositiveButton(StringResources.cancel, DialogDismissListener(1))
                    // The dialog is stored on the fragment before it is shown; item clicks go
                    // through the adapter's ItemClickListener, since the single-choice listener is
                    // null.
                    fragment.resultLauncher = _builder.create()
                    fragment.resultLauncher?.show()
                }
            }

        }
    }
    /**
     * Puts text on the system clipboard as a plain-text clip with a fixed label.
     */
    private fun copyToClipboard(context: Context, text: String) {
        // The safe cast gives null when the service is not a ClipboardManager, and then nothing is
        // copied.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText("Acme", text)
        clipboard?.setPrimaryClip(clip)
    }

}
