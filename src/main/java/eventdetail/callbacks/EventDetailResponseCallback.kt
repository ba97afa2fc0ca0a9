/*
 * Handles observer results for the event detail screen, chosen by kind: kind 0 gets the loaded
 * CalendarModel and binds it into the TagsDetailBinding, and any other kind gets a Boolean RSVP
 * outcome. A null event closes the activity. Otherwise the event is stored on the activity first,
 * and the binding reads it back from there. A successful RSVP shows a message and asks
 * eventViewModel for the same event's details again by its id.
 */
package eventdetail.callbacks

import android.view.View
import android.widget.TextView
import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.R
import au.com.dortelio.ui.eventdetail.EventDetailActivity
import au.com.dortelio.ui.view.CustomTextView
import app.ui.BaseViewModelObserver
import app.dortelio.helper.AppHelper
import app.binding2.TagsDetailBinding
import app.util.DateFormatUtils
import java.util.Locale

class EventDetailResponseCallback(private val activity: EventDetailActivity, private val kind: Int) : BaseViewModelObserver(activity) {
    // kind 0 receives the loaded event, any other kind the result of an RSVP response
    override fun onSuccess(data: Any?) {
        when (kind) {
            0 -> {
                // The cast is to a nullable type, so a null result reaches the finish branch. Any
                // other type throws ClassCastException.
                val data = data as CalendarModel?
                super.onSuccess(data)
                if (data == null) {
                    activity.finish()
                } else {
                    with (activity) {
                        // The event must be stored before the toolbar clicks are bound and before
                        // the binding runs, because the block below reads activity.event and not
                        // the parameter.
                        this.event = data
                        bindToolbarClicks()
                        (activity.binding as TagsDetailBinding).let { bd ->
                            val data = activity.event
                            bd.label4.text = data.title
                            bd.label1.text = data.description
                            // A null endDate makes the let yield null, and %s then prints "To:
                            // null". startDate on the next line works the same way.
                            bd.label2.text = String.format(Locale.US, "To: %s", data.endDate?.let { DateFormatUtils.format(it, "MMM dd, yyyy HH:mm") })
                            bd.label3.text = String.format(Locale.US, "From: %s", data.startDate?.let { DateFormatUtils.format(it, "MMM dd, yyyy HH:mm") })
                            if (data.rooms.isEmpty()) {
                                bd.flowLayout.visibility = View.GONE
                            } else with (bd.flowLayout) {
                                visibility = View.VISIBLE
                                // Clears the tags from any earlier bind, so binding again does not
                                // duplicate the rooms.
                                removeAllViews()
                                for (e in data.rooms) {
                                    // The tag is inflated with no parent. The cast throws if the
                                    // layout root is not a CustomTextView.
                                    val s: TextView = activity.layoutInflater.inflate(R.layout.item_room_tag, null, false) as CustomTextView
                                    s.text = e.roomName
                                    addView(s)
                                }
                            }
                            // RSVP is available on premium packages or when enabled in the app config
                            if (((((run {
                                    (AppHelper.prefs?.getString("PREF_CONFIG_APP_PACKAGE", "") ?: "") == "Premium" || (AppHelper.prefs?.getString("PREF_CONFIG_APP_PACKAGE", "") ?: "") == "Premium Plus"
                                } || AppHelper.prefs?.getBoolean("PREF_CONFIG_EVENTS_RSVP", false) == true))) && data.isRsvpReq)) {
                                var rsvpCount = 0
                                // Adds up the rsvp field of "Going" entries only. For example,
                                // Going 2, Maybe 1 and Going 3 give 5, shown as "5 Going".
                                data.rvsp.filter { it.attending == "Going" }
                                        .forEach { rsvpCount += it.rsvp }
                                val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                                // If several entries match the user, the last one sets the tags.
                                // If none match, the tag selection is left unchanged.
                                for (item in data.rvsp) {
                                    if (userId == item.parentId) {
                                        val str = item.attending
                                        bd.tagOne.isSelected = str == "Going"
                                        bd.tagTwo.isSelected = str == "Maybe"
                                        bd.tagThree.isSelected = str == "Not Attending"
                                    }
                                }
                                bd.tagFour.text = String.format(Locale.US, "%d Going", rsvpCount)
                                bd.footer.visibility = View.VISIBLE
                            }
                            // An empty picture falls back to the logo preference, which becomes
                            // "-" when prefs or the key are missing. The placeholder is used only
                            // when the stored logo is an empty string.
                            val str2 = data.picture.ifEmpty { AppHelper.prefs?.getString("PREF_CONFIG_FEATURE_LOGO", "-") ?: "-" }
                            if (str2.isEmpty()) {
                                bd.photo.setImageResource(R.drawable.imv_login_logo)
                            } else {
                                AppHelper.loadImage(activity, bd.photo, str2, null)
                            }
                        }
                    }
                }
            }
            else -> {
                val data = data as Boolean?
                super.onSuccess(data)
                // Both null and false fall into the error branch.
                when (data) {
                    true -> {
                        activity.apply {
                            showMessage(R.string.msg_event_responded)
                            // Uses the id that the kind 0 path stored on the activity.
                            eventViewModel.loadEventDetails(this.event.id)
                        }
                    }
                    else -> {
                        with (activity) {
                            // Progress is dismissed only on failure. The success branch does not
                            // dismiss it here.
                            dismissProgress()
                            showMessage(R.string.err_event_cant_response)
                        }
                    }
                }
            }
        }
    }
}
