/*
 * Empty activity lifecycle callbacks, so open subclasses override only the callback they need.
 */
package activity.state

import android.app.Activity
import com.onesignal.core.internal.application.IActivityLifecycleHandler

open class ActivityStateAdapter : IActivityLifecycleHandler {

    override fun onActivityAvailable(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit
}
