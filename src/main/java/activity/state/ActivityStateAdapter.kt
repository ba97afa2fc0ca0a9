package activity.state

import android.app.Activity

/**
 * No-op defaults, so subclasses override only the callbacks they need.
 */
open class ActivityStateAdapter : ActivityStateListener {

    override fun onActivityAvailable(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit
}
