/*
 * Hosts the public-mode screen: it inflates and checks its layout, sets an icon and a gradient or
 * flat background, and greets the user with the saved centre name. Navigation goes through a
 * NavHostFragment whose controller is set in initData. Toolbar clicks and every view-model
 * navigation event pop its back stack, while system back is ignored when the home fragment is
 * showing. The destination listener is attached only between onResume and onPause.
 */
package au.com.dortelio.ui.publicmode

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings

import au.com.dortelio.R
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.na_2
import app.auth.AuthFlow
import app.binding2.ImageTextBinding
import app.dortelio.helper.AppHelper
import app.publicmode.PublicModeNavListener as NavigationListener
import app.publicmode.PublicModeTimer

class PublicModeActivity : Hilt_PublicModeActivity<ImageTextBinding>() {

    lateinit var appSettings: AuthFlow
    // Taps counted toward the staff PIN dialog; the timer resets it after a second.
    var navState: Int = 0
    var lifecycleObserver: PublicModeTimer? = null
    lateinit var controller: NavController
    lateinit var navHostFragment: NavHostFragment

    val viewModel: PublicModeViewModel by viewModels()

    /**
     * Built once with the activity, so onPause removes the same instance that onResume added.
     */
    val navListener = NavigationListener(this)

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()

        (toolbarBinding.X as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)

        (toolbarBinding.Z as AppCompatImageButton).setOnClickListener {
            onBackCallback()
        }
    }

    override fun initViews() {
        val primary = getColor(R.color.colorPrimary)

        // Only this exact package name gets the public-mode icon and a top-to-bottom gradient from
        // primary to the attendance-bottom colour; any other package gets the main button icon on
        // flat primary.
        if (packageName == "au.com.dortelio") {
            binding.ivIcon.setImageResource(R.drawable.ic_public_mode_icon)

            binding.layoutRoot.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(primary, getColor(R.color.colorAttendanceBottom))
            )
        } else {
            binding.ivIcon.setImageResource(R.drawable.ic_btn_main)
            binding.layoutRoot.setBackgroundColor(primary)
        }

        // For example, "Welcome to" and a centre named "Sunny Hill" give "Welcome to Sunny Hill";
        // with no preferences or no saved name the text ends in a trailing space.
        binding.lbWelcome.text = String.format(
            "%s %s", getString(R.string.welcome_to),
            AppHelper.preferences?.getString("pref_centre_name", "") ?: ""
        )
    }

    override fun runWithCallback(event: OnBackPressedCallback) {
        // Returning without calling super leaves back unhandled while the home fragment is the
        // first child; index 0 is read, so the nav host must already hold a fragment.
        if (navHostFragment.childFragmentManager.fragments[0] is PublicModeHomeFragment)
            return
        super.runWithCallback(event)
    }

    override fun initObservers() {
        // Every emission, whatever its value, pops one destination, and asLiveData delivers only
        // while the activity is at least started.
        viewModel.navigation.asLiveData().observe(this) {
            onBackCallback()
        }
    }

    override fun inflateBinding(): ImageTextBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_public_mode, null, false)
        // missingId always holds the ID being looked up, so a failed check names that view in the
        // exception.
        var missingId = R.id.iv_icon
        val ivIcon: ImageView? = ViewBindings.findChildViewById(rootView, missingId)
        if (ivIcon != null) {
            missingId = R.id.layout_toolbar
            val toolbarView: View? = ViewBindings.findChildViewById(rootView, missingId)
            if (toolbarView != null) {
                na_2.b(toolbarView)
                missingId = R.id.lb_welcome
                val lbWelcome: CustomTextView? = ViewBindings.findChildViewById(rootView, missingId)
                if (lbWelcome != null) {
                    missingId = R.id.nav_host_fragment
                    val navHostView: FragmentContainerView? = ViewBindings.findChildViewById(rootView, missingId)
                    if (navHostView != null) {
                        val layoutRoot = rootView as ConstraintLayout
                        // The nav host view is only checked for presence and is not passed to the
                        // binding.
                        return ImageTextBinding(layoutRoot, ivIcon, lbWelcome, layoutRoot)
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause so the listener is never added twice and fires only in the
        // foreground.
        controller.addOnDestinationChangedListener(navListener)
    }

    override fun onPause() {
        super.onPause()
        controller.removeOnDestinationChangedListener(navListener)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // Both lateinit fields are read by onResume, onPause, runWithCallback and onBackCallback,
        // so this must run before them.
        navHostFragment = fragment as NavHostFragment
        controller = navHostFragment.navController
    }

    fun onBackCallback() {
        // The Boolean result is dropped, so an empty back stack leaves the screen unchanged.
        controller.popBackStack()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
