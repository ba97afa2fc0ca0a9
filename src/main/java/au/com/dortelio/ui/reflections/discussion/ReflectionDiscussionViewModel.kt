package au.com.dortelio.ui.reflections.discussion

import javax.inject.Inject

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import app.model.RequestOptions
import au.com.dortelio.domain.model.ReflectionCommentModel
import au.com.dortelio.domain.model.ReflectionDiscussionModel

import app.ui.BaseViewModel
import app.bridge.MultiTargetHandler
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.sync.RosterRepository

class ReflectionDiscussionViewModel @Inject constructor(
    val repository: MultiTargetHandler,
    private val service: RosterRepository
) : BaseViewModel() {

    /**
     * With no replay, anything emitted while no observer is active is dropped.
     */
    val mutableComments = MutableSharedFlow<List<ReflectionCommentModel>>()

    val comments = mutableComments
    val mutableLikes = MutableSharedFlow<RequestOptions>()

    val likes = mutableLikes
    val mutableLikers = MutableSharedFlow<ReflectionDiscussionModel>()

    val likers = mutableLikers
    private val mutableReflection = MutableSharedFlow<ReflectionDiscussionModel>()

    val reflection = mutableReflection
    val mutableError = MutableSharedFlow<RequestOptions>()

    val error = mutableError

    /**
     * Each call starts another collection in viewModelScope that lasts until the view model is
     * cleared. Refresh, comment and reply all call this, so collectors pile up and each one emits
     * to reflection.
     */
    fun loadDiscussion(reflectionId: String) {
        // Missing preferences become empty strings and are sent as they are.
        val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
        service.observeReflection(centreId, userId, token, reflectionId)
            .onEach { mutableReflection.emit(it) }
            .launchIn(viewModelScope)
    }

    /**
     * The result goes to likers (handler index 2), not to likes.
     */
    fun toggleLike(discussion: ReflectionDiscussionModel) {
        val centreId = AppUtils.getCentreId()
        val userId = AppUtils.getUserId()
        val token = AppUtils.getUserToken()
        viewModelScope.launch {
            repository.loadReflection(centreId, userId, token, discussion)
                .collect { mutableLikers.emit(it) }
        }
    }

    /**
     * Any emitted result reloads the discussion, whatever its content.
     */
    fun addComment(discussion: ReflectionDiscussionModel, comment: String) {
        val centreId = AppUtils.getCentreId()
        val userId = AppUtils.getUserId()
        val token = AppUtils.getUserToken()
        val centreName = AppUtils.getCentreName()
        val fullName = AppUtils.getFullName()
        viewModelScope.launch {
            repository.addComment(
                centreId,
                userId,
                token,
                centreName,
                fullName,
                discussion,
                comment
            ).collect { loadDiscussion(discussion.discussionId) }
        }
    }

    fun addReply(discussionId: String, commentId: String) {
        val centreId = AppUtils.getCentreId()
        val userId = AppUtils.getUserId()
        val token = AppUtils.getUserToken()
        val centreName = AppUtils.getCentreName()
        val fullName = AppUtils.getFullName()
        viewModelScope.launch {
            repository.addReply(centreId, userId, token, centreName, fullName, commentId)
                .collect { loadDiscussion(discussionId) }
        }
    }

    /**
     * The delete response is published on the error flow, so the activity gets it through handler
     * index 4.
     */
    fun deleteDiscussion(discussion: ReflectionDiscussionModel) {
        val centreId = AppUtils.getCentreId()
        val userId = AppUtils.getUserId()
        val token = AppUtils.getUserToken()
        viewModelScope.launch {
            service.deleteReflectionDiscussion(centreId, userId, token, discussion)
                .collect { mutableError.emit(it) }
        }
    }
}
