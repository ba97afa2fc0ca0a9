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
import repository.LibraryItemsRequest
import app.sync.ParentRepository
import schedulers.DispatcherHolder
import app.ui.BaseViewModel

@HiltViewModel
class LibraryDetailsViewModel @Inject constructor(
    val borrowUseCase: CasualDetailUseCase,
    val uploadApiService: ParentRepository,
    val prefs: ApiClient
) : BaseViewModel() {

    /**
     * State starts with selected = true until the first result arrives.
     */
    val _state = FlowUtils.stateFlow(RequestOptions(selected = true))
    val state = _state

    val _events = FlowUtils.sharedFlow(0, 7, null)
    val events = _events

    val _snackbarEvents = FlowUtils.sharedFlow(0, 7, null)

    val _scrollEvents = FlowUtils.sharedFlow(0, 7, null)
    val scrollEvents = _scrollEvents


    fun updateBorrowStatus(itemId: String, isBorrow: Boolean) {
        // A null prefs object or a missing key falls back to an empty string, and the request is
        // still sent with that value.
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val usrToken = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""

        val request = LibraryItemsRequest(borrowUseCase, centreId, userId, usrToken, itemId, isBorrow, null)
        val requestFlow = BlockFlow(request)
        val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
        val ioFlow = FlowUtils.flowOn(requestFlow, DispatcherHolder.io)
        val collector: suspend (ApiError?) -> Unit = { LibraryEventCollector(it) }
        // Each call launches a new collection, and earlier ones are not cancelled here. Repeated
        // refreshes can therefore overlap.
        FlowUtils.launchIn(OnEachFlow(ioFlow, collector), z0_2.j(this))
    }



}
