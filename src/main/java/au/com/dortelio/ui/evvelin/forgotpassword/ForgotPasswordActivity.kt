/*
 * Runs a screen that sends a typed email address to a request coroutine. It builds its view
 * binding by hand from the inflated layout, and one click handler serves the back and continue
 * buttons. The request's outcome does not come back to onClick. It arrives through the view
 * model's statusFlow, which initListeners observes with this activity as the owner.
 */
package au.com.dortelio.ui.evvelin.forgotpassword

import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.z0_2
import androidx.viewbinding.ViewBindings
import au.com.dortelio.R
import app.binding2.ButtonFormBinding
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import app.forgotpassword.ForgotPasswordRequestCoroutine
import addtocart.ResultCallback
import coroutines.CoroutineLauncher

class ForgotPasswordActivity :
    Hilt_ForgotPasswordActivity<ButtonFormBinding>(),
    View.OnClickListener {

    /**
     * Created lazily on first access and kept across configuration changes. onClick hands this
     * same instance to the request coroutine, and initListeners observes its statusFlow.
     */
    val viewModel: ForgotPasswordViewModel by viewModels()

    // Inflates the layout and fails with the missing view's name if a required view is absent.
    override fun inflateBinding(): ButtonFormBinding {
        // With no parent and attachToRoot false, the root view comes back detached, and the return
        // below casts it to ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.activity_forgot_password, null, false)
        // id always holds the ID checked last, so when a lookup fails the exception below names
        // that view; the checks run in this fixed order and stop at the first one that is absent.
        var id = R.id.btn_back
        val backButton: MaterialButton? = ViewBindings.findChildViewById(view, id)
        if (backButton != null) {
            id = R.id.btn_continue
            val continueButton: MaterialButton? = ViewBindings.findChildViewById(view, id)
            if (continueButton != null) {
                id = R.id.edt_email
                val emailInput: TextInputEditText? = ViewBindings.findChildViewById(view, id)
                if (emailInput != null) {
                    id = R.id.layout_toolbar
                    val toolbar: View? = ViewBindings.findChildViewById(view, id)
                    if (toolbar != null) {
                        na_2.b(toolbar)
                        id = R.id.line_space1
                        // The divider and the two text views must be present, but they are not
                        // passed into the binding.
                        if (ViewBindings.findChildViewById<MaterialDivider>(view, id) != null) {
                            id = R.id.text_forgot_password
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, id) != null) {
                                id = R.id.txt_description
                                if (ViewBindings.findChildViewById<MaterialTextView>(view, id) != null) {
                                    return ButtonFormBinding(
                                        view as ConstraintLayout,
                                        backButton,
                                        continueButton,
                                        emailInput
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check failed. For example, with btn_back and btn_continue present
        // but edt_email absent, id is R.id.edt_email and its resource name ends up in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListeners() {
        // A successful request shows its toast and closes the screen; an error shows its message.
        z0_2.a(viewModel.statusFlow).e(this, ResultCallback(7, this))
    }

    override fun initObservers() {
        // Both buttons share one listener, and onClick tells them apart by view id, not by which
        // binding field they came from.
        binding.positiveButton.setOnClickListener(this@ForgotPasswordActivity)
        binding.negativeButton.setOnClickListener(this@ForgotPasswordActivity)
    }

    override fun onClick(view: View?) {

        // A null view, or an ID other than these two, falls through and does nothing.
        when (view?.id) {
            R.id.btn_back -> finish()
            R.id.btn_continue -> {
                // Null text or an empty string sends nothing and shows nothing. Text made only of
                // spaces counts as non-empty and is sent.
                if (binding.inputField.text?.isNotEmpty() == true) {
                    // The email is copied to a String before launch, so edits made while the
                    // request runs do not change what is sent.
                    val email = binding.inputField.text.toString()
                    CoroutineLauncher.launch(
                        z0_2.j(viewModel),
                        null,
                        null,
                        { ForgotPasswordRequestCoroutine(viewModel, email).run() },
                        3
                    )
                }
            }


        }
    }
}
