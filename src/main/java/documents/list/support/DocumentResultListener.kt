/*
 * Handles results from activities started by DocumentActivity, with behaviour fixed by kind. Kind
 * 0 refreshes the activity's document settings through its view model. Any other kind appends a
 * returned user to the activity's current document. Both act only on a result code of RESULT_OK.
 */
package documents.list.support

import app.error.ApiError
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import androidx.lifecycle.viewModelScope
import app.model.RequestOptions
import app.sync.SettingsFetch
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.documents.list.DocumentActivity
import flows.BlockFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.dortelio.helper.AppHelper as MainActivityPreferences
import app.ui.handleResult

class DocumentResultListener(
    val activity: DocumentActivity,
    val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // A successful result reloads the document settings
                if (result.resultCode == Activity.RESULT_OK) {
                    val viewModel = activity.viewModel
                    val documentType = activity.documentType
                    viewModel.viewModelScope.launch {
                        // The request event is emitted first, so observers see it before the fetch
                        // starts.
                        viewModel.mutableEvents.emit(RequestOptions(true))
                        // Centre id, user id and token come from shared preferences, each falling
                        // back to an empty string when the preferences object is null.
                        val centreId = MainActivityPreferences.prefs?.getString("pref_centre_id", "") ?: ""
                        val userId = MainActivityPreferences.prefs?.getString("pref_user_id", "") ?: ""
                        val userToken = MainActivityPreferences.prefs?.getString("pref_user_tkn", "") ?: ""
                        val fetch = SettingsFetch(
                            documentType,
                            viewModel.repository,
                            centreId,
                            userId,
                            userToken,
                            null,
                        )
                        // The fetch runs on the IO dispatcher, and each emitted result is cast to
                        // ApiError and passed to handleResult on the same event stream. launchIn
                        // starts collection in viewModelScope, so this coroutine ends without
                        // waiting for it.
                        BlockFlow(fetch)
                            .flowOn(Dispatchers.IO)
                            .onEach { viewModel.handleResult(viewModel.mutableEvents, it as ApiError) }
                            .launchIn(viewModel.viewModelScope)
                    }
                }
            }
            else -> {
                // A successful result adds the returned user to the current setting
                if (result.resultCode == -1) {
                    // -1 is the value of RESULT_OK. The user is read from the
                    // intent_program_detail extra; a missing intent, a missing extra or no current
                    // document changes nothing.
                    val data = result.data
                    if (data != null) {
                        val user = IntentCompat.getParcelableExtra(data, "intent_program_detail", UserModel::class.java)
                        val setting = activity.document
                        if (setting != null && user != null) {
                            (setting.track as MutableList<UserModel>).add(user)
                        }
                    }
                }
            }
        }
    }
}
