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
import app.sync.ServiceHolder as ReactionRepository
import app.sync.ReportFlowFactory as VoteRepository
import app.ui.BaseViewModel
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
     * No replay or buffer, so results emitted while nothing collects are lost rather than kept for
     * a later collector.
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

    fun hidePost(post: PostModel) {
        // Missing prefs or keys become empty strings and are passed on unchecked.
        val userCentreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val userTkn = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        postRepository.hidePost(
            userCentreId,
            userId,
            userTkn,
            post
        ).flowOn(Dispatchers.IO).onEach {
            mutableHideState.emit(it)
        }.launchIn(viewModelScope)
    }

    fun reportPost(post: PostModel){
        val userCentreId = AppHelper.prefs?.getString("pref_centre_id","") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id","")?: ""
        val userTkn = AppHelper.prefs?.getString("pref_user_tkn","")?:""
        messageRepository.reportPost(
            post,
            userCentreId,
            userId,
            userTkn
        ).flowOn(Dispatchers.IO).onEach {
            mutableReportState.emit(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Credentials here come from AppUtils rather than raw preference keys, and no centre id is
     * sent.
     */
    fun likePost(post: PostModel) {
        val userName = AppUtils.getFullName()
        val userId = AppUtils.getUserId()
        val userToken = AppUtils.getUserToken()

        attendanceRepository.likePost(post, userName, userId, userToken)
            .flowOn(Dispatchers.IO).onEach {
                mutableLikeState.emit(it)
            }.launchIn(viewModelScope)
    }

    fun sharePost(post: PostModel) {
        val userCentreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val userTkn = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        eventRepository.sharePost(
            userCentreId,
            userId,
            userTkn,
            post
        ).flowOn(Dispatchers.IO).onEach {
            mutableShareState.emit(it)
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
            mutableFlagState.emit(it)
        }.launchIn(viewModelScope)
    }

    /**
     * vote and other are forwarded unchanged with the user's full name.
     */
    fun votePost(
        post: PostModel,
        vote: String,
        other: String
    ) {
        val userCentreId = AppUtils.getCentreId()
        val userId = AppUtils.getUserId()
        val userTkn = AppUtils.getUserToken()
        val fullName = AppUtils.getFullName()

        voteRepository.votePost(
            userCentreId,
            userId,
            userTkn,
            post,
            fullName,
            vote,
            other
        ).flowOn(Dispatchers.IO).onEach {
            mutableVoteState.emit(it)
        }.launchIn(viewModelScope)
    }

}
