/*
 * Sign-up screen: binds a form with first name, last name, email and password fields, and sends
 * three buttons through one onClick. Sign up reads the four fields and launches the view model's
 * SignUpJob in the view model's scope. The outcome comes back on the view model's events and
 * messages flows, which initListeners observes with ResultCallback objects built from the same
 * arguments. Login swaps this screen for LoginActivity, and back just closes it.
 */
package au.com.dortelio.ui.evvelin.signup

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
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import coroutines.CoroutineLauncher
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityLoginFormBinding
import app.di.LayoutRes
import app.di.ViewIds
import app.signup.work.SignUpJob
import addtocart.ResultCallback
import app.view.ViewProvider

@AndroidEntryPoint
class SignUpActivity :
    Hilt_SignUpActivity<ActivityLoginFormBinding>(), View.OnClickListener {
    /**
     * Created lazily on first access and scoped to this activity, so it outlives configuration
     * changes.
     */
    private val viewModel: SignUpViewModel by viewModels()

    // Binds the views by hand and reports the first one missing from the layout.
    override fun inflateBinding(): ActivityLoginFormBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_sign_up, null, false)
        // Each lookup first stores its id here, so the exception below names the first view the
        // layout lacks.
        var id = ViewIds.btn_back
        val btnBack = ViewBindings.findChildViewById(view, id) as MaterialButton?
        if (btnBack != null) {
            id = ViewIds.btn_login
            val btnLogin = ViewBindings.findChildViewById(view, id) as MaterialButton?
            if (btnLogin != null) {
                id = ViewIds.btn_sign_up
                val btnSignUp = ViewBindings.findChildViewById(view, id) as MaterialButton?
                if (btnSignUp != null) {
                    id = ViewIds.edt_email
                    val edtEmail = ViewBindings.findChildViewById(view, id) as TextInputEditText?
                    if (edtEmail != null) {
                        id = ViewIds.edt_first_name
                        val edtFirstName = ViewBindings.findChildViewById(view, id) as TextInputEditText?
                        if (edtFirstName != null) {
                            id = ViewIds.edt_last_name
                            val edtLastName = ViewBindings.findChildViewById(view, id) as TextInputEditText?
                            if (edtLastName != null) {
                                id = ViewIds.edt_password
                                val edtPassword = ViewBindings.findChildViewById(view, id) as TextInputEditText?
                                if (edtPassword != null) {
                                    id = ViewIds.layout_toolbar
                                    val layoutToolbar = ViewBindings.findChildViewById<View>(view, id)
                                    if (layoutToolbar != null) {
                                        na_2.b(layoutToolbar)
                                        id = ViewIds.line_space1
                                        // The divider and the labels below are checked only for
                                        // presence and are not kept in the binding, so a layout
                                        // without any of them fails inflation even though no code
                                        // here uses them.
                                        if ((ViewBindings.findChildViewById(view, id) as MaterialDivider?) != null) {
                                            id = ViewIds.text_create_an_account
                                            if ((ViewBindings.findChildViewById(view, id) as MaterialTextView?) != null) {
                                                id = ViewIds.txt_already_account
                                                if ((ViewBindings.findChildViewById(view, id) as MaterialTextView?) != null) {
                                                    id = ViewIds.txt_email
                                                    if ((ViewBindings.findChildViewById(view, id) as MaterialTextView?) != null) {
                                                        id = ViewIds.txt_first_name
                                                        if ((ViewBindings.findChildViewById(view, id) as MaterialTextView?) != null) {
                                                            id = ViewIds.txt_last_name
                                                            if ((ViewBindings.findChildViewById(view, id) as MaterialTextView?) != null) {
                                                                id = ViewIds.txt_password
                                                                if ((ViewBindings.findChildViewById(view, id) as MaterialTextView?) != null) {
                                                                    // The binding holds the root plus seven views: three
                                                                    // buttons and four edit fields, in the constructor's
                                                                    // order.
                                                                    return ActivityLoginFormBinding(
                                                                        view as ConstraintLayout,
                                                                        btnBack,
                                                                        btnLogin,
                                                                        btnSignUp,
                                                                        edtEmail,
                                                                        edtFirstName,
                                                                        edtLastName,
                                                                        edtPassword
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
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    public override fun initObservers() {
        // All three buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        binding.btnBack.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.btnSignUp.setOnClickListener(this)
    }

    public override fun initListeners() {
        // Both steps show loading and errors; the stored login after sign-up closes the screen.
        z0_2.a(viewModel.messages).e(this, ResultCallback(21, this))
        // Both flows are observed in the same way, so the sign-up request and the login that
        // follows it each report through a callback built from the same arguments.
        z0_2.a(viewModel.events).e(this, ResultCallback(21, this))
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        val id = v?.id
        when (id) {
            ViewIds.btn_back -> {
                finish()
            }

            ViewIds.btn_login -> {
                startActivity(Intent(Intent(this, LoginActivity::class.java)).apply {
                    // Passes false here, whereas the welcome screen passes true for the same
                    // extra.
                    putExtra("ext_open_profile", false)
                })
                // Finishing removes sign-up from the back stack, so leaving LoginActivity does not
                // return here.
                finish()
            }

            ViewIds.btn_sign_up -> {
                val value = viewModel
                // The fields are read at click time with no trimming or checks, so empty text is
                // passed on as empty strings.
                val firstName = binding.edtFirstName.text.toString()
                val lastName = binding.edtLastName.text.toString()
                val email = binding.edtEmail.text.toString()
                val password = binding.edtPassword.text.toString()
                // runs the sign-up request in the view model's scope
                CoroutineLauncher.launch(
                    z0_2.j(value),
                    null,
                    null,
                    { value.SignUpJob(email, password, firstName, lastName) },
                    3
                )
            }
        }
    }
}
