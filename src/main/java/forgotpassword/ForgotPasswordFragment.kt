/*
 * Handles the forgot-password screen: it inflates the layout, checks that each required child view
 * is present and builds the binding from the root, the submit button and the e-mail field. The
 * keyboard action on the e-mail field and the submit button both call forgotSubmitViaEditorAction.
 * That method stops on blank input and otherwise starts forgotSubmitCoroutine in the view model's
 * scope. The view model's state flow is observed as LiveData by ForgotPasswordObserver.
 */
package forgotpassword

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import au.com.dortelio.ui.forgotpassword.ForgotViewModel
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.DrawableEditText
import com.google.android.gms.internal.ads.na_2
import app.binding2.DrawableEditBinding
import kotlinx.coroutines.launch
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.dortelio.helper.AppHelper.isNotBlank

class ForgotPasswordFragment : BaseBindingFragment<DrawableEditBinding>() {
    private val forgotViewModel: ForgotViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DrawableEditBinding {
        val inflated = inflater.inflate(LayoutRes.fragment_forgot_password, container, false)
        // Id of the view being looked up, reported when it is missing
        var id = ViewIds.forgot_btn_submit
        val forgotBtnSubmit = ViewBindings.findChildViewById(inflated, id) as CustomClickTextView?
        if (forgotBtnSubmit != null) {
            id = ViewIds.forgot_edt_email
            val forgotEdtEmail = ViewBindings.findChildViewById(inflated, id) as DrawableEditText?
            if (forgotEdtEmail != null) {
                id = ViewIds.forgot_lb_msg
                // The message label and the logo are only checked for presence and are not kept in
                // the binding.
                if ((ViewBindings.findChildViewById(inflated, id) as CustomTextView?) != null) {
                    id = ViewIds.layout_toolbar
                    val layoutToolbar: View? = ViewBindings.findChildViewById(inflated, id)
                    if (layoutToolbar != null) {
                        na_2.b(layoutToolbar)
                        id = ViewIds.login_imv_logo
                        if ((ViewBindings.findChildViewById(inflated, id) as CustomImageButton?) != null) {
                            return DrawableEditBinding(inflated as RelativeLayout, forgotBtnSubmit, forgotEdtEmail)
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and id still holds the view that was missing; if
        // forgot_edt_email is absent, the message names that id.
        throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(id))
    }

    override fun onInitView() {
        super.onInitView()
        // The listener returns true for every editor action, whatever its action id, so each one
        // is treated as handled and starts a submit.
        binding!!.drawableEditText.inputView.setOnEditorActionListener { _, _, _ -> forgotSubmitViaEditorAction(); true }
    }

    override fun onInitFlows() {
        // Observing with viewLifecycleOwner ties delivery to the fragment's view, not to the
        // fragment.
        forgotViewModel.state.asLiveData().observe(viewLifecycleOwner, ForgotPasswordObserver(this))
    }

    override fun bindToolbarButtons() {
        // The parent setup runs first so that the back, title and icon values set below take its
        // place.
        super.bindToolbarButtons()
        (getToolbarBinding().toolbarBack as AppCompatImageButton).visibility = View.INVISIBLE
        (getToolbarBinding().toolbarTitle as CustomTextView).setText(StringResources.title_for_got_password)
        (getToolbarBinding().toolbarIcon as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
    }

    override fun onInitListeners() {
        binding!!.clickText.setOnClickListener { forgotSubmitViaEditorAction() }
    }

    /** Sends the reset request for the entered e-mail once the input passes validation. */
    fun forgotSubmitViaEditorAction() {
        // Blank input ends here and no request is sent.
        if (!isNotBlank(binding!!.drawableEditText.inputView)) {
            return
        }
        val vm = forgotViewModel
        val email = binding!!.drawableEditText.text!!
        // The request runs in viewModelScope, so it ends with the view model rather than with the
        // fragment's view.
        vm.viewModelScope.launch { forgotSubmitCoroutine(vm, email) }
    }
}
