package privitix

import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.sync.userRoomLoader
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.privitix.PriviTixViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Loads the centre's children and their rooms (the "All" entry named allName first, the focus
 * group's entry named focusGroupName last when focusGroups is not empty), the ones in people
 * highlighted, into uiState.
 */
fun PriviTixViewModel.requestPeople(
    centreId: String,
    userId: String,
    token: String,
    allName: String,
    focusGroups: ArrayList<*>?,
    focusGroupName: String,
    people: List<UserModel>?
) {
    val loaded = PriviTixDataLoad(this)
    remoteDataSource.userRoomLoader(centreId, userId, token, allName, focusGroups, focusGroupName, people)
        .flowOn(Dispatchers.IO)
        .onEach { loaded.run(it as ApiError) }
        .launchIn(viewModelScope)
}
