/*
 * Starts the side menu's loads from MenuViewModel. Each function wraps a loader object in a cold
 * flow, runs it on Dispatchers.IO and collects it in viewModelScope, so a running load is
 * cancelled when the view model is cleared. Only ApiPayloadError results are acted on; any other
 * result is dropped without a message. Each call launches a new collection. Calling again while a
 * load runs starts a second one, and the two emit in whichever order they finish.
 */
package app.menu

import androidx.lifecycle.viewModelScope
import app.error.ApiPayloadError
import app.sync.FragmentComponent
import app.sync.SaveDetailsCoroutine
import app.sync.UsersFetchAction
import app.ui.click.toRoomModel
import au.com.dortelio.entity.RoomEntity
import au.com.dortelio.ui.menu.MenuViewModel
import data.MenuFetchBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/*
 * The side menu's loads. Each emits the loaded list of groups (state) or found children (events),
 * which MenuFragment shows.
 */

/**
 * The parent's menu (HomeMenuLoader through SaveDetailsCoroutine: family account, forms,
 * curriculum, newsletters, centre), built from the centre's config flags passed in.
 */
fun MenuViewModel.saveUserDetails(
    isLoyaltyProgramEnabled: Boolean,
    isExcursionEnabled: Boolean,
    isFormBuilderEnabled: Boolean,
    isCurriculumEnabled: Boolean,
    isDailyDiaryEnabled: Boolean,
    isHideInvoices: Boolean,
    centreId: String,
    userId: String,
    userToken: String,
    isHideCCSCalculator: Boolean,
    isHideParentNews: Boolean,
    titleNewsAndNewsLetter: String,
    isWelteRexVisible: Boolean,
    titleReEnrol: String,
    isRostersVisible: Boolean,
    isHideRosterForParent: Boolean,
    facebook: String
) {
    // The loader is handed the flow's collector as this and emits into it. adsConfig comes from
    // the view model, not from the caller.
    flow<Any?> {
        SaveDetailsCoroutine(
            isLoyaltyProgramEnabled, isExcursionEnabled, isFormBuilderEnabled, isCurriculumEnabled,
            isDailyDiaryEnabled, isHideInvoices, centreId, userId, userToken, isHideCCSCalculator,
            isHideParentNews, titleNewsAndNewsLetter, isWelteRexVisible, titleReEnrol, isRostersVisible,
            isHideRosterForParent, facebook, adsConfig
        ).invoke(this)
    }.flowOn(Dispatchers.IO)
        .onEach { result -> if (result is ApiPayloadError) state.emit(result.payload) }
        .launchIn(viewModelScope)
}

/** The staff menu: the centre's rooms with their children and staff (staff/dataforleftmenu). */
fun MenuViewModel.syncCentreData(centreId: String, userId: String, token: String) {
    // sessionStore comes from the view model. userId is passed in two argument positions, and the
    // last argument is null.
    flow<Any?> { MenuFetchBlock(sessionStore, centreId, userId, token, userId, null).invoke(this) }
        .flowOn(Dispatchers.IO)
        .onEach { result ->
            if (result is ApiPayloadError) {
                // A null payload gives an empty room list. Each element must be a RoomEntity,
                // which is turned into a RoomModel before it goes to state.
                state.emit((result.payload as List<*>?).orEmpty().map { (it as RoomEntity).toRoomModel() })
            }
        }
        .launchIn(viewModelScope)
}

/** The children whose names match term (children/search). */
fun MenuViewModel.filterChildData(term: String) {
    // The ids and token are read from shared preferences at call time, not taken from the view
    // model.
    flow<Any?> {
        // The payload must be a non-null GetStaffChildForMenuResult, or the cast throws. Its users
        // list is emitted on events, not on state.
        UsersFetchAction(FragmentComponent(settingsStore.api), centreId(), userId(), token(), term).invoke(this)
    }.flowOn(Dispatchers.IO)
        .onEach { result ->
            if (result is ApiPayloadError) events.emit((result.payload as GetStaffChildForMenuResult).users)
        }
        .launchIn(viewModelScope)
}

/**
 * Each helper reads one stored value. A missing key and a null prefs both give an empty string,
 * and the search request is then sent with that empty value.
 */
private fun centreId() = app.dortelio.helper.AppHelper.prefs?.getString("pref_centre_id", "").orEmpty()
private fun userId() = app.dortelio.helper.AppHelper.prefs?.getString("pref_user_id", "").orEmpty()
private fun token() = app.dortelio.helper.AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()
