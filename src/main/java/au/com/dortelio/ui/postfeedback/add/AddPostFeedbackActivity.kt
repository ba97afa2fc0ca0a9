/*
 * Collects a feedback comment for one post and submits it through the view model. initObservers
 * reads the post id from the "intent_post_media" extra into postId, and closes the screen when
 * that extra is missing or empty. navigateToLoginScreen validates and trims the text field, then
 * passes the id and text to createPostFeedback. The view model's events flow is turned into
 * LiveData and handled by ResultCallback, tied to this activity's lifecycle.
 */
package au.com.dortelio.ui.postfeedback.add

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.asLiveData
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.view.CustomTextView
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.TextInputBinding
import app.dortelio.helper.AppHelper
import app.di.DrawableRes
import app.di.StringResources
import extensions.trimValue
import addtocart.ResultCallback
import app.postfeedbackadd.createPostFeedback

@AndroidEntryPoint
class AddPostFeedbackActivity : Hilt_AddPostFeedbackActivity<TextInputBinding>() {

    companion object {
        internal const val defaultValue = 0
    }

    /**
     * Set only by initObservers; reading it before that throws
     * UninitializedPropertyAccessException, so submission must come after initObservers has run.
     */
    lateinit var postId: String
    private val viewModel by viewModels<AddPostFeedbackViewModel>()

    override fun inflateBinding() = TextInputBinding.inflate(layoutInflater)

    override fun initListeners() {
        // Recorded: an alert, then the screen closes with the feedback as its result (ResultCallback 2)
        viewModel.eventsFlow.asLiveData().observe(this, ResultCallback(2, this))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.ivBack as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding.ivAdd as AppCompatImageButton).setImageResource(DrawableRes.ic_action_send)
        (toolbarBinding.tvTitle as CustomTextView).setText(StringResources.feedback)
    }

    override fun navigateToLoginScreen() {
        // Returns without submitting when validateField rejects the field, so nothing reaches the
        // view model.
        if (!AppHelper.validateField(true, binding.inputText)) return
        val comments = binding.inputText.trimValue()
        viewModel.createPostFeedback(postId, comments)
    }

    override fun initObservers() {
        val stringExtra = intent.getStringExtra("intent_post_media")
        if (!stringExtra.isNullOrEmpty()) {
            postId = stringExtra
            return
        }
        finish()
    }
}
