/*
 * Routes item taps from two screens by kind. Kind 0 treats the host as SettingFragment and links
 * the tapped centre's staff. Any other kind treats the host as PublicModeHomeFragment and maps the
 * tapped entry's nameResId to navigation, an activity, a dialog, a view model call or a web
 * viewer. The string resource id is the only key: the else-if chain tests it in a fixed order, and
 * an id that matches none of the cases does nothing. Wrong fragment or data types throw at the
 * casts.
 */
package app.account

import android.app.AlertDialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import app.adapter.ClickDispatcher
import app.binding.DialogBinding
import childdetail.DialogDismissListener
import app.di.StringResources
import app.di.ViewIds
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ActionOnlyNavDirections
import app.dortelio.helper.AppHelper
import app.publicmode.CheckedEnabledListener
import app.ui.BaseFragment
import app.ui.click.UiUtils
import au.com.dortelio.domain.model.AvailableCentreModel
import au.com.dortelio.domain.model.PublicModeListModel
import au.com.dortelio.ui.curriculum.CurriculumActivity
import au.com.dortelio.ui.documents.list.DocumentActivity
import au.com.dortelio.ui.publicmode.PublicModeHomeFragment
import au.com.dortelio.ui.qip.QIPActivity
import au.com.dortelio.ui.view.CustomCheckbox
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.SignatureView
import kotlinx.coroutines.launch
import au.com.dortelio.ui.publicmode.roomCheckIn

/**
 * kind picks the branch and fixes which fragment subclass baseFragment must be; it is read on
 * every tap and never reassigned.
 */
