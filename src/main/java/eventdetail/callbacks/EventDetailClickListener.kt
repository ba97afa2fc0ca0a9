package eventdetail.callbacks

import android.view.View
import android.widget.TextView
import au.com.dortelio.ui.eventdetail.EventDetailActivity

/**
 * Every kind forwards the clicked view to onRsvpClicked; the cast throws if the view is null or not
 * a TextView.
 */
class EventDetailClickListener(private val activity: EventDetailActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val textView = view as TextView
                activity.onRsvpClicked(textView)
            }
            1 -> {
                val textView = view as TextView
                activity.onRsvpClicked(textView)
            }
            else -> {
                val textView = view as TextView
                activity.onRsvpClicked(textView)
            }
        }
    }
}
