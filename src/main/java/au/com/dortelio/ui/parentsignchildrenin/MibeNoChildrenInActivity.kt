/*
 * Hosts a navigation graph for a sign-in/out screen and starts by fetching today's children
 * through the view model. inflateBinding checks the toolbar and navigation host, and initData then
 * picks up the NavHostFragment and its controller and starts the fetch. initListeners reacts to
 * the view model's message strings: it finishes the screen, warns about a wrong password, or asks
 * the currently shown MibeNoChildFragment to reload child permissions. navHostFragment is lateinit
 * and must be set by initData before any message can lead to navigateToLoginScreen.
 */
package au.com.dortelio.ui.parentsignchildrenin

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import au.com.dortelio.ui.view.CustomTextView
import app.util.ViewWrapper
import com.google.android.gms.internal.ads.na_2
import dagger.hilt.android.AndroidEntryPoint
import app.util.DateFormatUtils
import androidx.navigation.NavController
import androidx.viewbinding.ViewBindings
import au.com.dortelio.R
import java.util.Date
import report.ui.ReportCallback

@AndroidEntryPoint
class MibeNoChildrenInActivity : Hilt_MibeNoChildrenInActivity<ViewWrapper>() {

    lateinit var navHostFragment: NavHostFragment
    lateinit var navController: NavController
    private val viewModel by viewModels<MibeNoChildViewModel>()

    override fun inflateBinding(): ViewWrapper {
        // Checks the toolbar first and then nav_host_fragment. The first missing view is named in
        // the thrown message; for example, a missing nav host reports nav_host_fragment. Only the
        // root LinearLayout is wrapped.
        val view = layoutInflater.inflate(R.layout.activity_parent_sign_children_in, null, false)
        // Holds the id being looked up so that a missing view can be reported by name
        var missingId = R.id.layout_toolbar
        val toolbarView = ViewBindings.findChildViewById<View>(view, missingId)
        if (toolbarView != null) {
            na_2.b(toolbarView)
            missingId = R.id.nav_host_fragment
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, missingId) != null) {
                return ViewWrapper(view as LinearLayout)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The cast throws if no fragment with this id is found, so the layout holding the nav host
        // must already be attached when this runs.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        showProgress()
        // Today's date from the device clock, formatted as a four-digit year, two-digit month and
        // two-digit day, is passed to the fetch.
        val attendanceDate = DateFormatUtils.format(Date(System.currentTimeMillis()), "yyyy-MM-dd")
        viewModel.fetchChildren(attendanceDate)
    }

    override fun initListeners() {
        viewModel.children.asLiveData().observe(this, ReportCallback(2, this))
        // Matching is case-insensitive. A null message matches no constant, and any other string
        // falls through every check with no effect.
        viewModel.message.asLiveData().observe(this) {
            if ((it as String?).equals(EMPTY_CHILD_DATA, true)) {
                toast(R.string.text_empty_data, length = Toast.LENGTH_SHORT)
                hideKeyboardAndFinish()
                return@observe
            }
            if (it.equals(PASSWORD_VERIFIED, true)) {
                // A verified password waits 500 ms before reloading permissions, whereas an
                // expired token on the next check reloads them at once.
                window.decorView.postDelayed({ navigateToLoginScreen() }, 500L)
                return@observe
            }
            if (it.equals(PASSWORD_NOT_VERIFIED, true)) {
                toast(R.string.text_wrong_password, length = Toast.LENGTH_SHORT)
                return@observe
            }
            if (it.equals(ACCESS_TOKEN_EXPIRED, true)) {
                navigateToLoginScreen()
                return@observe
            }
        }
    }

    override fun hideKeyboardAndFinish() {
        finish()
    }

    override fun navigateToLoginScreen() {
        // Only acts when the current destination is a MibeNoChildFragment; otherwise this does
        // nothing.
        val mibeNoChildrenFragment = navHostFragment.childFragmentManager.primaryNavigationFragment
        if (mibeNoChildrenFragment is MibeNoChildFragment)
            mibeNoChildrenFragment.loadChildPermissions()
    }

    companion object {
        /** The messages the view model sends on message. */
        const val EMPTY_CHILD_DATA = "empty_child_data"
        const val PASSWORD_VERIFIED = "password_verified"
        const val PASSWORD_NOT_VERIFIED = "password_not_verified"
        const val ACCESS_TOKEN_EXPIRED = "access_token_expired"
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.X as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.X as AppCompatImageButton).visibility = View.VISIBLE
        (toolbarBinding.E0 as CustomTextView).text = getString(R.string.sign_in_out)
        (toolbarBinding.Z as AppCompatImageButton).apply {
            // The second button is made visible, and its red tint applies to every view state.
            visibility = View.VISIBLE
            imageTintList = ColorStateList.valueOf(Color.RED)
            setImageResource(R.drawable.ic_add_medication)
        }
    }
}
