/*
 * Welcome screen offering automatic or manual login. Automatic login launches
 * WelcomeEvvelinSetupSuspend in the view model's scope, and its outcome arrives on
 * viewModel.messages, which initListeners observes through a ResultCallback. Manual login, and the
 * button listener inside the login-failed dialog, both open LoginActivity with "ext_open_profile"
 * set to true and then finish this screen. showLoginFailedDialog is static and takes the activity
 * as an argument.
 */
package au.com.dortelio.ui.evvelin.welcome

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.z0_2
import androidx.viewbinding.ViewBindings
import au.com.dortelio.ui.evvelin.login.LoginActivity
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import coroutines.CoroutineLauncher
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityWelcomeFamlyBinding
import app.dortelio.helper.AppHelper
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.view.ViewProvider
import app.welcome.WelcomeEvvelinSetupSuspend
import addtocart.ResultCallback

@AndroidEntryPoint
class WelcomeEvvelinActivity :
    Hilt_WelcomeEvvelinActivity<ActivityWelcomeFamlyBinding>(), View.OnClickListener {
    /**
     * Created lazily on first access and scoped to this activity.
     */
    private val viewModel: WelcomeEvvelinViewModel by viewModels()

    // Binds the views by hand and reports the first one missing from the layout.
    override fun inflateBinding(): ActivityWelcomeFamlyBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_welcome_evvelin, null, false)
        // Updated before each lookup, so a failed check leaves the missing view's id here for the
        // exception message.
        var id = ViewIds.btn_back
        val btnBack = ViewBindings.findChildViewById(view, id) as MaterialButton?
        if (btnBack != null) {
            id = ViewIds.btn_login_automatically
            val btnLoginAutomatically = ViewBindings.findChildViewById(view, id) as MaterialButton?
            if (btnLoginAutomatically != null) {
                id = ViewIds.btn_login_manually
                val btnLoginManually = ViewBindings.findChildViewById(view, id) as MaterialButton?
                if (btnLoginManually != null) {
                    id = ViewIds.layout_toolbar
                    val layoutToolbar = ViewBindings.findChildViewById<View>(view, id)
                    if (layoutToolbar != null) {
                        na_2.b(layoutToolbar)
                        id = ViewIds.line_space1
                        // The divider and the two texts must exist but are not kept, so only the
                        // root and the three buttons reach the binding.
                        if ((ViewBindings.findChildViewById(view, id) as MaterialDivider?) != null) {
                            id = ViewIds.text1
                            if ((ViewBindings.findChildViewById(view, id) as MaterialTextView?) != null) {
                                id = ViewIds.text_my_account_login
                                if ((ViewBindings.findChildViewById(view, id) as MaterialTextView?) != null) {
                                    return ActivityWelcomeFamlyBinding(
                                        view as ConstraintLayout,
                                        btnBack,
                                        btnLoginAutomatically,
                                        btnLoginManually
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, so no branch runs.
        val id = v?.id
        when (id) {
            ViewIds.btn_back -> {
                finish()
            }

            ViewIds.btn_login_automatically -> {
                val value = viewModel
                // runs the automatic login in the view model's scope
                CoroutineLauncher.launch(
                    z0_2.j(value),
                    null,
                    null,
                    WelcomeEvvelinSetupSuspend(value),
                    3
                )
            }

            ViewIds.btn_login_manually -> {
                val intent = Intent(this, LoginActivity::class.java)
                // Same extra and value as the login-failed dialog's listener, so both paths open
                // the login screen in the same way.
                intent.putExtra("ext_open_profile", true)
                startActivity(intent)
                // Removes the welcome screen from the back stack once the login screen is started.
                finish()
            }
        }
    }

    override fun initListeners() {
        // An error shows the login-failed dialog; the logged-in customer opens the account screen.
        z0_2.a(viewModel.messages).e(this, ResultCallback(23, this))
    }

    override fun initObservers() {
        // One listener object serves all three buttons, and onClick tells them apart by view id.
        binding.btnBack.setOnClickListener(this)
        binding.btnLoginManually.setOnClickListener(this)
        binding.btnLoginAutomatically.setOnClickListener(this)
    }

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * JvmStatic also exposes this as a static method on the activity class to Java callers.
         */
        @JvmStatic
        fun showLoginFailedDialog(activity: WelcomeEvvelinActivity) {
            // Clears the progress indicator before the dialog appears, so it does not stay behind
            // the alert.
            activity.dismissProgress()
            // The title and one of the button texts both come from StringResources.login. The
            // templates only wrap each getString result, leaving the text unchanged.
            AppHelper.showAlert(
                activity,
                "${activity.getString(StringResources.login)}",
                "${activity.getString(StringResources.msg_login_automatically_failed)}",
                "${activity.getString(StringResources.login)}",
                "${activity.getString(StringResources.ok)}",
                DialogInterface.OnClickListener { _, _ ->
                    val intent = Intent(activity, LoginActivity::class.java)
                    // Matches the manual-login branch of onClick: the same extra and value, then
                    // finish.
                    intent.putExtra("ext_open_profile", true)
                    activity.startActivity(intent)
                    activity.finish()
                },
                null,
                true
            )
        }
    }
}
