/*
 * Holds the streams that the library details screen observes and starts its load requests. There
 * is one state flow and two shared flows. Each is exposed under several property names that return
 * the same object, so a value emitted through any of those names reaches the same observers.
 * updateBorrowStatus reads the session from AppHelper.prefs and builds a LoadReviewsCoroutine
 * request. It runs the request on the io dispatcher and passes each result to
 * LibraryEventCollector. submitReview hands the review off to a new SyveLioSubmitter on every
 * call.
 */
package au.com.dortelio.ui.library.details

import app.error.ApiError
import androidx.lifecycle.z0_2
import flows.OnEachFlow
import coroutines.CoroutineDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import flow.FlowUtils
import flows.BlockFlow
import app.dortelio.helper.AppHelper
import javax.inject.Inject
import app.syvelio.LibraryEventCollector
import app.model.RequestOptions
import app.media.upload.ApiClient
import app.sync.CasualDetailUseCase
import app.sync.LoadReviewsCoroutine
import app.sync.ReportRepository
import app.syvelio.SyveLioSubmitter
import app.sync.ParentRepository
import coroutines.CoroutineDispatchers as DispatcherHolder
import app.ui.BaseViewModel

@HiltViewModel
class LibraryDetailsViewModel @Inject constructor(
    val borrowUseCase: CasualDetailUseCase,
    val uploadApiService: ParentRepository,
    val prefs: ApiClient
) : BaseViewModel() {

    /**
     * The state starts as RequestOptions with selected set to true, before any load result
     * arrives.
     */
    val _state = FlowUtils.stateFlow(RequestOptions(selected = true))
    /**
     * state and mutableState both return the _state object itself, not a copy.
     */
    val state = _state
    val mutableState get() = _state

    /**
     * events and scrollEvents are separate flows built with the same arguments, so an emission on
     * one never appears on the other.
     */
    val _events = FlowUtils.sharedFlow<RequestOptions>(0, 7, null)
    val events = _events
    val mutableEvents get() = _events

    /** The like's loading state and message, on the events stream the details screen observes. */
    val mutableToasts get() = _events

    val _scrollEvents = FlowUtils.sharedFlow<RequestOptions>(0, 7, null)
    val scrollEvents = _scrollEvents
    val mutableScroll get() = _scrollEvents

    /** The API client, under the names the like and review requests reach it by. */
    val apiService get() = prefs
    /**
     * preferences and apiService both return the injected ApiClient prefs.
     */
    val preferences get() = prefs


    fun updateBorrowStatus(itemId: String, isBorrow: Boolean) {
        // A missing prefs object or a missing key falls back to "", so the request is still built
        // and sent.
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val usrToken = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""

        // isBorrow is passed through unchanged; the details screen's reload always passes false.
        val request = LoadReviewsCoroutine(ReportRepository(borrowUseCase.api), centreId, userId, usrToken, itemId, isBorrow)
        val requestFlow = BlockFlow<Any?> { request(this) }
        val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
        val ioFlow = FlowUtils.flowOn(requestFlow, DispatcherHolder.io)
        // Each emitted value is cast to ApiError?, so null passes through and a value of any other
        // type throws.
        val collector: suspend (Any?) -> Unit = { LibraryEventCollector(it as ApiError?) }
        // Collection starts here, so each call to updateBorrowStatus starts its own separate
        // request.
        FlowUtils.launchIn(OnEachFlow(ioFlow, collector), z0_2.j(this))
    }

    /** Posts the review text review of the item itemId, then reloads the item. */
    suspend fun submitReview(itemId: String, review: String) = SyveLioSubmitter(this, itemId, review).submit()



}
