package runnable

import au.com.dortelio.ui.messageboard.list.MessageListActivity

/**
 * A step posted to a screen's view, picked by [kind]: kind 20 shows the message board's newest
 * message (the top of the list) after a message was added.
 */
class PostRunnable(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            20 -> (target as MessageListActivity).binding.recyclerView.smoothScrollToPosition(0)
        }
    }
}
