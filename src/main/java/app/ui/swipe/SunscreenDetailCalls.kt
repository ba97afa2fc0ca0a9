package app.ui.swipe

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.model.RequestOptions
import app.sync.NappyRepository
import app.sync.SunscreenDeleter
import au.com.dortelio.domain.model.SunscreenReportModel
import au.com.dortelio.ui.sunscreendetail.SunscreenDetailViewModel
import flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/*
 * The sunscreen detail screen's requests: each result goes, as the screen's observers read it, to
 * one of the view model's event streams.
 */

/**
 * The rooms for the room filter, "All" first, on refreshEvents.
 */
fun SunscreenDetailViewModel.loadRooms() = collectInto(
    sunscreenRepository.syncReports(AppUtils.getCentreId(), AppUtils.getUserId(), AppUtils.getUserToken(), true),
    mutableRefreshEvents
)

/**
 * Records that sunscreen was applied to the report's child at time (the screen's "hh:mm a" text),
 * by the current user; the result on saveEvents.
 */
fun SunscreenDetailViewModel.addSunscreen(report: SunscreenReportModel, time: String) = collectInto(
    reportRepository.observeChild(
        AppUtils.getCentreId(),
        AppUtils.getUserId(),
        AppUtils.getUserToken(),
        AppUtils.getCentreName(),
        report.id,
        report.getFullName(),
        time
    ),
    mutableSaveEvents
)

/**
 * Deletes the sunscreen record recordId; the result on deleteEvents.
 */
fun SunscreenDetailViewModel.submit(recordId: String, centreId: String, userId: String, userToken: String) =
    collectInto(
        flow<ApiError> {
            SunscreenDeleter(NappyRepository(sunscreenRepository.api), centreId, userId, userToken, recordId).delete(this)
        }.flowOn(Dispatchers.IO),
        mutableDeleteEvents
    )

@Suppress("UNCHECKED_CAST")
private fun SunscreenDetailViewModel.collectInto(results: Flow<*>, events: MutableStateFlow<*>) {
    viewModelScope.launch {
        results.collect { handleResult(events as MutableStateFlow<RequestOptions>, it as ApiError?) }
    }
}