class ItemClickListener(
    val baseFragment: BaseFragment<*>,
    val kind: Int
) : app.ui.ItemClickListener {

    override fun onItemClick(data: Any?, view: View, pos: Int) {
        when (kind) {
            // Only an AvailableCentreModel starts the link job, but the dialog in resultLauncher
            // is dismissed for any data, null included.
            0 -> {
                val fragment = baseFragment as SettingFragment
                if (data is AvailableCentreModel) {
                    val viewModel = fragment.settingViewModel
                    val staffId = data.staffId
                    val scope = viewModel.viewModelScope
                    // The job runs in viewModelScope, so it is tied to the view model rather than
                    // the fragment's view and is not awaited here.
                    scope.launch { viewModel.SettingLinkStaffJob(staffId) }
                }
                fragment.resultLauncher?.dismiss()
            }
            else -> {
                val fragment = baseFragment as PublicModeHomeFragment
                // Clears the PIN field (edt_code, the screen's only text input) before acting on
                // the new tap.
                PublicModeHomeFragment.getBinding(fragment).editText.setText("")
                // Unlike kind 0, the data is cast without a check, so null or any other type
                // throws here.
                val it = data as PublicModeListModel
                val id = it.nameResId
                // Order of tests: visitor sign-out, QIP, curriculum, documents, visitor sign-in,
                // centre or staff in/out, responsible person, room check-in, waitlist.
                if (id == StringResources.attendance_visitor_sign_out) {
                    val navaction = ActionOnlyNavDirections(ViewIds.action_visitor_sign_out)
                    val navBase = NavHostFragment.findNavController(fragment)
                    navBase.navigate(navaction)
                } else if (id != StringResources.centre_qip) {
                    run {
                        if (id == StringResources.curriculum_program) {
                            val activity = fragment.requireBaseActivity()
                            val intent = Intent(activity, CurriculumActivity::class.java)
                            // Both boolean extras are fixed for every launch from here: show-check
                            // false, from-public-mode true.
                            intent.putExtra("intent_program_show_check", false)
                            intent.putExtra("intent_program_from_public_mode", true)
                            activity.startActivity(intent)
                        } else if (id != StringResources.documents) {
                            run {
                                if (id == StringResources.attendance_visitor_sign_in) {
                                    val navaction = ActionOnlyNavDirections(ViewIds.action_visitor_sign_in)
                                    val navBase = NavHostFragment.findNavController(fragment)
                                    navBase.navigate(navaction)
                                } else if (id != StringResources.centre_in_out && id != StringResources.staff_centre_in_out) {
                                    run {
                                        if (id == StringResources.responsible_person) {
                                            // Builds the responsible-person dialog: a signature
                                            // view with a hint, an outer sink view that starts
                                            // disabled, a hidden host view in the nested binding,
                                            // and a nested checkbox whose change listener receives
                                            // the outer binding.
                                            val builder = AlertDialog.Builder(fragment.requireBaseActivity())
                                            val dialogBinding = DialogBinding.inflateRpDialog(LayoutInflater.from(fragment.requireBaseActivity()))
                                            val binding = dialogBinding.extra as DialogBinding
                                            (binding.extra as SignatureView).setHint(StringResources.signature)
                                            val preferences = dialogBinding.sink as CustomClickTextView
                                            preferences.setEnabled(false)
                                            (binding.host as CustomClickTextView).setVisibility(View.GONE)
                                            val checkedListener = CheckedEnabledListener(dialogBinding, 0)
                                            (binding.sink as CustomCheckbox).setOnCheckedChangeListener(checkedListener)
                                            // Back and outside taps do not close this dialog; the
                                            // outer host view carries the dismiss listener.
                                            builder.setCancelable(false)
                                            val rootLayout = dialogBinding.owner as LinearLayout
                                            builder.setView(rootLayout)
                                            val dialog = builder.create()
                                            preferences.setOnClickListener(ClickDispatcher(24, dialogBinding, fragment))
                                            // DialogDismissListener needs the created dialog, so
                                            // it can only be built after create().
                                            val dismissListener = DialogDismissListener(dialog, 7)
                                            (dialogBinding.host as CustomClickTextView).setOnClickListener(dismissListener)
                                            // pinDialog holds whichever dialog this listener
                                            // showed last, this one or the PIN dialog below.
                                            fragment.pinDialog = dialog
                                            dialog.show()
                                        } else if (id == StringResources.room_check_in) {
                                            // Room check-in is handled entirely by the view model;
                                            // no UI is opened here.
                                            fragment.viewModel.roomCheckIn()
                                        } else if (id == StringResources.add_child_to_waitlist) {
                                            val activity = fragment.requireBaseActivity()
                                            val connectServer = AppHelper.prefs
                                            var preferences = ""
                                            // Falls back to an empty string when prefs are
                                            // unavailable or the key is missing, and the viewer is
                                            // still called with that value.
                                            if (connectServer != null) {
                                                val p = connectServer.getString("PREF_CONFIG_FEATURE_WAIT_LIST_URL", "")
                                                if (p != null) {
                                                    preferences = p
                                                }
                                            }
                                            AppHelper.openUrlInViewer(activity, preferences, null)
                                        }
                                    }
                                } else {
                                    val builder = AlertDialog.Builder(fragment.requireBaseActivity())
                                    val dialogBinding = DialogBinding.inflatePinDialog(fragment.layoutInflater)
                                    val p = fragment.getString(StringResources.centre_in_out)
                                    (dialogBinding.data as CustomTextView).setText(p)
                                    // Unlike the responsible-person dialog, this one can be
                                    // cancelled by back or outside taps.
                                    builder.setCancelable(true)
                                    val rootLayout = dialogBinding.owner as LinearLayout
                                    builder.setView(rootLayout)
                                    val dialog = builder.create()
                                    UiUtils.adjustDialogWindow(dialog)
                                    // The confirm handler gets the binding and the fragment rather
                                    // than the dialog; the host view only dismisses.
                                    val confirmListener = ClickDispatcher(23, dialogBinding, fragment)
                                    (dialogBinding.sink as CustomClickTextView).setOnClickListener(confirmListener)
                                    val dismissListener = DialogDismissListener(dialog, 5)
                                    (dialogBinding.host as CustomClickTextView).setOnClickListener(dismissListener)
                                    fragment.pinDialog = dialog
                                    dialog.show()
                                }
                            }
                        } else {
                            // Documents is started through the fragment, while QIP and curriculum
                            // are started through the host activity.
                            fragment.startActivity(Intent(fragment.requireBaseActivity(), DocumentActivity::class.java))
                        }
                    }
                } else {
                    val activity = fragment.requireBaseActivity()
                    activity.startActivity(Intent(activity, QIPActivity::class.java))
                }
            }
        }
    }

}
