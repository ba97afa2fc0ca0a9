package au.com.dortelio.ui.dietaryrequirement

import androidx.lifecycle.viewModelScope
import app.dietary.DietaryDataLoader
import app.dietary.DietaryOptionLoader
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.sync.LoadUsersCoroutine
import app.sync.RosterRepository2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/*
 * The allergies screen's requests: the rooms of the filter go to uiState2, the children with their
 * allergies and dietary needs to uiState.
 */

/** Loads the rooms of the filter ("All" first), then the children of every room. */
fun DietaryViewModel.getDietaryList() {
    useCase.syncReports(AppUtils.getCentreId(), AppUtils.getUserId(), AppUtils.getUserToken(), true)
        .onEach { DietaryOptionLoader(this).load(it as ApiError) }
        .launchIn(viewModelScope)
    onLoadSearchData(null)
}

/** Loads the children of the room roomId (null: all rooms) with their allergies. */
fun DietaryViewModel.onLoadSearchData(roomId: String?) {
    flow<ApiError> {
        LoadUsersCoroutine(this, RosterRepository2(repository.api), AppUtils.getCentreId(), AppUtils.getUserId(), AppUtils.getUserToken(), roomId ?: "all")
    }.flowOn(Dispatchers.IO)
        .onEach { DietaryDataLoader(this).load(it) }
        .launchIn(viewModelScope)
}
