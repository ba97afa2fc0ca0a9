/*
 * Handles a choice from a popup menu on the push notification screen, with kind selecting the
 * behaviour. Kind 0 passes the chosen title to the activity's recipient count update. Any other
 * kind shows the title in the form's second label, resets the count, and rebuilds the activity's
 * shared recipientOptions list for the chosen channel. Both paths return false, so the click is
 * not reported as consumed.
 */
package app.pushnoti.ui

import android.view.MenuItem
import android.widget.PopupMenu
import au.com.dortelio.ui.pushnoti.PushNotificationActivity
import app.binding2.RelativeFormBinding
import app.di.StringResources
import app.di.ViewIds

class PushMenuItemClickListener(
    private val activity: PushNotificationActivity,
    private val kind: Int
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (kind == 0) {
            val filter = PushNotificationActivity.INITIAL_FILTER
            activity.updateRecipientCount(item.title.toString())
            return false
        }

        val filter = PushNotificationActivity.INITIAL_FILTER
        val binding = activity.binding as RelativeFormBinding
        val title = item.title.toString()
        binding.secondLabel.text = title
        activity.updateRecipientCount("")
        val options = activity.recipientOptions
        // The list is cleared and then given a blank first entry, so it always starts with an
        // empty choice and no options from the previous channel survive.
        options.clear()
        options.add("")
        // For the SMS item, each non-empty group in the view model adds a label with its size. For
        // example, three booked users give "<booked today text> (3)". A null group leaves only the
        // blank entry.
        if (item.itemId == ViewIds.item_push_sms) {
            val group = activity.viewModel.smsGroup
            if (group != null) {
                if (group.booked.isNotEmpty()) {
                    options.add(activity.getString(StringResources.booked_today) + " (" + group.booked.size + ")")
                }
                if (group.attending.isNotEmpty()) {
                    options.add(activity.getString(StringResources.attending) + " (" + group.attending.size + ")")
                }
                if (group.everyone.isNotEmpty()) {
                    options.add(activity.getString(StringResources.everyone) + " (" + group.everyone.size + ")")
                }
                if (group.staff.isNotEmpty()) {
                    options.add(activity.getString(StringResources.staff) + " (" + group.staff.size + ")")
                }
            }
        } else {
            // Any other item gets the two fixed push audiences, which do not depend on view model
            // data.
            options.add(activity.getString(StringResources.push_for_staff))
            options.add(activity.getString(StringResources.push_for_everyone))
        }
        return false
    }
}
