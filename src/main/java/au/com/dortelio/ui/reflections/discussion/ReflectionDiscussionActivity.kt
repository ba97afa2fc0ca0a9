/*
 * Shows one reflection discussion passed in through the launching intent and lets the user
 * comment, like, reply to comments, refresh and delete it. The discussion is read in initViews and
 * bound in initObservers, so the header, the comment list and every click handler depend on
 * initViews having stored it first. User actions go to ReflectionDiscussionViewModel. Its five
 * result flows are observed in initListeners, each through a ReflectionDiscussionResultHandler
 * that gets its own index from 0 to 4.
 */
package au.com.dortelio.ui.reflections.discussion

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.asLiveData

import app.reflection.adapter.MultiTypeListAdapter
import app.binding2.ProfileBinding
import extensions.getParcelable
import format.toDisplayDate as formatDate
import ne.ReflectionDiscussionResultHandler
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import app.di.DrawableRes
import app.di.StringResources
import app.ui.click.UiUtils

import au.com.dortelio.domain.model.ReflectionCommentModel
import au.com.dortelio.domain.model.ReflectionDiscussionModel
import au.com.dortelio.ui.view.CustomTextView

class ReflectionDiscussionActivity : Hilt_ReflectionDiscussionActivity<ProfileBinding>(),
    ItemClickListener {

    /**
     * Assigned only in initViews, from the intent. The comment, like and delete handlers read it
     * again at click time and do nothing when it is null.
     */
    var reflectionDiscussion: ReflectionDiscussionModel? = null
    var adapter: MultiTypeListAdapter? = null
    /**
     * Created lazily on first access and scoped to this activity, so the same instance survives
     * configuration changes.
     */
    val viewModel: ReflectionDiscussionViewModel by viewModels()

    /**
     * Only taps on comment items reach the view model; taps on any other item type are ignored.
     * The discussion must already be set, because its id is read with !!.
     */
    override fun onItemClick(item: Any?, view: View, position: Int) {
        if (item is ReflectionCommentModel)
            viewModel.addReply(
                discussionId = reflectionDiscussion!!.discussionId,
                commentId = item.id
            )
    }

    override fun inflateBinding(): ProfileBinding {
        return ProfileBinding.inflate(layoutInflater)
    }

    override fun initData(arguments: Bundle?) {
        UiUtils.setAdjustResize(this)
    }

    override fun initViews() {
        // The key must match the one the launching code stores the discussion under.
        reflectionDiscussion = intent?.getParcelable(
            "BUNDLE_REFLECTION_DISCUSSION",
            ReflectionDiscussionModel::class.java
        )
    }

    override fun initListeners() {
        // Each flow becomes LiveData tied to this activity's lifecycle. The second argument tells
        // the shared handler class which result stream it receives.
        viewModel.comments.asLiveData().observe(this, ReflectionDiscussionResultHandler(this, 0))
        viewModel.likes.asLiveData().observe(this, ReflectionDiscussionResultHandler(this, 1))
        viewModel.likers.asLiveData().observe(this, ReflectionDiscussionResultHandler(this, 2))
        viewModel.reflection.asLiveData().observe(this, ReflectionDiscussionResultHandler(this, 3))
        viewModel.error.asLiveData().observe(this, ReflectionDiscussionResultHandler(this, 4))
    }

    override fun bindToolbarClicks() {
        // super runs first, so the settings below override what the base toolbar setup applies.
        // INVISIBLE keeps the right button's space in the layout.
        super.bindToolbarClicks()
        (toolbarBinding.navIcon as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding.rightButton as AppCompatImageButton).visibility = View.INVISIBLE
        (toolbarBinding.titleText as CustomTextView).setText(StringResources.reflection)
    }

    override fun initObservers() {
        // When no discussion came with the intent, nothing here runs: no header, list or listeners
        // are set.
        reflectionDiscussion?.let {
            binding.countText.text = it.staffName
            binding.statusText.text = it.dateAdded?.formatDate(this)
            AppHelper.loadAvatar(this, binding.avatarView, it.staffId, "staff", false)
            binding.phoneText.text = it.content
            binding.emailText.text = it.likerIds.size.toString()
            binding.nameText.text = it.comments.size.toString()
            // Only the author of the discussion may delete it
            binding.backButton.visibility =
                if ((AppHelper.preferences?.getString("pref_user_id", "") ?: "") == it.staffId) View.VISIBLE else View.GONE
            // For likerIds [a, b], current user b sees the liked icon and user c sees the bordered
            // one. An empty list always shows the plain like icon.
            if (it.likerIds.isNotEmpty())
                binding.emailText.setCompoundDrawablesWithIntrinsicBounds(
                    if (it.likerIds.contains(AppHelper.preferences?.getString("pref_user_id", "") ?: "")) DrawableRes.ic_action_liked else DrawableRes.ic_action_like_border,
                    0,
                    0,
                    0
                )
            else
                binding.emailText.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableRes.ic_action_like,
                    0,
                    0,
                    0
                )
            // The activity is both the context and the item click listener, so taps in the list
            // arrive at onItemClick.
            adapter = MultiTypeListAdapter(this, this, it.comments)
            binding.recyclerView.adapter = adapter
            binding.moreButton.setOnClickListener {
                val discussion = reflectionDiscussion ?: return@setOnClickListener
                // Sends the input text as it is at click time, with no trimming or emptiness
                // check.
                viewModel.addComment(
                    discussion = discussion,
                    comment = binding.writeCommentInput.text.toString()
                )
            }
            binding.emailText.setOnClickListener {
                val discussion = reflectionDiscussion ?: return@setOnClickListener
                viewModel.toggleLike(discussion)
            }
            binding.refreshLayout.setOnRefreshListener {
                // Here it is the discussion captured when initObservers ran, since the refresh
                // callback takes no argument.
                viewModel.loadDiscussion(it.discussionId)
            }
            binding.backButton.setOnClickListener {
                val discussion = reflectionDiscussion ?: return@setOnClickListener
                viewModel.deleteDiscussion(discussion)
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
