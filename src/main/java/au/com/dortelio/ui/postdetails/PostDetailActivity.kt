/*
 * Shows one post and its comments, and lets the user like, delete and post comments, run post
 * actions and open feedback screens. initObservers reads the post id from the launching intent,
 * wires the views and starts the load, and initListeners routes every flow from both view models
 * to observers. Post-level actions go to PostViewModel, while liking and submitting comments go to
 * PostDetailViewModel. loadPostDetails is re-run on pull-to-refresh, after a successful feedback
 * screen and on return from the browser. returnResult hands mediaPosition back to the caller on
 * every pause and when the post is deleted.
 */
package au.com.dortelio.ui.postdetails

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.MediaModel
import app.postdetail.PostDetailCallback
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackActivity
import au.com.dortelio.ui.postfeedback.list.PostFeedbacksActivity
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.postview.PostViewModel
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.PostViewBinding
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.ui.ItemClickListener
import app.postview.PostActionListener
import app.postdetail.PostDetailAdapter
import app.postdetail.ClickListener
import app.postdetail.DialogClickListener
import app.postdetail.PostDetailErrorObserver
import app.postdetail.PostDetailObserver
import app.postdetail.likeComments
import app.postdetail.loadPreviousPost
import app.postdetail.submitPostComment
import au.com.dortelio.R

