/*
 * Lists the feedback already left on one post and opens the add screen for a new entry. initData
 * takes the post id and a serialized list of CommentModel from the launching intent, and closes
 * the screen when the id is missing. It then shows either the empty-state text or a recycler view
 * backed by a MultiTypeAdapter over a copy of the list. navigateToLoginScreen sends the post id to
 * AddPostFeedbackActivity through a result launcher, and a successful result there closes this
 * screen with RESULT_OK as well.
 */
package au.com.dortelio.ui.postfeedback.list

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackActivity
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.ListWithTitleBinding
import app.feedback.MultiTypeAdapter as PostFeedbackAdapter
import java.io.Serializable
import app.di.ColorRes
import app.di.DrawableRes
import app.di.StringResources

@AndroidEntryPoint
class PostFeedbacksActivity : Hilt_PostFeedbacksActivity<ListWithTitleBinding>() {

    companion object {
        internal const val defaultValue = 0
    }

    lateinit var postId: String
    /**
     * Stays null when the intent carries no "intent_post_feedbacks" extra.
     */
    var feedbacks: List<CommentModel>? = null

    override fun inflateBinding() =
        ListWithTitleBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        val stringExtra = intent.getStringExtra("intent_post_media")
        if (stringExtra.isNullOrEmpty()) {
            finish()
            return
        }
        postId = stringExtra
        // The typed getSerializableExtra overload exists only from API 33; older devices use the
        // untyped call.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("intent_post_feedbacks", Serializable::class.java)
        } else {
            intent.getSerializableExtra("intent_post_feedbacks")
        }
        // Unchecked cast: a missing extra stays null, and the empty check below treats null and an
        // empty list the same way.
        feedbacks = serializable as List<CommentModel>?
        if (feedbacks.isNullOrEmpty()) {
            binding.txtEmpty.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.txtEmpty.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            val dividerColor = ColorRes.upload_edt_hint
            val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
            val recyclerView = binding.recyclerView
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = manager
            // A divider is added only when the colour id is positive. Its orientation is read from
            // the layout manager, so the lines follow the list direction.
            if (dividerColor > 0) {
                val decoration = MaterialDividerItemDecoration(this, null, manager.orientation)
                decoration.setDividerColor(getColor(dividerColor))
                // No divider is drawn after the last feedback.
                decoration.isLastItemDecorated = false
                recyclerView.addItemDecoration(decoration)
            }
            // The list is copied into an ArrayList<Any> for the adapter. The !! cannot throw here
            // because this branch runs only when feedbacks is non-null and non-empty; feedbacks is
            // a mutable property, so it gets no smart cast.
            binding.recyclerView.adapter = PostFeedbackAdapter(this, ArrayList<Any>(feedbacks!!))
        }
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.ivBack as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding.ivAdd as AppCompatImageButton).setImageResource(DrawableRes.ic_action_add)
        (toolbarBinding.tvTitle as CustomTextView).setText(StringResources.feedback)
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity is started. On RESULT_OK this screen passes the success on to its own caller,
     * without data, and closes. Any other result code leaves the list open.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun navigateToLoginScreen() {
        // Uses the same "intent_post_media" key that AddPostFeedbackActivity reads in
        // initObservers; a different key would make that screen finish at once.
        val intent = Intent(this, AddPostFeedbackActivity::class.java).apply {
            putExtra("intent_post_media", postId)
        }
        launcher.launch(intent)
    }
}
