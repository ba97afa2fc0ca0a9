/*
 * Handles the keyboard's action key for several screens. The mode picks a handler, which casts the
 * target to the matching screen type and submits that screen's input only when the action is
 * IME_ACTION_DONE. Modes 0 to 5 map to comment, password reset, public-mode PIN, post view
 * comment, forgot password and search, and any other mode submits a PIN. The target must be the
 * type its mode expects, or the cast throws.
 */
package app.postdetail

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.attendance2.PinFragment
import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.postdetails.PostDetailActivity
import au.com.dortelio.ui.publicmode.PublicModeHomeFragment
import au.com.dortelio.ui.resetpassword.ResetPasswordActivity
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.postview.PostView
import au.com.dortelio.ui.view.searchview.SearchView
import forgotpassword.ForgotPasswordFragment

class EditorActionListener(
    val mode: Int,
    val target: Any,
) : TextView.OnEditorActionListener {

    private fun handleCommentAction(actionId: Int): Boolean {
        val done = actionId == EditorInfo.IME_ACTION_DONE

        if (done) (target as PostDetailActivity).submitComment()

        // Returning false leaves the action unconsumed, so the system still applies its default
        // handling for the key.
        return false
    }

    private fun handlePinAction(actionId: Int): Boolean {
        val done = actionId == EditorInfo.IME_ACTION_DONE

        if (done) (target as PinFragment).submitPin()

        return false
    }

    private fun handlePublicModePinAction(actionId: Int): Boolean {
        val done = actionId == EditorInfo.IME_ACTION_DONE

        if (done) (target as PublicModeHomeFragment).submitPin()

        return false
    }

    private fun handlePasswordAction(actionId: Int): Boolean {
        val done = actionId == EditorInfo.IME_ACTION_DONE

        if (done) (target as ResetPasswordActivity).validateAndSubmit()

        return false
    }

    private fun handleForgotPasswordAction(actionId: Int): Boolean {
        val done = actionId == EditorInfo.IME_ACTION_DONE

        if (done) (target as ForgotPasswordFragment).forgotSubmitViaEditorAction()

        return false
    }

    private fun handleFilterAction(actionId: Int): Boolean {
        val done = actionId == EditorInfo.IME_ACTION_DONE

        if (done) with(target as SearchView) {
            callback?.onSearch(mBinding.searchViewEdtSearch.text.toString())
        }

        // Unlike the plain submit handlers, this returns true on Done, consuming the action so no
        // default handling follows.
        return done
    }

    private fun handleCustomCommentAction(v: TextView?, actionId: Int): Boolean {
        val done = actionId == EditorInfo.IME_ACTION_DONE

        if (done) with(target as PostView) {
            binding.run {
                // Any checked radio option is cleared before the typed text is validated and sent.
                radioGroup.clearCheck()
            }

            val commentValid =
                AppHelper.validateField(required = true, v as EditText)

            if (commentValid) {
                // Surrounding whitespace is trimmed before the text is passed on as the query.
                val query = v.text.trim().toString()
                notifyPostAction(query = query)
            }

        }

        return done
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (mode) {
            0 -> handleCommentAction(actionId)
            1 -> handlePasswordAction(actionId)
            2 -> handlePublicModePinAction(actionId)
            3 -> handleCustomCommentAction(v, actionId)
            4 -> handleForgotPasswordAction(actionId)
            5 -> handleFilterAction(actionId)
            else -> handlePinAction(actionId)
        }
    }
}
