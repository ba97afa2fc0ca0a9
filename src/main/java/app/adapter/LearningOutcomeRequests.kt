package app.adapter

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.error.RemoteApi
import app.media.upload.ApiClient
import app.remote.fetchByThreeStrings
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.entity.OutcomeEntity
import au.com.dortelio.ui.learningoutcome.LearningOutcomeViewModel
import kotlinx.coroutines.launch

/*
 * The learning outcome screen's requests on its repository (the API client).
 */

/** The developmental milestones the child childId has achieved (their ids). */
suspend fun ApiClient.getOutcome(centreId: String, childId: String, userId: String, token: String): ApiError =
    api.runSafely { (api.target as RemoteApi).getDevMilestones(centreId, childId, userId, token) }

/** The goals of the children childIds (children/goals). */
suspend fun ApiClient.getChildGoals(centreId: String, userId: String, token: String, childIds: List<String>): ApiError =
    syncChildrenGoals(centreId, userId, token, childIds) as ApiError

/** Adds item to the list and returns it. */
fun <T> MutableList<T>.addAndReturn(item: T): T {
    add(item)
    return item
}

/**
 * The centre's hash tags (tasks/getcustomtags) for the post, the ones in selected (by id) checked,
 * through handleOutcomeResult into the list state.
 */
suspend fun LearningOutcomeViewModel.hashTags(selected: ArrayList<OutComeModel>?) {
    handleOutcomeResult(DefaultApiError())
    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
    val remote = repository.api
    val result = remote.runSafely { remote.fetchByThreeStrings(centreId, userId, token) }
    if (result is ApiPayloadError) {
        @Suppress("UNCHECKED_CAST")
        val tags = (result.payload as List<OutcomeEntity>?).orEmpty().map { entity ->
            EntityMapper.toModel(entity).also { tag ->
                tag.isSelected = selected?.any { it.id == tag.id } == true
            }
        }
        handleOutcomeResult(ApiPayloadError(ArrayList(tags)))
    } else {
        handleOutcomeResult(ApiMessageError(result.code, result.message))
    }
}

/** Starts [hashTags] in the view model's scope (for the Java coroutine that asks for it). */
fun launchHashTags(viewModel: LearningOutcomeViewModel, selected: ArrayList<OutComeModel>?) {
    viewModel.viewModelScope.launch { viewModel.hashTags(selected) }
}
