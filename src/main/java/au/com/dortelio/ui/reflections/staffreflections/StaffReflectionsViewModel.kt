/*
 * Backs the staff reflections screen. It loads the reflection list and single reflections, and
 * sends likes, deletions and new discussions. Each action goes through an imported helper that
 * runs inside viewModelScope. Results are published through five shared flows without replay, each
 * also reachable under a second name. Unlike in the discussion view model, the load collections
 * here are never cancelled before the view model is cleared.
 */
package au.com.dortelio.ui.reflections.staffreflections

import app.error.ApiError
import app.reflections.reflectionResult
import app.reflections.reflectionSubmit
import app.reflections.saveDiscussion
import app.reflections.updateDiscussion
import app.reflections.updateReflection
import app.dortelio.helper.AppUtils
import app.sync.fetchReflections
import kotlinx.coroutines.launch
import javax.inject.Inject

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import app.model.RequestOptions
import au.com.dortelio.domain.model.ReflectionCommentModel
import au.com.dortelio.domain.model.ReflectionDiscussionModel
import au.com.dortelio.domain.model.ReflectionModel

import app.ui.BaseViewModel
import app.bridge.MultiTargetHandler
import app.dortelio.helper.AppHelper
import app.sync.AttendanceRepository
import app.sync.RosterRepository

class StaffReflectionsViewModel @Inject constructor(
    val repository: MultiTargetHandler,
    private val staffService: AttendanceRepository,
    private val service: RosterRepository
) : BaseViewModel() {

    /**
     * In each pair, the mutable name and the public name refer to the same flow object.
     */
    val mutableReflections = MutableSharedFlow<RequestOptions>()

    val reflections = mutableReflections
    val mutableComments = MutableSharedFlow<RequestOptions>()

    val comments = mutableComments
    val mutableLikes = MutableSharedFlow<RequestOptions>()

    val likes = mutableLikes
    val mutableReflection = MutableSharedFlow<RequestOptions>()

    val reflection = mutableReflection
    val mutableError = MutableSharedFlow<RequestOptions>()

    val error = mutableError

    fun loadReflection(reflectionId: String) {
        val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
        // No job is kept, so repeated calls, including those through loadReflectionDetail, leave
        // several collections running at once until the view model is cleared.
        service.observeReflection(centreId, userId, token, reflectionId)
            .onEach { reflectionResult(it) }
            .launchIn(viewModelScope)
    }

    /** Loads the discussions of reflection [reflectionId] again (the same as [loadReflection]). */
    fun loadReflectionDetail(reflectionId: String) = loadReflection(reflectionId)

    /**
     * Likes (or, when [isLiked], unlikes) discussion [discussionId]; the result goes to reflection
     * with the discussion id.
     */
    fun updateDiscussionLikes(
        centreId: String,
        userId: String,
        token: String,
        centreName: String,
        fullName: String,
        discussionId: String,
        isLiked: Boolean
    ) {
        viewModelScope.launch {
            // Arguments are passed positionally with centre name second and token third, which
            // differs from this method's own parameter order.
            updateDiscussion(centreId, centreName, token, userId, fullName, discussionId, isLiked)
        }
    }

    /** Deletes discussion [msgid]; the result goes to error with the discussion id. */
    fun updateReflection(tkn: String, cid: String, uid: String, poid: String, cname: String, msgid: String) {
        viewModelScope.launch {
            // These named arguments don't match this method's own parameters, so the call resolves
            // to the imported updateReflection instead of recursing. uid is passed as staffId and
            // poid as staffName.
            updateReflection(
                centreId = cid, centre = cname, token = tkn, staffId = uid, staffName = poid,
                reflectionId = msgid
            )
        }
    }

    /** Adds [comment] as a new discussion of reflection [reflectionId]; the result goes to likes. */
    fun sendComment(reflectionId: String, comment: String) {
        viewModelScope.launch {
            // The comment text is passed on as given; no check for empty text happens here.
            saveDiscussion(
                AppUtils.getCentreId(), AppUtils.getCentreName(), AppUtils.getUserToken(),
                AppUtils.getUserId(), AppUtils.getFullName(), reflectionId, comment
            )
        }
    }

    fun loadReflections() {
        val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
        // flowOn moves the upstream fetch to the IO dispatcher, while onEach and the collection
        // stay on viewModelScope's dispatcher. Each emission is cast to ApiError before
        // reflectionSubmit receives it.
        staffService.fetchReflections(centreId, userId, token)
            .flowOn(Dispatchers.IO)
            .onEach { reflectionSubmit(it as ApiError) }
            .launchIn(viewModelScope)
    }
}
