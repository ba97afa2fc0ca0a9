/*
 * Applies a view-model result to the settings screen, with the mode fixed at construction deciding
 * how obj is cast and what follows. Each branch first hands the cast value to the base observer's
 * onSuccess and then updates the SettingsBinding. Mode 0 reloads the avatar after a true result, 1
 * resets the account form, and 2 and 3 pass the user to the activity, 3 doing so through
 * FamilyLoadCoroutine on the fragment's lifecycle scope. Mode 4 picks the sign-in path from the
 * SSO status, and any other mode stores the available centres.
 */
package app.account

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.binding2.SettingsBinding
import app.di.StringResources
import app.model.SsoModel
import app.dortelio.helper.AppHelper
import app.ui.BaseViewModelObserver
import extensions.show
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.domain.model.AvailableCentreModel
import kotlinx.coroutines.launch

class LoginStateObserver(
    val fragment: SettingFragment,
    val mode: Int
) : BaseViewModelObserver(fragment) {

    override fun onSuccess(obj: Any?) {
        when (mode) {
            0 -> {
                // The cast allows null, and only an exact true refreshes the avatar, so false or
                // null stop after the base call.
                val success = obj as Boolean?
                super.onSuccess(success)
                if (success == true) {
                    fragment.showMessage(StringResources.success)
                    val binding = fragment.binding as SettingsBinding
                    // A null prefs or a missing key yields an empty id and type rather than null.
                    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                    val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
                    AppHelper.loadAvatar(
                        fragment.requireBaseActivity(),
                        binding.circularAvatar,
                        userId,
                        userType,
                        true
                    )
                }
            }

            1 -> {
                val model = obj as UserModel?
                super.onSuccess(model)
                // A non-null user clears the password and name fields, hides the profile panels
                // and shows the add-account row (rowLayout15).
                if (model != null) {
                    (fragment.binding as SettingsBinding).passwordEditText.inputView.setText("")
                    val root = fragment.binding as SettingsBinding
                    root.nameEditText.inputView.setText("")
                    root.profileLayout.visibility = View.GONE
                    root.actionTextView.visibility = View.GONE
                    root.constraintPanel2.visibility = View.GONE
                    root.rowLayout15.visibility = View.VISIBLE
                }
            }

            2 -> {
                val model = obj as UserModel?
                super.onSuccess(model)
                // The model is handed on even when it is null, unlike mode 3, which skips a null
                // user.
                fragment.requireBaseActivity().onUserLoaded(model)
            }

            3 -> {
                val model = obj as UserModel?
                super.onSuccess(model)
                model?.let {
                    // Started in the fragment's lifecycleScope, so the load is cancelled if that
                    // lifecycle is destroyed before it finishes.
                    fragment.lifecycleScope.launch {
                        FamilyLoadCoroutine(fragment, it).load()
                    }
                }
            }

            4 -> {
                val sso = obj as SsoModel?
                super.onSuccess(sso)

                // Once the fragment is initialised, either SSO status only starts
                // CheckAuthCoroutine in the view model's scope, and any other status does nothing.
                if (fragment.isInitialised) {
                    if (sso?.status == "force-sso" || sso?.status == "sso") {
                        val viewModel = fragment.settingViewModel
                        viewModel.viewModelScope.launch(block = CheckAuthCoroutine(viewModel))
                    }
                } else {
                    // Before initialisation, "force-sso" starts sign-in at once with the provider.
                    // "sso" stores the provider and shows the profile panel and action text. Any
                    // other status, a null sso included, shows the profile panel and focuses the
                    // name field; the sso!! calls cannot throw because a matched status implies
                    // sso is non-null.
                    val status = sso?.status
                    if (status == "force-sso") {
                        fragment.launchSignIn(sso!!.provider)
                    } else if (status == "sso") {
                        fragment.ssoProvider = sso!!.provider
                        val binding = fragment.binding as SettingsBinding
                        binding.profileLayout.show()
                        binding.actionTextView.show()
                    } else {
                        val binding = fragment.binding as SettingsBinding
                        binding.profileLayout.show()
                        binding.nameEditText.requestFocus()
                    }
                }
            }

            else -> {
                val list = obj as List<*>?
                super.onSuccess(list)
                // The list is stored on the fragment as given, null included, before the
                // visibility check runs.
                fragment.availableCentres = list as List<AvailableCentreModel>?
                // The switch-centre row and divider show only with two or more items. A null, empty or
                // single-item list hides them.
                if (list != null && list.isNotEmpty() && list.size > 1) {
                    val root = fragment.binding as SettingsBinding
                    root.rowLayout10.visibility = View.VISIBLE
                    root.dividerView10.visibility = View.VISIBLE
                } else {
                    val root = fragment.binding as SettingsBinding
                    root.rowLayout10.visibility = View.GONE
                    root.dividerView10.visibility = View.GONE
                }
            }
        }
    }
}
