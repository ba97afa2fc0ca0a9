package app.checklist

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.sync.ChecklistReportSubmitAction
import app.sync.LoadChecklist
import au.com.dortelio.domain.model.CheckListModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.checklist.ChecklistViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** Whether the started screen answered with a result (RESULT_OK). */
fun ActivityResult.isChange(): Boolean = resultCode == Activity.RESULT_OK

/** The media picked in the media editor become the checklist's media list (the items flow). */
fun ChecklistViewModel.processMedia(data: Intent?) {
    val media = data?.getSerializableExtra("intent_injury_media") as ArrayList<*>?
    viewModelScope.launch { items.emit(media) }
}

/** Loads checklist [id] of [date] into the load state (ChecklistObserver kind 0). */
fun ChecklistViewModel.load(id: String, date: String) {
    // tasks/checklistbydate/{centreId}/{uid}/{tkn}/{filter}/{date}: the filter is the checklist.
    flow<ApiError> {
        LoadChecklist(preferences, AppUtils.getUserToken(), AppUtils.getCentreId(), date, id, AppUtils.getUserId()).run(this)
    }.onEach { checklistEntityLoader(this, it) }
        .launchIn(viewModelScope)
}

/**
 * Saves the answers of checklist [checklistId] with its media; [cannotComplete] is the reason
 * given when it cannot be completed, and [signOff] signs it off. Results go to the events
 * (ChecklistObserver kind 1).
 */
fun ChecklistViewModel.submit(
    items: List<CheckListModel>,
    checklistId: String,
    mediaList: List<*>?,
    cannotComplete: String?,
    signOff: Boolean,
) {
    flow<Any?> {
        ChecklistReportSubmitAction(
            mediaList?.map { it as MediaModel },
            source,
            // The checklist's id names its signature upload (and tags its media).
            checklistId,
            ArrayList(items),
            AppUtils.getCentreId(),
            AppUtils.getUserId(),
            AppUtils.getUserToken(),
            AppUtils.getFullName(),
            checklistId,
            cannotComplete,
            signOff,
        )(this)
    }.onEach { checklistGroupLoader(this, it as ApiError) }
        .launchIn(viewModelScope)
}
