/*
 * Takes over display of incoming OneSignal pushes and posts the app's own system notification in
 * place of the SDK's. When the push carries additional data and the lockout status is off, a tap
 * opens CheckNotificationActivity with the action, id, user and centre values as extras; otherwise
 * it opens SplashActivity. The channel's visible name is the stored centre name, falling back to
 * the app name. One random number in 1000..9998 serves as both the PendingIntent request code and
 * the notification id, and the final preventDefault call keeps the SDK from showing the push
 * itself.
 */
package au.com.dortelio.gcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.annotation.Keep
import androidx.core.app.TaskStackBuilder
import au.com.dortelio.ui.checknotification.CheckNotificationActivity
import au.com.dortelio.ui.splash.SplashActivity
import app.dortelio.helper.AppHelper
import app.dortelio.helper.lockedOut
import java.util.Random
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder
import com.onesignal.notifications.INotificationServiceExtension
import com.onesignal.notifications.INotificationReceivedEvent
import au.com.dortelio.R

@Keep
class NotificationExtenderService : INotificationServiceExtension {

    override fun onNotificationReceived(event: INotificationReceivedEvent) {
        val osMobilePushNotification = event.notification
        var notificationIntent: Intent
        // Both conditions must hold to route to the detail screen; a push without additional data,
        // or a locked-out user, lands on the splash screen with no payload extras.
        if (osMobilePushNotification.additionalData != null && !(AppHelper.getLockoutStatus().lockedOut as Boolean)) {

            // optString with a "" default turns a missing key into an empty string, so each of the
            // four extras is set on this branch.
            val actionType = osMobilePushNotification.additionalData?.optString("action", "")
            val notificationId = osMobilePushNotification.additionalData?.optString("id", "")
            val userId = osMobilePushNotification.additionalData?.optString("userid", "")
            val centreId = osMobilePushNotification.additionalData?.optString("centreid", "")
            notificationIntent = Intent(event.context, CheckNotificationActivity::class.java).apply {
                putExtra("intent_notification_id", notificationId)
                putExtra("intent_notification_action", actionType)
                putExtra("intent_notification_user_id", userId)
                putExtra("intent_notification_centre_id", centreId)
            }
        } else {
            notificationIntent = Intent(event.context, SplashActivity::class.java)
        }

        // An absent preference, a stored empty string or prefs not yet set all end as "" and fall
        // through to the app name.
        var centreName = AppHelper.prefs?.getString("pref_centre_name", "") ?: ""
        if (centreName.isEmpty()) {
            centreName = event.context.getString(R.string.app_name)
        }

        val CHANNEL_ID = "channel-01"
        val notificationManager = event.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val name: CharSequence = centreName
        // Creating a channel again with an existing id updates its name, so the channel label
        // follows whichever centre name is current at each push.
        val mChannel = NotificationChannel(
            CHANNEL_ID, name,
            NotificationManager.IMPORTANCE_DEFAULT
        )

        notificationManager.createNotificationChannel(mChannel)
        // Set on both branches, so the opened activity can tell that it was launched from a
        // notification.
        notificationIntent.putExtra("intent_open_from_push", true)
        // CLEAR_TASK with NEW_TASK drops any existing task, so the target and its parent stack
        // start fresh.
        notificationIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        val title = osMobilePushNotification.title
        val body = osMobilePushNotification.body

        // The PendingIntent opens the target activity together with its parent stack
        // when the user selects this notification.
        val randomNoRequested: Int = Random().nextInt(8999) + 1000
        // nextInt(8999) returns 0..8998, so adding 1000 gives 1000..9998. With
        // FLAG_UPDATE_CURRENT, a shared request code would overwrite the extras of an earlier
        // pending intent, so a distinct code keeps each tap tied to its own push.
        val contentPendingIntent = TaskStackBuilder.create(event.context)
            .addNextIntentWithParentStack(notificationIntent)
            .getPendingIntent(
                randomNoRequested, PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
            )

        val soundSettings = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The builder's channel id must match the channel registered above, or the notification
        // has no channel to post to.
        val notificationBuilder = Builder(event.context, CHANNEL_ID)
        notificationBuilder
            .setSmallIcon(R.drawable.ic_stat_onesignal_default)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setContentText(body)
            .setSound(soundSettings)
            .setStyle(BigTextStyle().bigText(body))
            .setContentIntent(contentPendingIntent)

        // Reusing the random number as the id makes each push a separate entry instead of
        // replacing the previous one.
        notificationManager.notify(
            randomNoRequested,
            notificationBuilder.build()
        )

        // Without this call the SDK would also display its own notification for the same push.
        event.preventDefault()
    }
}
