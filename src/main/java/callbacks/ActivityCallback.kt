package callbacks

import au.com.dortelio.ui.roster.RosterActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes an answer for an activity, its role picked by [kind]. Kind 26: the roster's calendar
 * permissions; the roster reloads once they are all granted, and a denial does nothing.
 */
class ActivityCallback(val kind: Int, val activity: Any) : Consumer<Any> {
    override fun accept(value: Any) {
        if (value == true) (activity as RosterActivity).loadRoster()
    }
}
