/*
 * Base activity that every screen in this package extends. onCreate applies the saved language,
 * builds a progress dialog, checks the orientation rule, inflates the subclass binding and
 * toolbar, then runs the subclass hooks in a fixed order. onUserLoaded sends the user to a screen
 * based on their state, and logout goes through logoutViewModel, whose logoutState observer clears
 * the task and opens AuthActivity. Between onStart and onStop the activity is registered on
 * EventBus, so a LogoutEvent posted then also logs out. The fragment helpers work on
 * R.id.activity_container.
 */
package au.com.dortelio.ui.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.z0_2
import androidx.lifecycle.h1_2
import androidx.lifecycle.p_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.viewbinding.ViewBinding
import au.com.dortelio.MyApplication
import au.com.dortelio.R
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.AuthActivity
import au.com.dortelio.ui.base.viewmodel.LogoutViewModel
import au.com.dortelio.ui.base.viewmodel.logout
import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity
import au.com.dortelio.ui.lockedout.LockedOutActivity
import app.ui.BaseFragment
import app.ui.CallbackListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.internal.ads.na_2
import events.LogoutEvent
import extensions.clicks
import extensions.throttleFirst
import fragments.HideableFragment
import app.dortelio.helper.AppHelper
import app.dortelio.helper.isLockedOut
import app.dortelio.helper.AppUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBindings

