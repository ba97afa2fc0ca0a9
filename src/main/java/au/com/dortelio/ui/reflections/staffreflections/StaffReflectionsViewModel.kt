package au.com.dortelio.ui.reflections.staffreflections

import app.sync.fetchReflections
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
     * With no replay, results emitted before anything collects are lost.
     */
    val mutableReflections = MutableSharedFlow<List<ReflectionModel>>()

    val reflections = mutableReflections
    val mutableComments = MutableSharedFlow<List<ReflectionCommentModel>>()

    val comments = mutableComments
    val mutableLikes = MutableSharedFlow<RequestOptions>()

    val likes = mutableLikes
    val mutableReflection = MutableSharedFlow<ReflectionDiscussionModel>()

    val reflection = mutableReflection
    val mutableError = MutableSharedFlow<RequestOptions>()

    val error = mutableError

    /**
     * Each call adds another collector that lasts for the view model's lifetime.
     */
    fun loadReflection(reflectionId: String) {
        // Missing preferences become empty strings, not null.
        val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
        service.observeReflection(centreId, userId, token, reflectionId)
            .onEach { mutableReflection.emit(it) }
            .launchIn(viewModelScope)
    }

    /**
     * flowOn moves only the fetch onto IO. The emit in onEach runs on viewModelScope's dispatcher.
     */
    fun loadReflections() {
        val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
        staffService.fetchReflections(centreId, userId, token)
            .flowOn(Dispatchers.IO)
            .onEach { mutableReflections.emit(it) }
            .launchIn(viewModelScope)
    }
}
