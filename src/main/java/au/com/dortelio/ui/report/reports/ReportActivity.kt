/*
 * Shows reports to non-parent users and hands supported report fragments off to their own detail
 * activities. initObservers sends users whose stored type is empty or "parent" to the main
 * activity. Otherwise it requests notification permission on Android 13 and later, wires a toolbar
 * click and asks the view model for reports. initListeners observes the reports flow for the
 * activity's lifecycle. In navigateToLoginScreen, the fragment in the container decides between
 * opening a detail activity and popping the back stack, or only clearing the title.
 */
package au.com.dortelio.ui.report.reports

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import au.com.dortelio.ui.telrifen.NappyDetailActivity
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsActivity
import au.com.dortelio.ui.sunscreendetail.SunscreenDetailActivity
import au.com.dortelio.ui.temperaturedetails.CybeVikActivity
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import app.ui.BaseFragment
import app.dortelio.helper.AppHelper
import app.di.DrawableRes
import app.di.ViewIds
import app.ui.click.ClickHandler
import app.childcare.NappyReportFragment
import report.ui.ReportCallback
import app.ralbelia.CalvoTorFragment
import app.base.fragment.SunscreenFragment
import app.util.ActivityReportBinding
import app.jaltenia.JalteNiaFragment

@AndroidEntryPoint
class ReportActivity : Hilt_ReportActivity<ActivityReportBinding>() {
    private val viewModel by viewModels<ReportsViewModel>()
    // The answer is not read: notifications simply show once the permission is granted.
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {}
    var reportList: List<Any>? = null

    override fun inflateBinding(): ActivityReportBinding {
        return ActivityReportBinding.inflate(layoutInflater)
    }

    override fun runWithCallback(onLaunch: OnBackPressedCallback) {
        // The extra defaults to false, so only launches that set it to true replace the normal
        // back handling with a jump to the main activity.
        if (intent.getBooleanExtra("intent_open_from_push", false)) {
            AppHelper.startMainActivity(this)
        } else super.runWithCallback(onLaunch)
    }

    override fun hideKeyboardAndFinish() {
        // Going through the dispatcher lets any registered back callbacks run instead of finishing
        // the activity directly.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun navigateToLoginScreen() {
        // A null result returns quietly; a container fragment that is not a BaseFragment makes
        // this cast throw.
        val currentFragment =
            supportFragmentManager.findFragmentById(ViewIds.activity_container) as BaseFragment<*>?
                ?: return

        // Four report fragment types each open their matching detail activity and then pop the
        // back stack; any other BaseFragment stays and has its title reset with null.
        when (currentFragment) {
            is NappyReportFragment -> {
                startActivity(
                    Intent(
                        this,
                        NappyDetailActivity::class.java
                    )
                )
                popBackStack(true)
            }

            is SunscreenFragment -> {

                startActivity(
                    Intent(
                        this,
                        SunscreenDetailActivity::class.java
                    )
                )
                popBackStack(true)
            }

            is CalvoTorFragment -> {
                startActivity(
                    Intent(
                        this,
                        CalvoTorDetailsActivity::class.java
                    )
                )
                popBackStack(true)
            }

            is JalteNiaFragment -> {
                startActivity(
                    Intent(this, CybeVikActivity::class.java)
                )
                popBackStack(true)
            }

            else -> {
                currentFragment.onTitleChanged(null)
            }
        }
    }

    override fun initListeners() {
        viewModel.reports.asLiveData().observe(this, ReportCallback(0, this))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        with(toolbarBinding) {
            (X as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
            (Z as AppCompatImageButton).visibility = View.INVISIBLE
        }
    }

    override fun initObservers() {
        // A missing preferences object or a missing key both give an empty string here, and the
        // check below treats that like a parent; the match ignores case, so "Parent" is redirected
        // too.
        val userType = AppHelper.prefs?.getString("pref_user_type", "").orEmpty()
        when {
            userType.isEmpty() ||
                    userType.equals("parent", ignoreCase = true) -> {
                AppHelper.startMainActivity(this)
                // Returning here skips the permission request, the toolbar listener and the report
                // load.
                return
            }
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The array holds one permission, and break stops after the first launch, so at most
            // one request is made per start.
            for (permission in arrayOf(Manifest.permission.POST_NOTIFICATIONS)) if (
                ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                break
            }
        }
        (toolbarBinding.M as AppCompatImageButton).setOnClickListener(ClickHandler(5, this))
        viewModel.getReports()
    }

}
