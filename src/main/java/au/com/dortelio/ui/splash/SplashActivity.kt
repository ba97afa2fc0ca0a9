/*
 * Shows a full-screen portrait splash, refreshes the signed-in user's session, then routes once to
 * the first screen. initData picks the tablet or phone GIF. When the GIF ends, or one second after
 * a static fallback image appears, refreshUserData loads the session into the splash view model's
 * state. Navigation is triggered either by a state value the observer accepts or by the load flow
 * completing. The navigated flag lets only the first of these open a screen.
 */
package au.com.dortelio.ui.splash

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import au.com.dortelio.ui.AuthActivity
import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity
import au.com.dortelio.ui.lockedout.LockedOutActivity
import au.com.dortelio.ui.publicmode.PublicModeActivity
import app.binding2.DrawerBinding
import app.dortelio.helper.AppHelper
import app.dortelio.helper.payload
import app.store.MultiTypeHolder
import java.io.IOException
import app.error.DefaultApiError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.droidsonroids.gif.GifDrawableBuilder
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.ViewIds

class SplashActivity : Hilt_SplashActivity<DrawerBinding>() {

    override fun inflateBinding(): DrawerBinding {
        // Orientation and system bars are set before the layout is inflated, so the splash appears
        // in portrait without bars.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        if (Build.VERSION.SDK_INT >= 30) {
            // decorView installs the window's decor first; Window.insetsController reads it unset.
            window.decorView.windowInsetsController?.hide(
                WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
            )
        } else {
            // Below API 30 these legacy flags hide the navigation bar and switch to full screen.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        return DrawerBinding.inflate(layoutInflater)
    }

    override fun initData(bundle: Bundle?) {
        lifecycleScope.launch { }

        val resources: Resources = getResources()
        // This layout is inflated only to probe which resource variant applies and is never
        // attached. findChildViewById returns null when the chosen variant has no tablet view, so
        // a phone gets the plain splash GIF.
        val tabletView = LayoutInflater.from(this).inflate(LayoutRes.layout_tablet, null, false)
        val tabletLayout = ViewBindings.findChildViewById<View>(tabletView, ViewIds.layout_tablet)
        tabletView as ConstraintLayout
        // The tablet-only view exists only in the tablet layout variant
        val gifName: String = when {
            tabletLayout != null -> {
                "splash_tablet"
            }
            else -> {
                "splash"
            }
        }
        // getIdentifier returns 0 when no raw resource has that name, and that selects the static
        // image instead of a GIF.
        val imageResource = resources.getIdentifier(gifName, "raw", packageName)

        when (imageResource) {
            0 -> showStaticImage()
            else -> try {
                // With a loop count of 1 the animation listener fires after a single play, and
                // that starts the session refresh. A GIF that throws IOException while loading
                // falls back to the static image.
                val view = GifDrawableBuilder().from(getResources(), imageResource).build().also {
                    it.setLoopCount(1)
                    it.addAnimationListener { refreshUserData() }
                }
                binding.menuIcon.setImageDrawable(view)
            } catch (e: IOException) {
                showStaticImage()
            }
        }
    }

    override fun initListeners() {
        // Any session result, whatever its content, leads on to navigation. The state flow's
        // initial value (delivered as soon as the observer starts) and the DefaultApiError the
        // session load emits before its request are not results, so they route nothing.
        splashViewModel.splashStateReadOnly.asLiveData().observe(this) { value ->
            if (refreshStarted && value !is DefaultApiError) checkLoginAndNavigate()
        }
    }

    /**
     * The order of checks sets priority. For example, a signed-in, locked-out user launched from a
     * push goes to LockedOutActivity, because the lockout test comes before the push test.
     */
    fun checkLoginAndNavigate() {
        // Routing happens once: a later session value does not open a second screen.
        if (navigated) return
        navigated = true
        // A non-empty stored user id counts as signed in, and a missing preference reads as empty.
        val isLoggedIn = (AppHelper.prefs?.getString("pref_user_id", "") ?: "").length > 0
        if (!isLoggedIn) {
            startActivity(Intent(this, AuthActivity::class.java))
            finish()

        } else if (AppHelper.getLockoutStatus().payload as Boolean) {
            startActivity(Intent(this, LockedOutActivity::class.java))
            finish()

        } else if (intent.getBooleanExtra("intent_open_from_push", false)) {
            AppHelper.startMainActivity(this, true, 0)
            finish()

        } else if (AppHelper.prefs?.getBoolean("pref_is_pin_mode_enabled", false) ?: false) {
            startActivity(Intent(this, AuthActivity::class.java))
            finish()

        } else {
            val isAttendanceMode = AppHelper.prefs
                ?.getBoolean("pref_is_attendance_mode_enabled", false) ?: false
            val staffType = AppHelper.prefs?.getString("pref_staff_type", "") ?: ""

            when {
                // The staff type is compared ignoring case, so Maintenance or MAINTENANCE both
                // open ElteRexActivity with the certain-staff flag.
                staffType.equals("maintenance", true) -> {
                    startActivity(Intent(this, ElteRexActivity::class.java)
                        .apply {
                            putExtra("intent_check_list_certain_staff", true)
                        })
                }
                // Attendance mode opens the public mode screen only for users who are not parents.
                !AppHelper.isParentUser() && isAttendanceMode -> {
                    startActivity(Intent(this, PublicModeActivity::class.java))
                }
                else -> {
                    // Only the default route loads tracks before opening the main screen.
                    trackViewModel4.loadTracks()
                    AppHelper.startMainActivity(this)
                }
            }
            // finish runs after whichever of the three routes was taken, so the splash leaves the
            // back stack.
            finish()
        }
    }

    fun showStaticImage() {
        binding.menuIcon.setImageResource(DrawableRes.imv_splash)
        // The static image stays up for one second before the refresh, in place of the animation's
        // play time.
        lifecycleScope.launch {
            delay(1000L)
            refreshUserData()
        }
    }

    fun refreshUserData() {
        AppHelper
            .apply {
                // Child selection is cleared on every launch, before the session check, whether or
                // not a user is signed in.
                putStringPref("pref_child_ids", "")
                putStringPref("pref_child_name", "")
            }

        val isLoggedIn = (AppHelper.prefs?.getString("pref_user_id", "") ?: "").length > 0
        // This is set before the load starts, so the observer in initListeners accepts the session
        // values that follow. A signed-out user routes at once to AuthActivity.
        refreshStarted = true
        if (isLoggedIn) {
            splashViewModel.run {
                val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
                val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
                // The fetched session goes to splashState, and initListeners turns that
                // into navigation.
                MultiTypeHolder.createUidFlow(repository, centreId, userId, token)
                    .onEach { splashState.emit(it) }
                    // A load that fails outright or ends without a result still routes.
                    .catch { }
                    .onCompletion { checkLoginAndNavigate() }
                    .launchIn(viewModelScope)
            }
        } else checkLoginAndNavigate()
    }

    // Set when refreshUserData starts the session check; values before that are ignored.
    private var refreshStarted = false

    // Set by the first checkLoginAndNavigate, which finishes the splash.
    private var navigated = false

    /**
     * Used only by the default route to load tracks before the main screen opens.
     */
    private val trackViewModel4 by viewModels<TrackViewModel> { defaultViewModelProviderFactory }

    private val splashViewModel by viewModels<SplashViewModel> { defaultViewModelProviderFactory }
}
