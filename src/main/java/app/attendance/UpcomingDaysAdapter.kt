/*
 * Binds ReportModel rows to item_upcoming_days views, showing the room, a formatted date, a
 * casual-booking tag or comments, and the session. The attendanceType string is compared with two
 * localized strings to pick a mode. In upcoming mode, non-attending rows are only marked selected.
 * In the other modes, rows missing a signature show a signature button, and previous mode also
 * shows sign-in and sign-out times. ReportItemClickListener writes selectedModel and the
 * highlighted flags; a highlighted unsigned row gets the holder's binding view inserted into its
 * container. onCreateViewHolder looks up every required child view and names the first one
 * missing.
 */
package app.attendance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.R.color
import au.com.dortelio.R.drawable
import au.com.dortelio.R.id
import au.com.dortelio.R.layout
import au.com.dortelio.R.string
import app.account.ModelClickListener
import app.ui.ItemClickListener
import app.ui.ListAdapter
import app.util.DateFormatUtils
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.view.CustomCheckbox
import au.com.dortelio.ui.view.CustomClickTextView
import com.google.android.gms.internal.ads.fz
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class UpcomingDaysAdapter(
    val act: BaseActivity<*>,
    private val attendanceType: String,
    items: ArrayList<ReportModel>
): ListAdapter<Any?>() {
    /**
     * The currently highlighted row; ReportItemClickListener reads and replaces it.
     */
    var selectedModel: ReportModel? = null
    /**
     * The pattern gives the full weekday, short month, two spaces, a two-digit day and the year;
     * Locale.US keeps the names in English whatever the device locale is.
     */
    private val displayDateFormat = SimpleDateFormat("EEEE, MMM  dd, yyyy", Locale.US)
    /**
     * This is the format attendanceDate is expected in; other text fails to parse.
     */
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    init {
        // The screen's report list itself, so pages the screen appends to it show here too.
        this.items = items as ArrayList<Any?>
        // The activity must implement ItemClickListener, or this cast throws ClassCastException at
        // construction.
        listener = act as ItemClickListener
    }
    /**
     * Views are recycled, so each branch below sets or resets every property that another row
     * might have changed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = with(holder as UpcomingSignatureHolder) {
        val item = items[position] as ReportModel
        dayButtonSecond.text = item.room
        try {
            // If attendanceDate does not parse, the ParseException is swallowed and the date text
            // is not set.
            val date = apiDateFormat.parse(item.attendanceDate)
            dayButtonThird.text = displayDateFormat.format(date!!)
        } catch (_: ParseException) { }

        dayButtonFirst.apply {
            // A casual booking replaces the comments with a fixed tag and styling.
            if (item.isNorroTia) {
                visibility = View.VISIBLE
                setText(string.casual_booking)
                setBackgroundResource(drawable.bg_upcoming_casual)
                setTextColor(act.getColor(color.white))
            } else {
                // The casual branch's background and white text are undone here so that recycled
                // views do not keep them.
                background = null
                setTextColor(act.getColor(color.item_list_content))
                if (item.comments.isEmpty()) visibility = View.GONE
                else {
                    visibility = View.VISIBLE
                    text = item.comments
                }
            }
        }

        dayButtonFourth.apply {
            val sessionStr = item.sessionOfCare
            if (sessionStr.isEmpty()) visibility = View.GONE
            else {
                visibility = View.VISIBLE
                text = "${act.getString(string.session)}: $sessionStr"
            }
        }

        // Clearing the container stops a recycled row from keeping the signature view inserted for
        // another row.
        container.removeAllViews()

        // These start hidden; only the mode branches below reveal them.
        sixthButton.visibility = View.GONE
        seventhButton.visibility = View.GONE
        fifthButton.visibility = View.GONE
        divider.setBackgroundResource(
            if (item.isAttending) color.attendance_history_green
            else color.red
        )

        // The branch values are runtime strings, so matching depends on attendanceType equalling
        // the localized text exactly.
        when (attendanceType) {
            act.getString(string.upcoming_attendance) ->
                rootLayout.isSelected = !item.isAttending

            else -> {
                // Any type other than upcoming or previous skips the times but still uses the
                // signature logic.
                if (attendanceType == act.getString(string.previous_attendance)) {
                    if (item.isAttending) {
                        // A missing sign-in or sign-out time shows as "-".
                        val signInStr = item.signIn?.let { DateFormatUtils.format(it, "HH:mm") } ?: "-"
                        val signOutStr = item.signOut?.let { DateFormatUtils.format(it, "HH:mm") } ?: "-"
                        sixthButton.text = signInStr
                        seventhButton.text = signOutStr
                        sixthButton.visibility = View.VISIBLE
                        seventhButton.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE keeps the times' layout space, whereas GONE would collapse it.
                        sixthButton.visibility = View.INVISIBLE
                        seventhButton.visibility = View.INVISIBLE
                    }
                }

                // The button shows when either signature is empty, which is the same condition
                // under which ReportItemClickListener allows a toggle.
                when (item.signatureIn.isEmpty() || item.signatureOut.isEmpty()) {
                    true -> {
                        fifthButton.visibility = View.VISIBLE
                        if (item.highlighted) {
                            val viewBinding = binding

                            (viewBinding.root.parent as LinearLayout?)?.removeAllViews()
                            // The binding view is first detached from any LinearLayout parent,
                            // because addView throws when a child already has a parent. It is then
                            // given a confirm text that depends on isAttending, and a
                            // ModelClickListener for this position on its first field.
                            container.addView(viewBinding.root)

                            (viewBinding.secondField as CustomCheckbox).setText(
                                if (item.isAttending) string.i_confirm_my_child_was_on_in_that_day
                                else string.i_confirm_my_child_absent
                            )

                            (viewBinding.firstField as CustomClickTextView).setOnClickListener(
                                ModelClickListener(position, 1, this@UpcomingDaysAdapter, item, this)
                            )
                        }
                    }
                    else -> {
                        // A row with both signatures needs no signature action.
                        fifthButton.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Inflates the row and collects its child views into a binding object for
     * UpcomingSignatureHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layout.item_upcoming_days, parent, false)
        // Each lookup records its ID first, so a missing child is reported by name below
        var viewId = id.item_notification_btn_delete
        run {
            // A null lookup jumps out of run to the throw, with viewId still holding the missing
            // ID.
            val deleteButton = ViewBindings.findChildViewById(view, viewId) as CustomClickTextView? ?: return@run
            viewId = id.item_upcoming_days_ll_signature
            val signatureLayout = ViewBindings.findChildViewById(view, viewId) as LinearLayout? ?: return@run
            viewId = id.item_upcoming_days_tv_date
            val dateView = ViewBindings.findChildViewById(view, viewId) as CustomClickTextView? ?: return@run
            viewId = id.item_upcoming_days_tv_note
            val noteView = ViewBindings.findChildViewById(view, viewId) as CustomClickTextView? ?: return@run
            viewId = id.item_upcoming_days_tv_room
            val roomView = ViewBindings.findChildViewById(view, viewId) as CustomClickTextView? ?: return@run
            viewId = id.item_upcoming_days_tv_session
            val sessionView = ViewBindings.findChildViewById(view, viewId) as CustomClickTextView? ?: return@run
            viewId = id.item_upcoming_days_tv_signature
            val signatureView = ViewBindings.findChildViewById(view, viewId) as CustomClickTextView? ?: return@run
            viewId = id.item_upcoming_days_v_attendance
            val attendanceView = ViewBindings.findChildViewById<View>(view, viewId) ?: return@run
            viewId = id.item_upcoming_ll_note
            // The result is unused, but the view must still exist, or creation fails.
            ViewBindings.findChildViewById(view, viewId) as LinearLayout? ?: return@run
            viewId = id.item_upcoming_view_back
            ViewBindings.findChildViewById(view, viewId) as LinearLayout? ?: return@run
            viewId = id.item_upcoming_view_front
            val frontLayout = ViewBindings.findChildViewById(view, viewId) as ConstraintLayout? ?: return@run
            viewId = id.tem_upcoming_days_ll_in_out
            ViewBindings.findChildViewById(view, viewId) as LinearLayout? ?: return@run
            viewId = id.tem_upcoming_days_tv_in
            val inView = ViewBindings.findChildViewById(view, viewId) as CustomClickTextView? ?: return@run
            viewId = id.tem_upcoming_days_tv_out
            val outView = ViewBindings.findChildViewById(view, viewId) as CustomClickTextView? ?: return@run
            // The layout's root must be a FrameLayout, or this cast throws.
            val root = view as FrameLayout
            val binding = fz(0)
            binding.G = root
            binding.L = deleteButton
            binding.M = signatureLayout
            binding.X = dateView
            binding.Y = noteView
            binding.Z = roomView
            binding.C0 = sessionView
            binding.D0 = signatureView
            binding.E0 = attendanceView
            binding.F0 = frontLayout
            binding.G0 = inView
            binding.H0 = outView
            // Returning from inside run bypasses the throw.
            return UpcomingSignatureHolder(this, binding)
        }
        // This is reached only through a return@run, and it names the view whose lookup came back
        // null.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
    }
}
