/*
 * Lets the user set a new password or, when the intent asks for it, a new PIN, using the same two
 * input fields. initObservers reads the mode from the intent. In PIN mode it turns both fields
 * into numeric password inputs and swaps the hints and the toolbar title. It also wires the
 * confirm field's editor action and the clickText tap. validateAndSubmit checks the format for the
 * current mode, then checks that both entries match, and only then passes the value and mode to
 * the view model, whose events initListeners observes.
 */
package au.com.dortelio.ui.resetpassword

import addtocart.ResultCallback
import app.postdetail.EditorActionListener
import app.barchart.ClickDispatcher
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.asLiveData
import au.com.dortelio.ui.view.CustomTextView
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import app.dortelio.helper.AppHelper
import app.di.DrawableRes
import app.di.StringResources
import app.binding2.ActivityResetPasswordBinding

@AndroidEntryPoint
class ResetPasswordActivity : Hilt_ResetPasswordActivity<ActivityResetPasswordBinding>() {
    private val viewModel by viewModels<ResetPasswordViewModel>()

    /**
     * Set once in initObservers from the intent and read by validateAndSubmit to pick the rules
     * and messages.
     */
    private var isResetPassword: Boolean = false

    override fun inflateBinding(): ActivityResetPasswordBinding {
        return ActivityResetPasswordBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        viewModel.eventsReadOnly.asLiveData().observe(
            this,
            ResultCallback(3, this)
        )
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.Z as AppCompatImageButton).visibility = View.INVISIBLE
        (toolbarBinding.X as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
    }

    override fun initObservers() {
        // An absent extra defaults to true, so only an explicit false selects PIN mode.
        isResetPassword = intent.getBooleanExtra("intent_is_reset_password", true)

        // PIN mode: numeric password input limited to 10 digits
        if (!isResetPassword) with(binding) {
            val passwordInput = resetEdtPassword.inputView
            val confirmInput = resetEdtPasswordCfm.inputView
            passwordInput.setHint(StringResources.new_pin)
            confirmInput.setHint(StringResources.confirm_pin)
            passwordInput.inputType = InputType.TYPE_NUMBER_VARIATION_PASSWORD or InputType.TYPE_CLASS_NUMBER
            confirmInput.inputType = InputType.TYPE_NUMBER_VARIATION_PASSWORD or InputType.TYPE_CLASS_NUMBER
            // Moves the cursor to the end of any text already in each field.
            passwordInput.setSelection(passwordInput.text.length)
            confirmInput.setSelection(confirmInput.text.length)
            // Both fields share this one-filter array, which replaces any filters they had before.
            val fArray = arrayOfNulls<InputFilter>(1)
            fArray[0] = InputFilter.LengthFilter(10)
            passwordInput.filters = fArray
            confirmInput.filters = fArray
        }

        AppHelper.loadFeatureLogo(binding.rectangleImage, this)

        (toolbarBinding.E0 as CustomTextView).setText(
            if (isResetPassword) StringResources.reset_password else StringResources.reset_pin
        )

        binding.resetEdtPasswordCfm.inputView.setOnEditorActionListener(EditorActionListener(1, this))

        binding.clickText.setOnClickListener(ClickDispatcher(8, this))
    }

    fun validateAndSubmit() {
        if (isResetPassword) {
            // at least 8 characters with a digit and a symbol, no whitespace
            val pattern = Pattern.compile(
                "^(?=.*[0-9])"
                        + "(?=.*[!\"#\$%&'()*+,-./:;<=>?@^_`{|}~])(?=\\S+\$).{8,}\$"
            )
            // The match covers the whole text: for example "summer12!" (9 characters, a digit,
            // "!") passes, while "summer123" fails for lacking a symbol.
            val matcher = pattern.matcher(binding.resetEdtPassword.text.toString())
            if (!matcher.matches()) {
                showMessage(StringResources.password_wrong_format)
                return
            }
        } else {

            //not 4 digit
            if (!AppHelper.validateField(
                    binding.resetEdtPassword.text.length >= 4,
                    binding.resetEdtPassword.inputView
                )
            ) {
                // The new PIN needs at least 4 characters and the confirmation at least 6; a
                // failed check returns before the match test is reached.
                return
            }
            //not 6 digit
            if (!AppHelper.validateField(
                    binding.resetEdtPasswordCfm.text.length >= 6,
                    binding.resetEdtPasswordCfm.inputView
                )
            ) {
                return
            }
        }
        //password not matched

        if (binding.resetEdtPassword.text.toString() != binding.resetEdtPasswordCfm.text.toString()) {
            // The comparison is exact and case-sensitive, and it runs only after the mode's format
            // checks pass; the message shown follows the mode.
            showMessage(
                if (isResetPassword) StringResources.err_password_does_not_match else
                    StringResources.err_pin_does_not_match
            )
            return
        }
        viewModel.resetPassword(
            binding.resetEdtPassword.text.toString(),
            isResetPassword
        )
    }
}
