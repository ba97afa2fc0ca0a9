/*
 * Handles the message list screen's action and activity results: onAction clears the search field,
 * and onResult, only on RESULT_OK, records whether a new message was added and reloads the list.
 */
package app.bridge

import androidx.activity.result.ActivityResult
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import app.listener.ActionListener
import app.animation.CameraSupplier
import app.binding2.SearchListBinding4 as SearchListBinding

class MessageListCallback(
    val activity: MessageListActivity,
) : ActionListener, CameraSupplier {
    override fun onAction() {
        val binding = activity.binding as SearchListBinding
        binding.searchView.clearSearch()
    }

    override fun onResult(result: Any?) {
        val activityResult = result as ActivityResult
        if (activityResult.resultCode == android.app.Activity.RESULT_OK) {
            val data = activityResult.data
            // A missing data intent or extra counts as false; MessageUpdateHandler acts on this
            // flag once the reload finishes.
            val hasNewMessage = data?.getBooleanExtra("intent_new_message_added", false) ?: false
            activity.hasPendingAction = hasNewMessage
            activity.loadMessages(0, false)
        }
    }
}
