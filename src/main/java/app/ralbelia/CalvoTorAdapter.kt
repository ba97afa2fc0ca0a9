/*
 * Turns child users into sleep-check rows that show name, age, avatar and a one-line summary of
 * their sleep records. The init block records the screen width and builds the option list.
 * onCreateViewHolder inflates the row layout and wraps its views in a binding. onBindViewHolder
 * fills those views from a UserModel. The fragment passed in becomes the adapter's click listener,
 * so row actions go back to it.
 */
package app.ralbelia

import android.graphics.Paint
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import app.binding.MediaUploader as ItemBinding2
class CalvoTorAdapter(
    val activity: au.com.dortelio.ui.base.BaseActivity<*>,
    fragment: CalvoTorFragment,
    val totalView: android.widget.TextView
) : app.ui.ListAdapter<Any?>() {

    /**
     * Display width in pixels, read once when the adapter is built.
     */
    val screenWidth: Int
    /**
     * The Boolean passed to BaseModel is true only for the sleep-check entry.
     */
    val options = ArrayList<BaseModel>()

    init {
        listener = fragment
        val metrics = DisplayMetrics()
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics)
        screenWidth = metrics.widthPixels
        options.add(BaseModel(activity.getString(app.di.StringResources.sleep), false))
        options.add(BaseModel(activity.getString(app.di.StringResources.rest), false))
        options.add(BaseModel(activity.getString(app.di.StringResources.woke), false))
        // With the preference on, nine more entries follow the three states, giving twelve. With
        // it off, or with no prefs, only sleep, rest and woke remain.
        if (app.dortelio.helper.AppHelper.prefs?.getBoolean("PREF_CONFIG_SLEEP_CHECK_ON_TASK", false) == true) {
            options.add(BaseModel(activity.getString(app.di.StringResources.spinner_sleep_check), true))
            options.add(BaseModel(activity.getString(app.di.StringResources.back), false))
            options.add(BaseModel(activity.getString(app.di.StringResources.side), false))
            options.add(BaseModel(activity.getString(app.di.StringResources.tummy), false))
            options.add(BaseModel(activity.getString(app.di.StringResources.tummy_to_back), false))
            options.add(BaseModel(activity.getString(app.di.StringResources.tummy_to_side), false))
            options.add(BaseModel(activity.getString(app.di.StringResources.nappy_change), false))
            options.add(BaseModel(activity.getString(app.di.StringResources.unsettled_resettling), false))
            options.add(BaseModel(activity.getString(app.di.StringResources.checked), false))
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        holder as ClickableViewHolder
        // Every item must be a UserModel; any other type throws ClassCastException.
        val user = items[position] as UserModel
        holder.action.setText(user.name)
        // The flag is cleared as well as set, because recycled holders keep the paint flags from
        // their previous row.
        if (user.isInCentre) {
            holder.action.setPaintFlags(holder.action.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
        } else {
            holder.action.setPaintFlags(holder.action.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        }
        // The age text is derived from the date of birth.
        holder.secondaryAction.setText(app.util.DateFormatUtils.formatAge(user.dob))
        app.dortelio.helper.AppHelper.loadAvatar(activity, holder.avatar, user.id, "children", false)

        // A user with no sleep records shows no summary line.
        if (user.sleep.isEmpty()) {
            holder.text.setVisibility(View.GONE)
        } else {
            var sleepString = ""
            val records = user.sleep
            // Only sleep, rest and woke records count, matched without regard to case. A woke
            // entry is joined with "/" and the others with " | ". For example, Sleep 13:00, Woke
            // 14:30 and Rest 15:00 give "Sleep 13:00/Woke 14:30 | Rest 15:00".
            for (i in records.indices) {
                val record = records[i]
                val position = record.position.lowercase(java.util.Locale.US)
                if (position == "rest" || position == "woke" || position == "sleep") {
                    if (sleepString.isNotEmpty()) {
                        sleepString += if (position == "woke") "/" else " | "
                    }
                    // A record without a timestamp contributes only its position text, with its
                    // original casing.
                    val time = record.timestamp?.let {
                        app.datetime.DateUtils2.formatDate(it, "HH:mm")
                    }
                    sleepString += if (time != null) record.position + " " + time else record.position
                }
            }
            // When records exist but none qualify, the line is hidden and binding stops here.
            if (sleepString.isEmpty()) {
                holder.text.setVisibility(View.GONE)
                return
            }
            holder.text.setVisibility(View.VISIBLE)
            holder.text.setText(sleepString)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        val root = inflater.inflate(app.di.LayoutRes.item_report_sleep_check, parent, false)
        // viewId always holds the last ID looked up, so the exception names the first required
        // view that was not found.
        var viewId = app.di.ViewIds.item_report_imv_avatar
        val avatar = root.findViewById<CircularImageView>(viewId)
        if (avatar != null) {
            viewId = app.di.ViewIds.item_report_imv_down
            val down = root.findViewById<CustomImageButton>(viewId)
            if (down != null) {
                viewId = app.di.ViewIds.item_report_tv_age
                val age = root.findViewById<CustomClickTextView>(viewId)
                if (age != null) {
                    viewId = app.di.ViewIds.item_report_tv_name
                    val name = root.findViewById<CustomClickTextView>(viewId)
                    if (name != null) {
                        viewId = app.di.ViewIds.item_report_tv_sleep
                        val sleep = root.findViewById<CustomTextView>(viewId)
                        if (sleep != null) {
                            val binding = ItemBinding2(root as ConstraintLayout, avatar, down, age, name, sleep, 21)
                            return ClickableViewHolder(this, binding)
                        }
                    }
                }
            }
        }
        // A layout missing any required view fails at inflation time instead of at bind time.
        throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId))
    }
}
