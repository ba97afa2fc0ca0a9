/*
 * Runs a sign-in screen. It builds its view binding by hand, checking ten views and keeping six of
 * them plus the root, and reads the open-profile flag from the launching intent. Four buttons are
 * routed through one click handler. Login passes the typed email and password, with the view
 * model, to a credentials coroutine, and the result returns through statusFlow, which
 * initListeners observes. The other buttons close this screen or open the forgot-password or
 * sign-up screens.
 */
package au.com.dortelio.ui.evvelin.login

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.z0_2
import androidx.viewbinding.ViewBindings
import au.com.dortelio.R
import au.com.dortelio.ui.evvelin.forgotpassword.ForgotPasswordActivity
import au.com.dortelio.ui.evvelin.signup.SignUpActivity
import app.binding2.ButtonsInputsBinding
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import coroutines.CoroutineLauncher
import app.login.loginWithCredentialsContinuation
import addtocart.ResultCallback

class LoginActivity :
    Hilt_LoginActivity<ButtonsInputsBinding>(),
    View.OnClickListener {

    /**
     * Written only in initViews. Per the listener comment below, it decides between opening the
     * account and returning RESULT_OK.
     */
    var openProfile: Boolean = false
    /**
     * Created lazily and kept across configuration changes. onClick passes this instance to the
     * login coroutine, and initListeners observes its statusFlow.
     */
    val viewModel: LoginViewModel by viewModels()

    // Inflates the layout and fails with the missing view's name if a required view is absent.
    override fun inflateBinding(): ButtonsInputsBinding {
        // Inflated with no parent and not attached, because the return below casts the root to
        // ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.activity_login, null, false)
        // id tracks the ID checked last, so a failed lookup leaves it naming the missing view. The
        // checks stop at the first absent one.
        var id = R.id.btn_back
        val backButton: MaterialButton? = ViewBindings.findChildViewById(view, id)
        if (backButton != null) {
            id = R.id.btn_forgot_your_password
            val forgotButton: MaterialButton? = ViewBindings.findChildViewById(view, id)
            if (forgotButton != null) {
                id = R.id.btn_login
                val loginButton: MaterialButton? = ViewBindings.findChildViewById(view, id)
                if (loginButton != null) {
                    id = R.id.btn_sign_up
                    val signUpButton: MaterialButton? = ViewBindings.findChildViewById(view, id)
                    if (signUpButton != null) {
                        id = R.id.edt_email
                        val emailInput: TextInputEditText? = ViewBindings.findChildViewById(view, id)
                        if (emailInput != null) {
                            id = R.id.edt_password
                            val passwordInput: TextInputEditText? = ViewBindings.findChildViewById(view, id)
                            if (passwordInput != null) {
                                id = R.id.layout_toolbar
                                val toolbar: View? = ViewBindings.findChildViewById(view, id)
                                if (toolbar != null) {
                                    na_2.b(toolbar)
                                    // The divider and the two text views are required to exist,
                                    // but they are not handed to the binding.
                                    id = R.id.line_space1
                                    if (ViewBindings.findChildViewById<MaterialDivider>(view, id) != null) {
                                        id = R.id.text_my_account_login
                                        if (ViewBindings.findChildViewById<MaterialTextView>(view, id) != null) {
                                            id = R.id.txt_new_customer
                                            if (ViewBindings.findChildViewById<MaterialTextView>(view, id) != null) {
                                                return ButtonsInputsBinding(
                                                    view as ConstraintLayout,
                                                    backButton,
                                                    forgotButton,
                                                    loginButton,
                                                    signUpButton,
                                                    emailInput,
                                                    passwordInput
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view through edt_password exists but layout_toolbar does not, id
        // is R.id.layout_toolbar and its resource name ends up in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // A missing intent or a missing extra both give false, which returns a successful login to
        // the caller.
        openProfile = intent?.getBooleanExtra("ext_open_profile", false) ?: false
    }

    override fun initListeners() {
        // A true result opens the customer's account (openProfile) or returns RESULT_OK to the
        // caller, and the screen finishes; an error shows its message.
        z0_2.a(viewModel.statusFlow).e(this, ResultCallback(9, this))
    }

    override fun initObservers() {
        // The four binding buttons share one listener. onClick tells them apart by view id, so the
        // field names here do not decide which action runs.
        binding.firstButton.setOnClickListener(this@LoginActivity)
        binding.thirdButton.setOnClickListener(this@LoginActivity)
        binding.secondButton.setOnClickListener(this@LoginActivity)
        binding.fourthButton.setOnClickListener(this@LoginActivity)
    }

    override fun onClick(view: View?) {

        // A null view, or an ID outside these four, matches no branch and does nothing.
        when (view?.id) {
            // No result is set on this path, so a caller waiting for one gets RESULT_CANCELED.
            R.id.btn_back -> finish()
            R.id.btn_login -> {
                // Both fields are read as Strings before launch, with no check for empty text
                // here, so empty values are passed on as they are.
                val email = binding.firstInput.text.toString()
                val password = binding.secondInput.text.toString()
                CoroutineLauncher.launch(
                    z0_2.j(viewModel),
                    null,
                    null,
                    { loginWithCredentialsContinuation(viewModel, email, password) },
                    3
                )
            }
            // This screen is not finished here and stays on the back stack, so leaving the
            // forgot-password screen returns to login.
            R.id.btn_forgot_your_password -> startActivity(
                Intent(
                    this,
                    ForgotPasswordActivity::class.java
                )
            )
            R.id.btn_sign_up -> {
                // Unlike the forgot-password path, this screen finishes after starting sign-up, so
                // going back from sign-up does not return to login.
                startActivity(Intent(this, SignUpActivity::class.java))
                finish()
            }


        }


    }
}
