/*
 * Builds the settings screen: it inflates the binding, wires each control to a
 * SettingClickListener keyed by an integer code, and shows or hides rows based on stored
 * preferences, user role, device type and the installed versus configured app version. Six
 * view-model state flows feed LoginStateObserver instances bound to the view lifecycle, and three
 * activity-result launchers send their results back through SettingResultHandler. Before sign-in
 * starts, launchSignIn keeps a snapshot of the current auth state; while that sign-in is pending,
 * restoreAuthState writes the snapshot back or clears the state. onInitObservers reads the
 * language, PIN-mode and version values before the rows that depend on them, and sets
 * isInitialised last.
 */
package app.account

import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import au.com.dortelio.R
import au.com.dortelio.ui.main.MainActivity
import au.com.dortelio.ui.setting.SettingViewModel
import au.com.dortelio.ui.view.CustomTextView
import app.auth.AuthFlow
import com.canhub.cropper.CropImageOptions
import com.google.android.gms.internal.ads.uf_2
import app.ui.CropRequest
import app.ui.ResultContract
import app.binding2.SettingsBinding
import androidx.appcompat.app.AlertDialog
import extensions.getPackageInfoCompat
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import kotlinx.coroutines.launch
import app.adapter.SpinnerItemSelectedListener
import app.bridge.MultiTargetHandler
import com.onesignal.OneSignal
import au.com.dortelio.domain.model.AvailableCentreModel

class SettingFragment : DependencyFragmentBase<SettingsBinding>() {
    val settingViewModel: SettingViewModel by viewModels()

    /**
     * The launchers are created as property initialisers, so they are registered while the
     * fragment is being constructed, which registerForActivityResult requires. The three
     * SettingResultHandler instances differ only in their index (0, 1, 2), which is what separates
     * the gallery, crop and sign-in results.
     */
    val galleryLauncher =
        registerForActivityResult(ResultContract(4), SettingResultHandler(this, 0))
    val cropImageLauncher =
        registerForActivityResult(ResultContract(0), SettingResultHandler(this, 1))
    val signInLauncher =
        registerForActivityResult(ResultContract(6), SettingResultHandler(this, 2))

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding {
        // The title is set as part of inflation, so it is in place before any view setup runs.
        title = "Setting"
        return SettingsBinding.inflate(inflater, container, false)
    }

    /**
     * launchSignIn and restoreAuthState both dereference this, so calling either before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var authManager: AuthFlow

    /**
     * Only launchSignIn sets this to true, and restoreAuthState clears it before acting, so each
     * launch is restored at most once.
     */
    private var isAwaitingAuth = false
    /**
     * Snapshot of authManager.authState?.j() taken just before launching; it is null when there
     * was no auth state to keep.
     */
    private var pendingAuthCode: String? = null

    /**
     * Assigned at the start of onInitObservers, and falls back to the English language string when
     * the stored preference is empty.
     */
    lateinit var currentLang: String

    /**
     * Does nothing unless a sign-in is pending. A non-empty snapshot is rebuilt through uf_2.i,
     * while a null or empty one clears the state; both branches persist the result with
     * saveAuthState.
     */
    fun restoreAuthState() {
        if (isAwaitingAuth) {
            isAwaitingAuth = false
            if (!pendingAuthCode.isNullOrEmpty()) {
                authManager.authState = uf_2.i(pendingAuthCode!!)
                authManager.saveAuthState()
            } else {
                authManager.authState = null
                authManager.saveAuthState()
            }
        }
    }

    lateinit var preferenceHelper: MultiTargetHandler
    /** The centres the user may switch to (LoginStateObserver 5). */
    var availableCentres: List<AvailableCentreModel>? = null

    /** The SSO provider of the account being added (LoginStateObserver 4), for its sign-in. */
    var ssoProvider: String? = null
    /**
     * Stays false until the very end of onInitObservers, after the language spinner has been given
     * its starting selection.
     */
    var isInitialised = false
    var pendingText: String? = null

    /**
     * Holds an AlertDialog reference and stays null until something assigns it.
     */
    var resultLauncher: AlertDialog? = null

    /**
     * The integer passed to each LoginStateObserver (0 to 5) is the only thing that tells the
     * observers apart, one per state flow.
     */
    override fun onInitFlows() {
        // All six observers are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        settingViewModel.loadingState.asLiveData().observe(viewLifecycleOwner, LoginStateObserver(this, 0))
        settingViewModel.errorState.asLiveData().observe(viewLifecycleOwner, LoginStateObserver(this, 1))
        settingViewModel.ssoStatusState.asLiveData().observe(viewLifecycleOwner, LoginStateObserver(this, 2))
        settingViewModel.logoutState.asLiveData().observe(viewLifecycleOwner, LoginStateObserver(this, 3))
        settingViewModel.settingDetailState.asLiveData()
            .observe(viewLifecycleOwner, LoginStateObserver(this, 4))
        settingViewModel.settingUpdateState.asLiveData()
            .observe(viewLifecycleOwner, LoginStateObserver(this, 5))
    }

