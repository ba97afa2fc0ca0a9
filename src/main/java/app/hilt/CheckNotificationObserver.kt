/*
 * Runs on each successful result for the notification-check activity, casting the data to the type
 * its kind expects and passing it to the base onSuccess before navigating. The user path opens the
 * notification from a coroutine in the activity's lifecycleScope.
 */
package app.hilt

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.checknotification.CheckNotificationActivity
import au.com.dortelio.ui.splash.SplashActivity
import app.ui.BaseViewModelObserver
import kotlinx.coroutines.launch

// Kind 0 handles the notification check result, any other kind handles the loaded user
class CheckNotificationObserver(private val activity: CheckNotificationActivity, private val kind: Int) :
    BaseViewModelObserver(activity) {

    override fun onSuccess(data: Any?) {
        when (kind) {
            0 -> {
                // A non-null value that is not a Boolean makes this cast throw.
                val payload = data as Boolean?
                super.onSuccess(payload)
                // A null result is treated like false.
                if (payload == true) {
                    CheckNotificationActivity.openNotification(activity)
                } else {
                    // Finishing after the start removes this activity from the back stack behind
                    // the splash screen.
                    activity.startActivity(
                        Intent(
                            activity,
                            SplashActivity::class.java
                        )
                    ); activity.finish()
                }
            }
            else -> {
                val payload = data as UserModel?
                super.onSuccess(payload)
                // A null user leads to no navigation.
                if (payload != null) {
                    activity.lifecycleScope.launch {
                        CheckNotificationActivity.openNotification(activity)
                    }
                }
            }
        }
    }

}
