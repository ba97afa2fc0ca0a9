package timing

import au.com.dortelio.ui.privitix.PriviTixActivity
import java.util.TimerTask

/**
 * A search run after typing pauses, picked by [kind]: kind 1 filters the people list of the tag
 * screen ([target]) by [query] on the main thread.
 */
class DelayedSearchTask(private val query: String, private val target: Any, @JvmField val kind: Int) : TimerTask() {
    override fun run() {
        when (kind) {
            1 -> {
                val activity = target as PriviTixActivity
                activity.runOnUiThread { activity.adapter.filter.filter(query) }
            }
        }
    }
}
