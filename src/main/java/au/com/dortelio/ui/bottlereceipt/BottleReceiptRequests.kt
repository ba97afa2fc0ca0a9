/*
 * Sends a bottle receipt for a child. Centre, user and token come from shared preferences, the
 * staff name from AppUtils and the form values from the caller. The request runs on the IO
 * dispatcher, and its results are collected in the view model's scope.
 */
package au.com.dortelio.ui.bottlereceipt

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.error.ApiError
import app.error.DefaultApiError
import app.sync.BottleRecordCoroutine
import app.sync.CommentRepository
import app.ui.listeners2.BottleReceiptFetchCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Records the bottles received for the child; the outcome (not the loading state) reaches events,
 * which closes the screen.
 */
fun BottleReceiptViewModel.addBottle(
    childId: String,
    child: String,
    bottles: Int,
    visualCheck: Boolean,
    milkType: String,
    fridgeTime: String,
    checked: Boolean
) {
    // prefs may be null; each missing value then becomes an empty string rather than failing.
    val prefs = AppHelper.prefs
    // One collector is built up front and receives every non-loading result of this request.
    val collector = BottleReceiptFetchCoroutine(this, null)
    flow<Any?> {
        BottleRecordCoroutine(
            CommentRepository(repository.api),
            prefs?.getString("pref_centre_id", "") ?: "",
            prefs?.getString("pref_centre_name", "") ?: "",
            prefs?.getString("pref_user_id", "") ?: "",
            app.dortelio.helper.AppUtils.getFullName(),
            prefs?.getString("pref_user_tkn", "") ?: "",
            childId, child, bottles, checked, milkType, fridgeTime, visualCheck
        )(this)
    }.flowOn(Dispatchers.IO)
        .filter { it !is DefaultApiError }
        .onEach { collector(it as ApiError) }
        .launchIn(viewModelScope)
}
