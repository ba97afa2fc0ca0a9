package messageboard

import app.ui.callback2.CheckListener
import app.di.StringResources
import dialog.DialogHelper
import au.com.dortelio.ui.messageboard.add.AddMessageActivity
import au.com.dortelio.ui.messageboard.add.AddMessageViewModel
import app.error.ApiError

/**
 * Hands a received result to the view model's state.
 */
suspend fun addMessageCollectorCoroutine(model: AddMessageViewModel, value: ApiError) {
    val flow = model.events
    // Every received value reaches the state through handleError, whatever it holds.
    model.handleError(flow, value)
}

/**
 * The media size check before a message is sent: a message about the media is shown first (the
 * message is sent from its OK when the media may still be sent), otherwise the message is sent.
 */
class AddMessageCollector(private val activity: AddMessageActivity) : CheckListener {
    override fun onItemChecked(messageRes: Int, isValid: Boolean) {
        if (messageRes > 0) {
            DialogHelper.showDialog(
                activity,
                activity.getString(StringResources.title_upload),
                activity.getString(messageRes),
                activity.getString(StringResources.ok),
                if (isValid) activity.getString(StringResources.cancel) else "",
                { if (isValid) activity.sendMessage() },
                { },
                false,
            )
        } else {
            activity.sendMessage()
        }
    }
}