    override fun bindToolbarButtons() {
        super.bindToolbarButtons()
        (toolbarBinding.E0 as CustomTextView).setText(R.string.title_setting)
        // A missing preference reads as "", which hides the toolbar button just as "parent" (in
        // any case) does. Any other user type, such as "staff", shows it. INVISIBLE keeps the
        // button's space in the toolbar.
        val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
        (toolbarBinding.Z as AppCompatImageButton).visibility = if (userType
                .isEmpty() || userType.equals(
                "parent",
                ignoreCase = true
            )
        ) View.INVISIBLE else View.VISIBLE
    }

    override fun onInitObservers() {
        currentLang = AppHelper.getPrefString("pref_setting_language")
        if (currentLang.isEmpty()) {
            currentLang = getString(R.string.language_en)
        }
        // The push subscription id is shown as text and also handed to ClickDispatcher with code
        // 18. That class is separate from SettingClickListener, so the shared number does not
        // clash.
        val subscription = OneSignal.User.pushSubscription
        val playerId = subscription.id
        binding.settingTvOneSignalUser.text = playerId
        binding.settingTvOneSignalUser.setOnClickListener(app.adapter.ClickDispatcher(18, this, playerId))
        // Each SettingClickListener is told apart only by its code. Across this method the codes 0
        // to 28 are each used exactly once (27 is attached further down, to the version text), so
        // a new control needs an unused code.
        binding.settingBtnSwitchCentre.setOnClickListener(
            SettingClickListener(
                this,
                28
            )
        )
        binding.settingLlAdd.setOnClickListener(
            SettingClickListener(
                this,
                11
            )
        )
        binding.settingBtnLogout.setOnClickListener(
            SettingClickListener(
                this,
                18
            )
        )
        binding.settingBtnUpdate.setOnClickListener(
            SettingClickListener(
                this,
                19
            )
        )
        binding.settingBtnPolicy.setOnClickListener(
            SettingClickListener(
                this,
                20
            )
        )
        binding.settingBtnEula.setOnClickListener(
            SettingClickListener(
                this,
                22
            )
        )
        binding.settingBtnTerms.setOnClickListener(
            SettingClickListener(
                this,
                23
            )
        )
        binding.settingBtnSecurity.setOnClickListener(
            SettingClickListener(
                this,
                24
            )
        )
        binding.settingBtnDocuments.setOnClickListener(
            SettingClickListener(
                this,
                25
            )
        )
        binding.settingBtnContact.setOnClickListener(
            SettingClickListener(
                this,
                26
            )
        )
        binding.settingBtnWebsite.setOnClickListener(
            SettingClickListener(
                this,
                0
            )
        )
        binding.settingBtnCheatSheet.setOnClickListener(
            SettingClickListener(
                this,
                1
            )
        )
        binding.settingBtnParentVideo.setOnClickListener(
            SettingClickListener(
                this,
                2
            )
        )
        binding.settingBtnPinMode.setOnClickListener(
            SettingClickListener(
                this,
                3
            )
        )
        binding.settingBtnPublicMode.setOnClickListener(
            SettingClickListener(
                this,
                4
            )
        )
        binding.settingBtnDevelopmentMode.setOnClickListener(
            SettingClickListener(
                this,
                5
            )
        )
        binding.settingAccountBtnSso.setOnClickListener(
            SettingClickListener(
                this,
                6
            )
        )
        binding.settingBtnNewsletter.setOnClickListener(
            SettingClickListener(
                this,
                7
            )
        )
        binding.settingImvExpand.setOnClickListener(
            SettingClickListener(
                this,
                8
            )
        )
        binding.settingLlProfile.setOnClickListener(
            SettingClickListener(
                this,
                9
            )
        )
        binding.settingBtnTimelineStyle.setOnClickListener(
            SettingClickListener(
                this,
                12
            )
        )
        binding.settingAccountBtnTogglePassword.setOnClickListener(
            SettingClickListener(
                this,
                10
            )
        )
        binding.settingBtnPasswordReset.setOnClickListener(
            SettingClickListener(
                this,
                14
            )
        )
        binding.settingBtnPinReset.setOnClickListener(
            SettingClickListener(
                this,
                15
            )
        )
        // The language spinner uses its own listener class with code 4, separate from the
        // click-listener codes.
        binding.settingSpnLanguage.onItemSelectedListener = SpinnerItemSelectedListener(4, this)
        binding.settingBtnManageDetails.setOnClickListener(
            SettingClickListener(
                this,
                16
            )
        )
        binding.settingBtnStaff.setOnClickListener(
            SettingClickListener(
                this,
                17
            )
        )
        // Read once and reused, both for the PIN switch state and for the PIN row visibility rules
        // below.
        val pinMode = AppHelper.isPinModeEnabled()


        val pinUserId = AppHelper.getPrefString("pref_pin_mode_user_id")
        val currentUserId =
            AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val staffType = AppHelper.getPrefString("pref_staff_type")

        binding.settingSwPinMode.isChecked = pinMode == true
        // Stays 0 if the package lookup fails, so in that case any configured version above 0
        // shows the update button.
        var versionCode: Long = 0
        try {
            val packageInfo = requireBaseActivity().packageManager.getPackageInfoCompat(
                requireBaseActivity().packageName
            )
            binding.settingTvVersion.text = packageInfo.versionName.toString()
            // On API 28 and up the long version code is used; older devices widen the int
            // versionCode.
            versionCode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
            binding.settingTvVersion.setOnClickListener(
                SettingClickListener(
                    this,
                    27
                )
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // On failure the version text shows the exception message, and the code-27 tap
            // listener is never attached.
            binding.settingTvVersion.text = e.message
        }

        val configVersionText = AppHelper.prefs?.getString("PREF_CONFIG_APP_VER", "") ?: ""
        // Stays 0 when the preference is empty or not an integer (for example "" or "1.2"), so the
        // update button keeps its layout visibility.
        var configVersion =
            0
        try {
            configVersion = configVersionText.toInt()
        } catch (ignored: Exception) {
        }
        // Example: config "57" with installed version 56 makes both update views visible. This
        // code only ever shows them and never hides them.
        if (configVersion > versionCode) {
            binding.settingBtnUpdate.visibility = View.VISIBLE
            binding.settingViewUpdate.visibility = View.VISIBLE
        }
        // The PIN row is considered only for non-parent users, and only on a tablet or when the
        // phone no-centre-check-in flag is not true. Within that, it shows when PIN mode is off,
        // when the staff type is "admin", or when the current user id equals the stored PIN-mode
        // user id. Example: PIN mode on, staff "teacher", different ids leads to hidden.
        if (!AppHelper.isParentUser() && (AppHelper.isTablet(requireBaseActivity()) || (AppHelper.prefs?.getBoolean(
                "PREF_CONFIG_FEATURE_PHONE_NO_CENTRE_CHECK_IN",
                false
            ) != true))
        ) {
            if (!pinMode || (staffType == "admin" || currentUserId == pinUserId)) {
                binding.settingBtnPinMode.visibility = View.VISIBLE
            } else {
                binding.settingViewPinMode.visibility = View.GONE
                binding.settingBtnPinMode.visibility = View.GONE
            }
        } else {
            binding.settingViewPinMode.visibility = View.GONE
            binding.settingBtnPinMode.visibility = View.GONE
        }
        // Parents never see public mode. On tablets it requires "admin" or the public-mode-all
        // flag. On phones it also requires both the strict-centre-check-in flag and the phone
        // no-centre-check-in flag to be not true. Because the checks use "!= true", a null prefs
        // object counts as false for each flag.
        if (AppHelper.isParentUser()) {
            binding.settingViewPublicMode.visibility = View.GONE
            binding.settingBtnPublicMode.visibility = View.GONE
        } else if (AppHelper.isTablet(requireBaseActivity())) {
            if ((staffType != "admin") && (AppHelper.prefs?.getBoolean("PREF_CONFIG_PUBLIC_MODE_ALL", false) != true)) {
                binding.settingViewPublicMode.visibility = View.GONE
                binding.settingBtnPublicMode.visibility = View.GONE
            } else {
                binding.settingViewPublicMode.visibility = View.VISIBLE
                binding.settingBtnPublicMode.visibility = View.VISIBLE
            }
        } else if (((staffType == "admin") || (AppHelper.prefs?.getBoolean(
                "PREF_CONFIG_PUBLIC_MODE_ALL",
                false
            ) == true)) && (AppHelper.prefs?.getBoolean(
                "PREF_CONFIG_STRICT_CENTRE_CHECKIN",
                false
            ) != true) && (AppHelper.prefs?.getBoolean(
                "PREF_CONFIG_FEATURE_PHONE_NO_CENTRE_CHECK_IN",
                false
            ) != true)
        ) {
            binding.settingViewPublicMode.visibility = View.VISIBLE
            binding.settingBtnPublicMode.visibility = View.VISIBLE
        } else {
            binding.settingViewPublicMode.visibility = View.GONE
            binding.settingBtnPublicMode.visibility = View.GONE
        }
        // The development-mode rows appear only for one fixed support email. Their switch mirrors
        // the stored flag, which defaults to false.
        if (AppUtils.getEmail() == "support@company.example") {
            binding.settingViewDevelopmentMode.visibility = View.VISIBLE
            binding.settingBtnDevelopmentMode.visibility = View.VISIBLE
            // Set current developer mode state
            val isDeveloperModeEnabled =
                AppHelper.prefs?.getBoolean(
                    "pref_is_development_mode_enabled",
                    false
                )
                    ?: false
            binding.settingSwDevelopmentMode.isChecked = isDeveloperModeEnabled
        } else {
            binding.settingViewDevelopmentMode.visibility = View.GONE
            binding.settingBtnDevelopmentMode.visibility = View.GONE
        }

        // The reset-PIN rows are only ever made visible here; otherwise they keep their layout
        // visibility.
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_CAN_CHANGE_PIN", false) == true) {
            binding.settingViewResetPin.visibility = View.VISIBLE
            binding.settingBtnPinReset.visibility = View.VISIBLE
        }
        // Parents get the manage-details, cheat-sheet, staff and parent-video rows, and lose
        // documents and the newsletter. Non-parents lose the newsletter unless the daily-diary
        // flag is true.
        if (AppHelper.isParentUser()) {
            binding.settingBtnManageDetails.visibility = View.VISIBLE
            binding.settingViewManageDetails.visibility = View.VISIBLE
            binding.settingLlDocument.visibility = View.GONE
            binding.settingViewNewsletter.visibility = View.GONE
            binding.settingBtnNewsletter.visibility = View.GONE
            binding.settingBtnCheatSheet.visibility = View.VISIBLE
            binding.settingViewCheatSheet.visibility = View.VISIBLE
            binding.settingBtnStaff.visibility = View.VISIBLE
            binding.settingLineStaff.visibility = View.VISIBLE
            binding.settingBtnParentVideo.visibility = View.VISIBLE
            binding.settingViewParentVideo.visibility = View.VISIBLE
        } else {
            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_DIARY", false) != true) {
                binding.settingBtnNewsletter.visibility = View.GONE
                binding.settingViewNewsletter.visibility = View.GONE
            }
        }
        // currentUserId is "" when no user id is stored, and it is passed to the avatar loader as
        // is.
        AppHelper.loadAvatar(
            requireBaseActivity(),
            binding.settingImvProfile,
            currentUserId,
            AppUtils.getUserType(),
            true
        )
        binding.settingAccountBtnOk.setOnClickListener(SettingClickListener(this, 13))
        binding.settingAccountBtnCancel.setOnClickListener(SettingClickListener(this, 21))
        // The email line is the R.string.username label, then a colon, then the stored email.
        val username = getString(R.string.username)
        val text = "$username: ${AppUtils.getEmail()}"
        binding.settingTvProfile.text = AppUtils.getFullName()
        binding.settingTvEmail.text = text
        // This coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed, not when its view is.
        lifecycleScope.launch {
            LoadAccountsCoroutine(this@SettingFragment).load()
        }
        // Because the check is "!= false", a missing preference or a null prefs object both count
        // as true, matching the default.
        val timelineType = AppHelper.prefs?.getBoolean("pref_setting_timeline_type", true) != false
        binding.settingSbTimelineStyle.isChecked = timelineType


