/*
 * Backs a RecyclerView list of casual-booking entries. Each row is inflated from one layout, its
 * child views are checked and bundled into a binding, and then the row is filled from a
 * CasualModel. A row is marked selected when it is waitlisted or falls inside a cancellation
 * window that is read from preferences at construction. The context passed in becomes the
 * adapter's click listener.
 */
package app.ui.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.crash.report.CrashFileSystem as ItemViewBinding
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import app.ui.ListAdapter
import au.com.dortelio.domain.model.CasualModel
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import app.ui.ItemClickListener
import java.text.SimpleDateFormat
import java.util.Locale

class CasualAdapter(c: Context, list: List<CasualModel?>?) : ListAdapter<Any?>() {

    /**
     * The window in hours comes from preferences and defaults to 24, both when the key is absent
     * and when prefs is null.
     */
    private val cancellationTimeHour = AppHelper.prefs?.getInt(
        "PREF_CONFIG_CASUAL_BOOKING_CANCELLATION", 24) ?: 24
    /**
     * Converts hours to milliseconds in Int arithmetic, so 24 gives 86,400,000, and any hour value
     * above 596 wraps around.
     */
    private val cancellationTime = (1000 * 60 * 60 * cancellationTimeHour)
    val context: Context = c
    /**
     * Only the date part is parsed, so an attendance date such as 2 March becomes midnight of that
     * day in the default time zone.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * The context is cast to ItemClickListener, so a context that does not implement it throws
     * ClassCastException during construction.
     */
    init { setItems(list); listener = c as ItemClickListener }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.item_casual_detail, parent, false)
        // Each required child view is looked up in turn; the last id tried names the missing one
        var id = ViewIds.item_casual_detail_tv_name
        val nameText = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
        if (nameText != null) {
            id = ViewIds.item_casual_detail_tv_room
            val roomText = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
            if (roomText != null) {
                id = ViewIds.item_casual_detail_tv_time
                val timeText = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                if (timeText != null) {
                    id = ViewIds.item_casual_tv_status
                    val statusText = ViewBindings.findChildViewById(view, id) as CustomTextView?
                    if (statusText != null) {
                        id = ViewIds.item_casual_view_back
                        // The back LinearLayout is only checked for presence; it is not passed
                        // into the binding.
                        if (ViewBindings.findChildViewById(view, id) as LinearLayout? != null) {
                            id = ViewIds.item_casual_view_front
                            val frontLayout = ViewBindings.findChildViewById(view, id) as RelativeLayout?
                            if (frontLayout != null) {
                                id = ViewIds.item_home_btn_delete
                                val deleteText = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                                if (deleteText != null) {
                                    val binding = ItemViewBinding(view as FrameLayout, nameText, roomText, timeText,
                                        statusText, frontLayout, deleteText, 7)
                                    return EntryViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. id still holds the id that failed, for example
        // item_casual_view_back when that layout is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item must be a non-null CasualModel; a null entry fails this cast.
        val model: CasualModel = items[position] as CasualModel
        with ((holder as EntryViewHolder)) {
            editButton.text = model.roomName; shareButton.text = model.child
            deleteButton.text = model.attendanceDate
            var status = model.status
            // A non-negative position (the status resource id, e.g. waitlist) replaces the status.
            if (model.position >= 0) {
                status = this@CasualAdapter.context.getString(model.position)
            }
            // A null or unparsable attendanceDate gives 0, which lies in the past and so counts as
            // inside the cancellation window.
            val time = (try { dateFormat.parse(model.attendanceDate ?: "")?.time ?: 0L }
            catch (e: Exception) { 0L })
            nameView.text = status.uppercase(Locale.getDefault())
            // A row is selected when the status starts with the waitlist string, ignoring case, or
            // when cancellationTimeHour equals 999999999. It is also selected when the attendance
            // date is less than cancellationTime milliseconds away. Example with 24 hours: at noon
            // today, tomorrow's booking starts 12 hours away and is selected, while one three days
            // ahead is not.
            containerLayout.isSelected = (status.startsWith(containerLayout.context
                .getString(StringResources.waitlist), true) || cancellationTimeHour == 999999999 ||
                    (time - System.currentTimeMillis() < cancellationTime)
                    )
        } }
}
