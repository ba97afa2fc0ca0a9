/*
 * Runs one server action per call on a post: hide, delete, report, like, share, flag or vote. Each
 * method reads the user's centre id, user id and token and asks one repository for a flow. It
 * moves that flow's upstream work to the IO dispatcher and collects it in viewModelScope. Every
 * emitted value is cast to ApiError and handed to a handler. Only deletePost feeds one of the
 * shared flows declared here, through emitResult.
 */
package au.com.dortelio.ui.view.postview

import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.PostModel
import app.sync.AttendanceRepository
import app.sync.ReportRepository3 as MessageRepository
import app.sync.ReportRepository as PostRepository
import app.sync.hidePost
import app.sync.likePost
import app.sync.flagPost
import app.sync.votePost
import app.sync.deletePost
import app.sync.reportPost
import app.sync.sharePost
import app.sync.ServiceHolder as ReactionRepository
import app.sync.ReportFlowFactory as VoteRepository
import app.ui.BaseViewModel
import app.error.ApiError
import app.postview.PostViewStateCollector
import app.postview.loadPostViewComments
import app.postview.loadPostViewGoals
import app.postview.loadPostViewLikes
import app.postview.loadPostViewMedia
import app.postview.loadPostViewTags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils

class PostViewModel(
    private val voteRepository: VoteRepository,
    private val postRepository: PostRepository,
    private val reactionRepository: ReactionRepository,
    private val eventRepository: PostRepository,
    private val attendanceRepository: AttendanceRepository,
    private val messageRepository: MessageRepository

) : BaseViewModel() {

    /**
     * Each public state points to the same MutableSharedFlow as its mutable pair, so emissions
     * reach collectors of either. With no replay, a value emitted while nobody collects is not
     * kept.
     */
    val mutableVoteState = MutableSharedFlow<Any?>()
    val voteState = mutableVoteState
    val mutableLikeState = MutableSharedFlow<Any?>()
    val likeState = mutableLikeState
    val mutableShareState = MutableSharedFlow<Any?>()
    val shareState = mutableShareState
    val mutableHideState = MutableSharedFlow<Any?>()
    val hideState = mutableHideState
    val mutableReportState = MutableSharedFlow<Any?>()
    val reportState = mutableReportState
    val mutableFlagState = MutableSharedFlow<Any?>()
    val flagState = mutableFlagState
    val mutableDeleteState = MutableSharedFlow<Any?>()
    val deleteState = mutableDeleteState

    fun hidePost(post: PostModel) {
        // A null prefs or a missing key yields "", so the request is still made with empty values.
        val userCentreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val userTkn = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        // flowOn applies only upstream, so the repository work runs on IO while onEach runs in
        // viewModelScope's own dispatcher. Each call starts a separate collection that ends only
        // when the flow completes or the scope is cancelled.
        postRepository.hidePost(
            userCentreId,
            userId,
            userTkn,
            post
        ).flowOn(Dispatchers.IO).onEach {
            // The cast requires the repository flow to emit ApiError; any other value throws here.
            loadPostViewTags(this@PostViewModel, it as ApiError)
        }.launchIn(viewModelScope)
    }

    fun deletePost(post: PostModel) {
        val userCentreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val userTkn = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        postRepository.deletePost(
            userCentreId,
            userId,
            userTkn,
            post
        ).flowOn(Dispatchers.IO).onEach {
            emitResult(mutableDeleteState, it as ApiError)
        }.launchIn(viewModelScope)
    }

    fun reportPost(post: PostModel){
        val userCentreId = AppHelper.prefs?.getString("pref_centre_id","") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id","")?: ""
        val userTkn = AppHelper.prefs?.getString("pref_user_tkn","")?:""
        // Unlike the other calls, the post comes first and the credentials after it.
        messageRepository.reportPost(
            post,
            userCentreId,
            userId,
            userTkn
        ).flowOn(Dispatchers.IO).onEach {
            loadPostViewMedia(this@PostViewModel, it as ApiError)
        }.launchIn(viewModelScope)
    }

    fun likePost(post: PostModel) {
        val userName = AppUtils.getFullName()
        val userId = AppUtils.getUserId()
        // Credentials here come from AppUtils rather than prefs, and the full name is sent in
        // place of a centre id.
        val userToken = AppUtils.getUserToken()

        attendanceRepository.likePost(post, userName, userId, userToken)
            .flowOn(Dispatchers.IO).onEach {
                // A new PostViewStateCollector is built for each emitted value and invoked with
                // it.
                PostViewStateCollector(this@PostViewModel)(it as ApiError)
            }.launchIn(viewModelScope)
    }

    fun sharePost(post: PostModel) {
        val userCentreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val userTkn = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        // eventRepository has the same type as postRepository but is a separate constructor
        // argument, so it may be another instance.
        eventRepository.sharePost(
            userCentreId,
            userId,
            userTkn,
            post
        ).flowOn(Dispatchers.IO).onEach {
            loadPostViewLikes(this@PostViewModel, it as ApiError)
        }.launchIn(viewModelScope)
    }

    fun flagPost(post: PostModel) {
        val userCentreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val userTkn = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        reactionRepository.flagPost(
            userCentreId,
            userId,
            userTkn,
            post
        ).flowOn(Dispatchers.IO).onEach {
            loadPostViewComments(this@PostViewModel, it as ApiError)
        }.launchIn(viewModelScope)
    }

    fun votePost(
        post: PostModel,
        vote: String,
        other: String
    ) {
        val userCentreId = AppUtils.getCentreId()
        val userId = AppUtils.getUserId()
        val userTkn = AppUtils.getUserToken()
        val fullName = AppUtils.getFullName()

        // vote and other pass through unchanged, and the full name goes along with the
        // credentials.
        voteRepository.votePost(
            userCentreId,
            userId,
            userTkn,
            post,
            fullName,
            vote,
            other
        ).flowOn(Dispatchers.IO).onEach {
            loadPostViewGoals(this@PostViewModel, it as ApiError)
        }.launchIn(viewModelScope)
    }

}
