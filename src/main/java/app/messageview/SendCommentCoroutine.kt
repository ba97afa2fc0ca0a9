/*
 * Emits an enabled RequestOptions to state first, then reads the centre, user and token
 * preferences and starts the sendMessage flow, passing each emitted item to CollectGFlowJob.
 */
package app.messageview

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.model.RequestOptions
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.ui.view.messageview.MessageViewModel
import au.com.dortelio.ui.view.messageview.sendMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SendCommentCoroutine(
    private val viewModel: MessageViewModel,
    private val message: MessageModel
) {

    suspend fun run() {
        viewModel.state.emit(RequestOptions(enabled = true))
        // Each value falls back to an empty string when prefs is null or the key is missing, so
        // the send still goes ahead with blank values.
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""

        // flowOn moves only the upstream sendMessage work to IO, while onEach runs in
        // viewModelScope. launchIn returns at once, so run() ends before any result arrives.
        viewModel.serviceHolder.sendMessage(
            centreId,
            userId,
            token,
            message
        ).flowOn(Dispatchers.IO).onEach { CollectGFlowJob(viewModel).run(it) }.launchIn(viewModel.viewModelScope)
    }
}
