package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.evvelin.search.DelayedPostTask
import app.evvelin.search.ProductSearchDialogFragment
import app.login2.LoginFragment
import au.com.dortelio.ui.pushnoti.PushNotificationActivity
import au.com.dortelio.ui.view.messageview.MessageView
import java.util.Timer

/**
 * Reacts to text typed into a screen's input, picked by [kind]: 1 searches products once typing
 * pauses, 3 hides the password step when the sign-in email changes (it was revealed for the old
 * email), 4 recounts the characters left in a push message, 5 keeps a message's reply text.
 */
class n2_2(private val kind: Int, private val host: Any) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        when (kind) {
            1 -> {
                val fragment = host as ProductSearchDialogFragment
                // Each keystroke restarts the wait, so only the text typed last is searched.
                fragment.timer?.cancel()
                fragment.timer = Timer().apply { schedule(DelayedPostTask(s, fragment, 0), SEARCH_DELAY_MS) }
            }
            3 -> {
                val fragment = host as LoginFragment
                fragment.ssoUrl = null
                fragment.binding.contentFrame.visibility = View.GONE
                fragment.binding.label.visibility = View.GONE
                fragment.binding.ssoButton.visibility = View.GONE
            }
            4 -> (host as PushNotificationActivity).updateCharCount()
            5 -> (host as MessageView).message.replyText = s.toString()
        }
    }

    private companion object {
        /** How long typing must pause before a search runs. */
        const val SEARCH_DELAY_MS = 500L
    }
}
