/*
 * Builds the feedback screen: it inflates the layout, checks that every required child view exists
 * and wraps the root, send button and message field in a ClickEditBinding. initData reads the
 * feedback type from the launching intent. initListeners observes the view model's state with this
 * activity as lifecycle owner. initObservers attaches the send click handler to the binding's
 * actionText. navigateToLoginScreen hides the keyboard only after the input field passes
 * AppHelper.validateField.
 */
package au.com.dortelio.ui.feedback

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.z0_2
import androidx.viewbinding.ViewBindings
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import app.binding2.ClickEditBinding
import app.barchart.ClickDispatcher
import com.google.android.gms.internal.ads.na_2
import dagger.hilt.android.AndroidEntryPoint
import app.dortelio.helper.AppHelper
import addtocart.ResultCallback as ActivityObserver
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.ui.click.UiUtils
import app.view.ViewProvider

@AndroidEntryPoint
class FeedbackActivity :
    Hilt_FeedbackActivity<ClickEditBinding>() {

    companion object {
        /**
         * Used when the intent carries no "intent_feedback_type" extra.
         */
        const val DEFAULT_FEEDBACK_TYPE = 0
    }

    /**
     * Stays 0 until initData copies the intent extra into it.
     */
    var feedbackType: Int = 0
    val viewModel: FeedbackViewModel by viewModels()

    /**
     * Checks the required views one at a time, in layout order. The first one that is missing ends
     * the chain, and its id is the one reported. For example, if the send button is found but the
     * message field is not, viewId still holds feedback_edt_msg when the exception is built. The
     * banner container and toolbar must exist but are not stored in the binding.
     */
    override fun inflateBinding(): ClickEditBinding {
        // Inflated with no parent and without attaching, so the returned view is the layout's own
        // root, which is later cast to RelativeLayout.
        val view = layoutInflater.inflate(LayoutRes.activity_feedback, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var viewId = ViewIds.feedback_btn_send
        val sendButton: CustomClickTextView? = ViewBindings.findChildViewById(view, viewId)
        if (sendButton != null) {
            viewId = ViewIds.feedback_edt_msg
            val messageField: CustomEditText? = ViewBindings.findChildViewById(view, viewId)
            if (messageField != null) {
                viewId = ViewIds.fragment_banner_ads
                if (ViewBindings.findChildViewById<FragmentContainerView>(view, viewId) != null) {
                    viewId = ViewIds.layout_toolbar
                    val toolbar: View? = ViewBindings.findChildViewById(view, viewId)
                    if (toolbar != null) {
                        na_2.b(toolbar)
                        return ClickEditBinding(view as RelativeLayout, sendButton, messageField)
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so viewId names exactly the view that failed.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun navigateToLoginScreen() {
        // If validation fails, the method returns with nothing else done and the keyboard stays
        // open.
        if (!AppHelper.validateField(
                true,
                getBinding().inputField
            )
        ) {
            return
        }
        AppHelper.hideKeyboard(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        UiUtils.setAdjustResize(this)
        // A missing extra yields DEFAULT_FEEDBACK_TYPE, 0.
        feedbackType =
            intent.getIntExtra(
                "intent_feedback_type",
                DEFAULT_FEEDBACK_TYPE
            )

    }

    override fun initListeners() {
        z0_2.a(viewModel.state).e(this, ActivityObserver(25, this))
    }

    override fun hideKeyboardAndFinish() {
        super.hideKeyboardAndFinish()
        // Runs after the base behaviour. If no view has focus, there is no window token to use and
        // nothing more is hidden here.
        currentFocus?.let { view ->
            val inputManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // A flag of 0 asks for a plain hide with no extra conditions.
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()

        // Hide action button
        (getToolbarBinding().actionButton as AppCompatImageButton).visibility = View.INVISIBLE

        // Set title
        (getToolbarBinding().titleText as CustomTextView).setText(StringResources.give_feedback)

        // Set icon
        (getToolbarBinding().backButton as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
    }

    override fun initObservers() {
        // Setup click
        getBinding().actionText.setOnClickListener(ClickDispatcher(29, this))
    }
}
