/*
 * Runs the discussion screen's network actions in viewModelScope and publishes their results
 * through five shared flows that the activity observes. Each action reads the centre, user and
 * token values and hands them, with this view model, to a coroutine helper that emits to one of
 * the flows. loadDiscussion differs: it keeps one live collection of the repository's reflection
 * stream and replaces it on each call. The flows are created with no replay, so a result emitted
 * while nothing collects is dropped.
 */
package au.com.dortelio.ui.reflections.discussion

import javax.inject.Inject

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.model.RequestOptions
import au.com.dortelio.domain.model.ReflectionCommentModel
import au.com.dortelio.domain.model.ReflectionDiscussionModel

import app.ui.BaseViewModel
import app.bridge.MultiTargetHandler
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.sync.RosterRepository
import ne.addCommentCoroutine
import ne.addReplyCoroutine
import ne.editDiscussionCoroutine
import ne.likeDiscussionCoroutine
import ne.reloadDiscussionCoroutine
import app.sync.addComment
import app.sync.addReply
import app.sync.deleteReflectionDiscussion
import app.sync.loadReflection

class ReflectionDiscussionViewModel @Inject constructor(
    val repository: MultiTargetHandler,
    private val service: RosterRepository
) : BaseViewModel() {

    /**
     * Each mutable flow is also exposed under a second name that refers to the same object. The
     * helpers and the activity therefore share one stream per result kind.
     */
    val mutableComments = MutableSharedFlow<RequestOptions>()

    val comments = mutableComments
    val mutableLikes = MutableSharedFlow<RequestOptions>()

    val likes = mutableLikes
    val mutableLikers = MutableSharedFlow<RequestOptions>()

    val likers = mutableLikers
    val mutableDiscussions = MutableSharedFlow<RequestOptions>()

    val reflection = mutableDiscussions
    val mutableError = MutableSharedFlow<RequestOptions>()

    val error = mutableError

    /**
     * Holds the collection started by the latest loadDiscussion call, so that the next call can
     * cancel it.
     */
    private var discussionJob: Job? = null

    /**
     * Each call cancels the previous collection and starts another in viewModelScope that lasts
     * until the next call or until the view model is cleared. Refresh, comment and reply all call
     * this; the current collector emits to reflection.
     */
    fun loadDiscussion(reflectionId: String) {
        // Here identity comes from raw preference keys, while the other actions use AppUtils
        // getters. A missing preferences object yields empty strings instead of null.
        val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
        // Cancelling first keeps a single collector. Without it, each refresh would add another
        // collector, and reloadDiscussionCoroutine would run once per collector for every
        // emission.
        discussionJob?.cancel()
        discussionJob = service.observeReflection(centreId, userId, token, reflectionId)
            .onEach { reloadDiscussionCoroutine(this, it) }
            .launchIn(viewModelScope)
    }

    /**
     * Likes the discussion, or unlikes it when the user already does; the result goes to comments
     * (handler index 0).
     */
    fun toggleLike(discussion: ReflectionDiscussionModel) {
        // These values are read before launch, so the coroutine uses the identity that is current
        // when the method is called.
        val centreId = AppUtils.getCentreId()
        val userId = AppUtils.getUserId()
        val token = AppUtils.getUserToken()
        viewModelScope.launch {
            // The last argument is the liked state taken from the model passed in. For example,
            // likerIds [u1, u2] with user u2 gives true.
            likeDiscussionCoroutine(
                this@ReflectionDiscussionViewModel, centreId, userId, token, AppUtils.getCentreName(),
                AppUtils.getFullName(), discussion.discussionId, discussion.likerIds.contains(userId)
            )
        }
    }

    fun addComment(discussion: ReflectionDiscussionModel, comment: String) {
        val centreId = AppUtils.getCentreId()
        val userId = AppUtils.getUserId()
        val token = AppUtils.getUserToken()
        val centreName = AppUtils.getCentreName()
        val fullName = AppUtils.getFullName()
        // The result goes to likes (handler index 1), which loads the discussion again.
        viewModelScope.launch {
            // The comment text is passed on unchanged; no emptiness check happens here.
            addCommentCoroutine(
                this@ReflectionDiscussionViewModel,
                centreId,
                userId,
                token,
                centreName,
                fullName,
                discussion.discussionId,
                comment
            )
        }
    }

    fun addReply(discussionId: String, commentId: String) {
        val centreId = AppUtils.getCentreId()
        val userId = AppUtils.getUserId()
        val token = AppUtils.getUserToken()
        val centreName = AppUtils.getCentreName()
        val fullName = AppUtils.getFullName()
        // Likes (or unlikes) comment [commentId]; the result goes to likers (handler index 2).
        viewModelScope.launch {
            // Only the discussion and comment ids are sent, along with the user's identity; no
            // reply text is passed.
            addReplyCoroutine(
                this@ReflectionDiscussionViewModel, centreId, userId, token, centreName, fullName,
                discussionId, commentId
            )
        }
    }

    fun deleteDiscussion(discussion: ReflectionDiscussionModel) {
        val centreId = AppUtils.getCentreId()
        val userId = AppUtils.getUserId()
        val token = AppUtils.getUserToken()
        viewModelScope.launch {
            // Only the discussion id identifies the target; the model's other fields are not
            // passed.
            editDiscussionCoroutine(
                this@ReflectionDiscussionViewModel, centreId, userId, token, AppUtils.getCentreName(),
                AppUtils.getFullName(), discussion.discussionId
            )
        }
    }
}