/**
 * The lateinit fields below are assigned in onCreate, so using them before super.onCreate has run
 * throws UninitializedPropertyAccessException.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity(), CallbackListener,
    View.OnClickListener, p_2 {

    // UI
    private var toast: Toast? = null
    /**
     * Built from the RelativeLayout with id layout_toolbar inside binding.root; every subclass
     * layout must contain that view.
     */
    lateinit var toolbarBinding: na_2
    lateinit var binding: B
    lateinit var dialog: Dialog

    /**
     * Logged by trackScreen at the end of onCreate, so subclasses must set it before then, in
     * initData, initViews, initObservers or initListeners at the latest.
     */
    protected var screenName = ""

    /**
     * Open so subclasses can supply their own instance; onUserLoaded calls loadTracks on it for
     * parent users.
     */
    protected open val trackViewModel by viewModels<TrackViewModel>()
    private val logoutViewModel by viewModels<LogoutViewModel>()

    override fun onClick(v: View?) {}

    // Abstract methods
    protected abstract fun inflateBinding(): B

    /**
     * A public lateinit property already gets a JVM getter named getBinding, so this function
     * needs a different JVM name to avoid a signature clash.
     */
    @JvmName("requireBinding")
    fun getBinding(): B = binding

    @JvmName("requireToolbarBinding")
    fun getToolbarBinding(): na_2 = toolbarBinding

    override fun showProgress() {
        // Prevents a second show() while the dialog is already on screen.
        if (dialog.isShowing) return
        dialog.show()
    }

    override fun hideProgress() {
        dialog.dismiss()
    }

    open fun dismissProgress() {
        hideProgress()
    }

    // Base setup
    override fun attachBaseContext(base: Context) {
        // Falls back to an empty language string when prefs is null or the key is missing.
        val lang = AppHelper.prefs?.getString(
            "pref_setting_language",
            ""
        ) ?: ""
        // attachBaseContext runs before onCreate, so every resource this activity loads uses the
        // updated locale.
        super.attachBaseContext(AppUtils.updateLocale(base, lang))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Not cancelable, so back presses and outside touches cannot dismiss it; only hideProgress
        // closes it. The -2 layout params are WRAP_CONTENT, which keeps the ProgressBar at its
        // natural size.
        dialog = AppCompatDialog(this, R.style.newDialog).apply {
            setTitle("")
            setCancelable(false)
            addContentView(
                ProgressBar(this@BaseActivity),
                ViewGroup.LayoutParams(-2, -2)
            )
        }

        window.setSoftInputMode(32)

        // Inflated without a parent and never attached; resource qualifiers choose the layout
        // variant, and this probe only detects which one was chosen.
        val tabletLayout = LayoutInflater.from(this)
            .inflate(R.layout.layout_tablet, null, false)

        val tabletView = ViewBindings.findChildViewById<View>(tabletLayout, R.id.layout_tablet)
        // Throws ClassCastException if the inflated root is not a ConstraintLayout.
        tabletLayout as ConstraintLayout

        // The tablet marker view only exists in the tablet layout variant
        if (tabletView != null) requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR

        // Inflated before the toolbar lookup below, which searches this binding's root.
        binding = inflateBinding()

        // If the layout lacks R.id.layout_toolbar, the !! throws NullPointerException during
        // onCreate.
        toolbarBinding = na_2.b(
            binding.root
                .findViewById<RelativeLayout>(R.id.layout_toolbar)!!
        )

        setContentView(binding.root)

        // Tied to this activity's lifecycle, and enabled from the start, so every back press goes
        // to runWithCallback first.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                runWithCallback(this)
            }
        })

        // Hook order: saved state first, then toolbar clicks, views, observers and listeners, and
        // finally the screen_view event with whatever screenName those hooks set.
        initData(savedInstanceState)
        bindToolbarClicks()
        initViews()
        initObservers()
        initListeners()
        trackScreen(screenName)

        // Every emission triggers navigateToAuth whatever its value; the observer stops with this
        // activity's lifecycle.
        z0_2.a(logoutViewModel.logoutState).observe(this) {
            navigateToAuth()
        }
    }

    protected open fun initObservers() {
    }

    /**
     * Both click flows are collected in lifecycleScope, so they stop when the activity is
     * destroyed.
     */
    open fun bindToolbarClicks() {
        (toolbarBinding.Z as View).clicks().throttleFirst()
            .onEach {
                navigateToLoginScreen()
            }
            .launchIn(lifecycleScope)
        (toolbarBinding.X as View).clicks().throttleFirst().onEach {
            hideKeyboardAndFinish()
        }.launchIn(lifecycleScope)
    }

    protected open fun initViews() {
    }

    protected open fun initData(savedInstanceState: Bundle?) {
    }

    protected open fun initListeners() {
    }

    fun trackScreen(screenName: String?) {
        val app = application as MyApplication
        // A null name logs nothing, while an empty string is still logged as a screen_view.
        if (screenName != null) {
            val bundle = Bundle()
            bundle.putString("screen_name", screenName)
            app.analytics.logEvent("screen_view", bundle)
        }
    }

    /**
     * Adds the new fragment on top and hides the current one instead of removing it. Every
     * exception is caught, so a failed transaction, for example a commit after state is saved, is
     * dropped without notice.
     */
    fun replaceFragment(fragment: BaseFragment<*>, add: Boolean) {
        try {
            val ft = supportFragmentManager.beginTransaction()

            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.activity_container) as BaseFragment<*>?

            if (fragment.isAdded)
                // commitNow removes an already-added instance synchronously, so the add below does
                // not fail because the fragment is already added.
                supportFragmentManager.beginTransaction().remove(fragment).commitNow()
            ft.add(
                R.id.activity_container,
                fragment,
                fragment::class.java.name
            )
            // With a back-stack entry, a pop undoes the add and shows the hidden fragment again.
            if (add) ft.addToBackStack(null)
            if (currentFragment != null) {
                (currentFragment as? HideableFragment)?.F0(false)
                ft.hide(currentFragment)
            }
            ft.commit()
        } catch (e: Exception) {
        }
    }

    /**
     * The same as popFragment.
     */
    fun popBackStack(inclusive: Boolean) = popFragment(inclusive)

    /**
     * With an empty back stack the whole activity finishes. While state is saved the pop is
     * skipped, because popping then would throw IllegalStateException.
     */
    fun popFragment(inclusive: Boolean) {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount <= 0) {
            finish()
            return
        }
        if (!fragmentManager.isStateSaved) {
            if (inclusive) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the stack.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                fragmentManager.popBackStack()
            }
        }
    }

    /**
     * Unlike replaceFragment, this uses replace, so the fragments already in the container are
     * removed rather than hidden. Commit failures are caught.
     */
    fun addFragment(fragment: BaseFragment<*>, add: Boolean) {
        val ft = supportFragmentManager.beginTransaction()
            .replace(R.id.activity_container, fragment, fragment::class.java.name)
        if (add) ft.addToBackStack(null)
        try {
            ft.commit()
        } catch (e: Exception) {
        }
    }

    // Toast
    final override fun showToast(message: String) {
        // Cancelling the previous toast makes a new message replace the old one instead of
        // queueing behind it.
        toast?.cancel()
        toast = null
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast?.show()
    }

    /**
     * Shows message like showToast, for length (Toast.LENGTH_SHORT or LENGTH_LONG).
     */
    fun toast(message: String?, length: Int = Toast.LENGTH_SHORT) {
        toast?.cancel()
        toast = Toast.makeText(this, message, length)
        toast?.show()
    }

    /**
     * getString throws Resources.NotFoundException for an unknown id.
     */
    fun toast(messageId: Int, length: Int = Toast.LENGTH_SHORT) = toast(getString(messageId), length)

    final override fun showMessage(messageId: Int) {
        val msg = getString(messageId)
        showToast(msg)
    }

    final override fun showConfigError() {
        // The only button finishes the activity, so a configuration error ends this screen.
        AppHelper.showAlert(
            this,
            getString(R.string.app_name),
            getString(R.string.msg_config_load_fails),
            getString(R.string.ok),
            "",
            { _, _ -> finish() },
            null,
            false
        )
    }

    /**
     * Follows the same path as logout: the view model updates logoutState, and the observer set up
     * in onCreate opens AuthActivity.
     */
    final override fun onSessionExpired() {
        logout()
    }

    fun logout() {
        logoutViewModel.logout()
    }

    open fun navigateToLoginScreen() {
        AppHelper.openTaskSelection(this, false)
    }

    open fun runWithCallback(callback: OnBackPressedCallback) {
        // Disabling first lets the dispatcher pass the press to the next handler or the default
        // behaviour; otherwise onBackPressed would re-enter this same callback. Re-enabling keeps
        // later presses routed here.
        callback.isEnabled = false
        onBackPressedDispatcher.onBackPressed()
        callback.isEnabled = true
    }

    fun navigateToAuth() {
        // CLEAR_TASK with NEW_TASK clears the whole task, so back cannot return to screens that
        // belonged to the logged-out session.
        val intent = Intent(this, AuthActivity::class.java)
            .setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_ACTIVITY_NEW_TASK
            )
        startActivity(intent)
        finish()
    }

    /**
     * The branches are checked top to bottom. For example, a user whose staffType is
     * "MAINTENANCE", who is neither locked out nor a parent user, opens ElteRexActivity with the
     * extra set to true. Only the parent, maintenance and default branches reach showAdsIfNeeded,
     * and none of those three finishes this activity.
     */
    fun onUserLoaded(user: UserModel?) {
        when {
            user == null -> {
                logout()
                return
            }

            // The cast throws if the status does not hold a non-null Boolean.
            AppHelper.getLockoutStatus().isLockedOut as Boolean -> {
                startActivity(
                    Intent(
                        this,
                        LockedOutActivity::class.java
                    )
                )
                finish()
                return
            }

            AppHelper.isParentUser() -> {
                AppHelper.startMainActivity(this)
                trackViewModel.loadTracks()
            }

            user.staffType.equals(
                other = "maintenance",
                ignoreCase = true
            ) -> {
                startActivity(
                    Intent(
                        this,
                        ElteRexActivity::class.java
                    ).putExtra("intent_check_list_certain_staff", true)
                )
            }

            else -> AppHelper.openTaskSelection(this, true)
        }
        showAdsIfNeeded()
    }


    final override fun onStart() {
        super.onStart()
        // Registration is limited to the visible period. onStart and onStop are final, so
        // subclasses cannot break the register/unregister pairing. onMessageEvent supplies the
        // @Subscribe method that EventBus requires at registration.
        EventBus.getDefault().register(this)
    }

    final override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: LogoutEvent?) {
        // Runs on the main thread because of ThreadMode.MAIN; a null event is ignored.
        event?.let { logout() }
    }

    open fun hideKeyboardAndFinish() {
        // The keyboard is hidden only when some view has focus, because its window token is needed
        // for the call.
        currentFocus?.let {
            val inputMethodManager = getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                it.windowToken, 0
            )
        }
        finish()
    }

    fun showAdsIfNeeded() {
        // Ads appear only when the package preference equals "Freemium" and the ads-off flag is
        // not true. For example, "Freemium" with the flag false loads an ad, while a null prefs
        // object shows none.
        val shouldShowAds = AppHelper.prefs
            ?.getString("PREF_CONFIG_APP_PACKAGE", "") == "Freemium"
                && AppHelper.prefs?.getBoolean(
            "PREF_CONFIG_FEATURE_ADS_OFF",
            false
        ) != true
        if (!shouldShowAds) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            getString(R.string.ads_full_screen_ads_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The ad is shown as soon as it loads; no failure callback is overridden, so a
                    // failed load shows nothing.
                    interstitialAd.show(this@BaseActivity)
                }
            }
        )
    }

    open fun onPostCreateHook() {
    }

    /**
     * The activity's own back handling; fragments override CallbackListener's.
     */
    override fun onBackPressed() {
        // The qualifier selects AppCompatActivity's implementation, which hands the press to
        // onBackPressedDispatcher, so the callback registered in onCreate still runs.
        super<AppCompatActivity>.onBackPressed()
    }

    // Names the Hilt bases use for ComponentActivity's members.

    /** Runs [listener] once a context is available (addOnContextAvailableListener). */
    fun W(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)

    /** The default view-model factory; the Hilt bases wrap it. */
    override fun j(): h1_2 = h1_2.of(super<AppCompatActivity>.defaultViewModelProviderFactory)

    /**
     * Routed through j(), so a subclass that overrides j() changes the factory that viewModels()
     * uses by default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = j()

    /** The creation extras of view models made by the default factory. */
    fun q(): CreationExtras = defaultViewModelCreationExtras

    /** The activity's view-model store. */
    fun z(): ViewModelStore = viewModelStore

    /** Registers [callback] for the results of [contract] (registerForActivityResult). */
    fun <I, O> Z(callback: ActivityResultCallback<O>, contract: ActivityResultContract<I, O>): ActivityResultLauncher<I> =
        registerForActivityResult(contract, callback)
}