@AndroidEntryPoint
class PostDetailActivity: Hilt_PostDetailActivity<PostViewBinding>(),
    ItemClickListener, PostActionListener {

  /**
   * These view models are created lazily on first access and scoped to this activity, so every
   * callback here shares the same instances.
   */
  val postDetailViewModel by viewModels<PostDetailViewModel>()
  public override val trackViewModel by viewModels<TrackViewModel>()
  val postViewModel by viewModels<PostViewModel>()

  lateinit var post: PostModel
  lateinit var adapter: PostDetailAdapter
  /**
   * Sent back to the caller as the result; it starts at DEFAULT_POSITION and is set to -1 once the
   * post is deleted.
   */
  var mediaPosition: Int = DEFAULT_POSITION
  /**
   * Set only in initObservers; if the intent has no post id it stays uninitialized, and
   * submitComment checks for that.
   */
  lateinit var postId: String
  /**
   * Set by openUrl and cleared by onResume, so leaving for the browser causes exactly one reload.
   */
  var reloadOnResume: Boolean = false
  var mediaList: ArrayList<MediaModel> = arrayListOf()

  var openedFromPush: Boolean = false
  // The camera (ClickListener 3): the media picked are attached to the comment
  val addFeedbackLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      PostDetailCallback(this, 0).onResult(it)
    }
  /**
   * Both feedback screens are launched through this launcher, so either one returning RESULT_OK
   * refreshes the post.
   */
  val feedbackListLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      if (it.resultCode == RESULT_OK) loadPostDetails()
    }

  override fun onItemClick(
    item: Any?, view: View,
    position: Int
  ) {
    // The adapter must pass a non-null CommentModel here, because the cast throws on anything
    // else.
    val comment = item as CommentModel
    when (view.id) {
      // Deleting only shows a confirmation here; the comment is handed to the dialog listener,
      // which acts on the user's answer.
      R.id.item_home_btn_delete -> AppHelper.showAlert(
          this,
          getString(R.string.delete),
          getString(R.string.msg_are_you_sure_want_to_delete),
          getString(R.string.ok),
          getString(R.string.cancel),
          DialogClickListener(0, this, comment),
          null,
          false
      )

      // The comment id is sent as openActivityId, together with the current post and the stored
      // user session values.
      R.id.post_cmt_imv_like -> postDetailViewModel.likeComments(
          postId = postId,
          openActivityId = comment.id,
          centreId = AppUtils.getCentreId(),
          userId = AppUtils.getUserId(),
          userToken = AppUtils.getUserToken(),
          userName = AppUtils.getUsername()
      )

      R.id.post_cmt_tv_like -> {
        val likes = comment.likedBy
        // A comment with no likes opens nothing.
        if (likes.isEmpty()) return
        val users = arrayListOf<UserModel>()
        for (item in likes) {
          // Each liker becomes a default UserModel carrying only a first name and surname, which
          // is all the tags dialog is given.
          users.add(
            UserModel().copy(
              firstName = item.firstName,
              surname = item.surname
            )
          )
        }
        AppHelper.showTagsDialog(this, null, null, users, null)
      }
    }
  }

  override fun onPostVote(
    post: PostModel, vote: String,
    other: String
  ) {
    postViewModel.votePost(post, vote, other)
  }

  override fun onPostLike(post: PostModel) {
    postViewModel.likePost(post)
  }

  override fun onPostShare(post: PostModel) {
    postViewModel.sharePost(post)
  }

  override fun onPostDelete(post: PostModel) {
    postViewModel.deletePost(post)
  }

  override fun openFeedbacks(post: PostModel) {
    val items = post.feedback
    val id = post.id
    // With no feedback yet, the user goes straight to the add screen; otherwise the list screen
    // gets the existing items as well as the post id.
    if (items.isEmpty()) {
      val intent = Intent(this, AddPostFeedbackActivity::class.java)
      intent.putExtra("intent_post_media", id)
      feedbackListLauncher.launch(intent)
    }
    else {
      val intent = Intent(this, PostFeedbacksActivity::class.java)
      intent.putExtra("intent_post_media", id)
      intent.putExtra("intent_post_feedbacks", items as ArrayList<*>)
      feedbackListLauncher.launch(intent)
    }
  }

  override fun openUrl(url: String?) {
    // The post is reloaded when the user comes back from the browser
    reloadOnResume = true
    CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(url))
  }

  override fun onPostMore(post: PostModel) {
    postViewModel.hidePost(post)
  }

  override fun onPostItemAction(
    action: Int, post: PostModel,
    position: Int
  ) {
    // Any action id other than these two is ignored.
    if (action == R.id.view_post_btn_info) {
      // A post with no likes and no children goals is shown from local data. Otherwise
      // reportPost fetches its likes and goals, and the reportState observer shows them.
      if (post.likes == 0 && post.childrenGoals.isEmpty())
        AppHelper.showTagsDialog(this, null, post, null, null)
      else postViewModel.reportPost(post)
    }
    else if (action == R.id.track_post_event) {
      trackViewModel.sendTrackEvent(post.id, post.tracks)
    }
  }

  override fun inflateBinding() = PostViewBinding.inflate(layoutInflater)

  override fun onPostDeleted(index: Int) {
    showMessage(R.string.msg_post_deleted)
    // -1 tells the caller the post is gone. The result is set before finish so this is the value
    // the caller receives.
    mediaPosition = -1
    returnResult()
    finish()
  }

  override fun initObservers() {
    // Without the post id, the whole setup is skipped: no listeners, no adapter wiring and no
    // load.
    postId = intent.getStringExtra("intent_post_media") ?: return
    openedFromPush = intent.getBooleanExtra("intent_open_from_push", false)
    binding.swipeListView.setSwipeMode(1)
    // Returning true consumes every editor action, but only the send action submits the comment.
    binding.editText.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEND) {
        submitComment()
      }
      true
    }
    binding.refreshLayout.setOnRefreshListener { loadPostDetails() }
    val divider = R.color.screen_bg
    val layoutManager = LinearLayoutManagerWrapper(LinearLayoutManager.VERTICAL, false)
    binding.swipeListView.apply {
      setHasFixedSize(false)
      setLayoutManager(layoutManager)
      // The divider is drawn between rows but not after the last one.
      if (divider > 0) {
        val decoration = MaterialDividerItemDecoration(
            this@PostDetailActivity,
            null,
            layoutManager.orientation
        )
        decoration.dividerColor = getColor(divider)
        decoration.isLastItemDecorated = false
        addItemDecoration(decoration)
      }
    }
    binding.apply {
      backButton.setOnClickListener(ClickListener(this@PostDetailActivity, 0))
      // The arrows open the post whose id their tag holds.
      image2.setOnClickListener(ClickListener(this@PostDetailActivity, 1))
      image1.setOnClickListener(ClickListener(this@PostDetailActivity, 2))
      linearLayout2.setOnClickListener(ClickListener(this@PostDetailActivity, 3))
    }
    loadPostDetails()
  }

  fun loadPostDetails() {
    // Both arrows are hidden before each load, so a stale previous or next link never shows while
    // the new data is pending.
    binding.image2.visibility = View.GONE
    binding.image1.visibility = View.GONE
    postDetailViewModel.loadPostDetails(
        postId,
        false
    )
    postDetailViewModel.loadPreviousPost(postId, AppUtils.getCentreId(), AppUtils.getUserId(), AppUtils.getUserToken())
  }

  override fun runWithCallback(event: OnBackPressedCallback) {
    // A screen opened from a push notification has no app screen behind it, so back starts the
    // main activity instead of running the default back handling.
    if (openedFromPush) {
      AppHelper.startMainActivity(this)
      return
    }
    super.runWithCallback(event)
  }

  fun submitComment() {
    // The trim drops every character up to and including a space, control characters among them.
    // For example, "  \n" with no media attached sends nothing.
    val name = binding.editText.text.toString().trim { it <= ' ' }
    // A comment with media but no text is still sent, with an empty string as its text.
    if (name.isEmpty() && mediaList.isEmpty()) return
    if (::postId.isInitialized.not()) return
    return postDetailViewModel.submitPostComment(
        photos = mediaList,
        postId = postId,
        postComment = name,
        centreId = AppUtils.getCentreId(),
        userId = AppUtils.getUserId(),
        userToken = AppUtils.getUserToken(),
        centreName = AppUtils.getCentreName(),
        userName = AppUtils.getUsername(),
        userType = AppUtils.getUserType(),
        centrePath = AppUtils.getCentreAliasPath()
    )
  }

  override fun bindToolbarClicks() {
    super.bindToolbarClicks()
    // INVISIBLE rather than GONE keeps the button's space, so the toolbar layout does not shift.
    toolbarBinding.rightButton.visibility = View.INVISIBLE
    toolbarBinding.backButton.setImageResource(R.drawable.ic_action_back)
  }

  override fun openWebPage(url: String, title: String) {
    AppHelper.openUrlInViewer(this, url, title)
  }

  override fun hideKeyboardAndFinish() {
    // This goes through the back dispatcher, so it takes the same path as a system back press, the
    // push case included.
    onBackPressedDispatcher.onBackPressed()
  }

  override fun onPause() {
    super.onPause()
    // Refreshing the result on every pause means the caller always gets the latest mediaPosition,
    // whichever way the screen is left.
    returnResult()
  }

  override fun onResume() {
    super.onResume()
    if (reloadOnResume) {
      reloadOnResume = false
      loadPostDetails()
    }
  }

  /**
   * A copy of the launching intent is used as the result, so "intent_post_media" is overwritten
   * in the copy: it arrives as a String post id and goes back as the Int mediaPosition.
   */
  fun returnResult() {
    val result = Intent(intent)
    result.putExtra("intent_post_media", mediaPosition)
    setResult(RESULT_OK, result)
  }

  override fun initListeners() {
    // asLiveData with this activity as owner delivers updates only while the activity is started.
    // Each stream gets its own observer instance, keyed by the number passed in.
    postDetailViewModel.eventsFlow.asLiveData().observe(this, PostDetailObserver(this, 2))
    postDetailViewModel.resultsFlow.asLiveData().observe(this, PostDetailObserver(this, 3))
    postDetailViewModel.loadingFlow.asLiveData().observe(this, PostDetailObserver(this, 4))
    postDetailViewModel.errorsFlow.asLiveData().observe(this, PostDetailErrorObserver(this, 2))
    postDetailViewModel.navigationFlow.asLiveData().observe(this, PostDetailObserver(this, 5))
    postViewModel.hideState.asLiveData().observe(this, PostDetailObserver(this, 0))
    postViewModel.reportState.asLiveData().observe(this, PostDetailObserver(this, 1))
    postViewModel.likeState.asLiveData().observe(this, PostDetailObserver(this, 6))
    postViewModel.voteState.asLiveData().observe(this, PostDetailObserver(this, 7))
    postViewModel.deleteState.asLiveData().observe(this, PostDetailObserver(this, 8))
    postViewModel.shareState.asLiveData().observe(this, PostDetailObserver(this, 9))
  }

  companion object {
    /**
     * The initial mediaPosition, returned as-is unless the post is deleted.
     */
    const val DEFAULT_POSITION: Int = 0
  }
}
