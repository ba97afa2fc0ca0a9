/*
 * Acts on taps in the notification screen's toolbar, choosing the action by variant. Variant 0
 * opens a filter popup anchored on the binding's filterText. Variant 1 shows the notification_info
 * string as a message. Any other variant starts PushNotificationActivity.
 */
package fragment

import android.content.Intent
import android.view.View
import app.callback.MultiCallback
import app.binding2.NotificationsBinding
import app.dortelio.helper.AppHelper
import widget.AnchoredPopupMenu as StyledPopupMenu
import app.di.AnimationRes
import app.di.ArrayRes
import app.di.StringResources
import au.com.dortelio.ui.pushnoti.PushNotificationActivity

class NotificationToolbarClickListener(
    private val fragment: NotificationsFragment,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                val activity = fragment.requireBaseActivity()
                // The cast throws unless the fragment's binding is a NotificationsBinding.
                val binding = fragment.binding as NotificationsBinding
                StyledPopupMenu(
                    activity,
                    binding.filterText,
                    0,
                    AnimationRes.Custom_Popup_Background
                ).apply {
                    // Menu choices go to a MultiCallback built with 13 and the fragment; the
                    // listener is set before show(), so the first tap already reaches it.
                    menuItemClickListener = MultiCallback(13, fragment)
                    inflate(ArrayRes.notification_filter)
                }.show()
            }
            1 -> {
                val activity = fragment.requireBaseActivity()
                val s = fragment.getString(StringResources.notification_info)
                AppHelper.showMessage(activity, s)
            }
            else -> {
                val activity = fragment.requireBaseActivity()
                fragment.startActivity(Intent(activity, PushNotificationActivity::class.java))
            }
        }
    }
}