        AppHelper.setupSpinnerWithList(
            requireBaseActivity(),
            binding.settingSpnLanguage,
            R.layout.item_spn_language,
            R.layout.item_spn_language_drop_down,
            listOf(*resources.getStringArray(R.array.language))
        )

        // The array is read again to find the stored language. Matching ignores case; if several
        // entries match, the last one wins, and if none match, the spinner keeps its default
        // position. Passing false to setSelection turns off the selection animation.
        val languages = resources.getStringArray(R.array.language)
        for (i in languages.indices) {
            if (languages[i].equals(currentLang, ignoreCase = true)) {
                binding.settingSpnLanguage.setSelection(i, false)
            }
        }
        (requireBaseActivity() as MainActivity).isInitialized = true
        // Set only after the spinner has its starting selection, together with the activity's own
        // flag.
        isInitialised = true
        // An empty string is sent when no email is stored. The answer comes back through
        // ssoStatusState to observer index 2.
        val email = AppHelper.prefs?.getString("pref_email", "") ?: ""
        settingViewModel.checkSsoStatus(email)
    }

    /**
     * Launches the cropper with default CropImageOptions; its result goes to the handler with
     * index 1.
     */
    fun showCropper() {
        cropImageLauncher.launch(
            CropRequest(
                CropImageOptions()
            )
        )
    }

    /**
     * The pending flag and the auth-state snapshot must be set before launching, so that
     * restoreAuthState can see them once the sign-in returns. The login hint is passed straight to
     * createAuthIntent.
     */
    fun launchSignIn(loginHint: String) {
        isAwaitingAuth = true
        pendingAuthCode = authManager.authState?.j()
        val intent = authManager.createAuthIntent(loginHint)
        signInLauncher.launch(intent)
    }
}
