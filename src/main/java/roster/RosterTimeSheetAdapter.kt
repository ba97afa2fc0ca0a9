/*
 * Drives a RecyclerView in one of two layouts chosen by the constructor. Mode 0 lists a day's
 * roster, with a row of responsible persons on top and a note row at the bottom. Mode 1 lists
 * staff time sheets, comparing rostered and worked hours and showing check-in and check-out
 * status. The private constructor stores a mode number and three untyped slots whose meaning
 * depends on the mode, so each cast of payload, secondary or tertiary holds only in the mode that
 * filled it. getItemCount and getItemViewType decide the row layout, onCreateViewHolder inflates
 * and binds the views by id, and onBindViewHolder fills them from the base class's items.
 */
package roster

import app.ui.ListAdapter
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.HomePopupModel
import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.domain.model.TimeSheetModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.obtarex.ObtaRexFragment
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import app.util.LabelItemBinding as NoteBinding
import app.binding2.DailyDetailChildBinding
import app.datetime.DateTimePickerDialog
import app.dortelio.helper.AppHelper
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.ui.ItemClickListener
import app.obtarex.TimeSheetViewHolder
import app.telemetry.encoders.LayoutBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds the mode and three mode-dependent slots. In mode 0, payload is the note string, secondary
 * is the responsible-person list and tertiary is a LayoutInflater. In mode 1, payload is a
 * configured DateTimePickerDialog, secondary is an "HH:mm" formatter and tertiary is the roster
 * day as a Date or null.
 */
class RosterTimeSheetAdapter private constructor(
    val mode: Int,
    val context: Context,
    val payload: Any?,
    val secondary: Any?,
    val tertiary: Any?,
) : ListAdapter<Any?>() {
    /**
     * Builds a mode 1 time-sheet adapter. The activity is stored as the context, and the mode 1
     * bind later casts that context back to BaseActivity.
     */
    constructor(
        activity: BaseActivity<*>,
        rosterDate: String?,
        tabbedFragment: ItemClickListener,
    ) : this(
        mode = 1,
        context = activity,
        payload = DateTimePickerDialog(activity).apply {
            // A check-in / check-out time: hours and minutes only, 24-hour, one-minute steps.
            displayYears = false
            displayMonths = false
            displayDaysOfMonth = false
            displayDays = false
            displayHours = true
            curved = false
            amPm = false
            stepMinutes = 1
            displayMinutes = true
            titleColor = activity.getColor(ColorRes.white)
            accentColor = activity.getColor(ColorRes.colorPrimary)
        },
        secondary = SimpleDateFormat("HH:mm", Locale.US),
        // An unparsable or missing date leaves the roster day unset
        tertiary = try {
            // A null rosterDate makes the !! throw, and that exception lands in the same catch as
            // a parse failure.
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(rosterDate!!)
        } catch (e: Exception) {
            null
        }
    ) {
        // The listener is a base-class property, so it can only be set in the body, after
        // delegation to the primary constructor.
        listener = tabbedFragment
    }

    /**
     * Builds a mode 0 roster adapter and passes the roster rows to the base class's updateItems.
     * The LayoutInflater is created once here and reused for every row and every
     * responsible-person view.
     */
    constructor(
        context: Context,
        listener: ItemClickListener,
        roster: List<BaseModel>,
        responsiblePersons: List<RosterModel>?,
        note: String?
    ) : this(
        mode = 0,
        context = context,
        payload = note,
        secondary = responsiblePersons,
        tertiary = LayoutInflater.from(context)
    ) {
        this.listener = listener
        updateItems(roster)
    }

    /**
     * In mode 0, position 0 is the header (type 1), the last position is the note (type 2) and the
     * rows between are roster rows (type 0). With 3 items the count is 5, giving types 1, 0, 0, 0,
     * 2. The position-0 branch is checked first, and the count is never below 2, so the two
     * special rows never collide.
     */
    override fun getItemViewType(position: Int): Int = when (mode) {
        0 -> when (position) {
            0 -> 1
            itemCount - 1 -> 2
            else -> 0
        }

        else -> super.getItemViewType(position)
    }

    /**
     * Mode 1 has no extra rows, so the base count is used as is.
     */
    override fun getItemCount(): Int = when (mode) {
        // Header row for the responsible persons plus the note row at the end
        0 -> items.size + 2
        else -> super.getItemCount()
    }

    /**
     * Each branch inflates a layout and looks up its child views by id. A missing child throws the
     * NullPointerException from missingViewError rather than yielding a null binding field.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (mode) {
        0 -> {
            // The cast holds only in mode 0, where the constructor put a LayoutInflater into
            // tertiary.
            val layoutInflater = tertiary as LayoutInflater
            when (viewType) {
                1 -> {
                    val view = layoutInflater.inflate(LayoutRes.item_roster_rp, parent, false)
                    val shiftLayout = ViewBindings.findChildViewById(view, ViewIds.item_roster_rp_ll_shift) as LinearLayout?
                        ?: throw missingViewError(view, ViewIds.item_roster_rp_ll_shift)
                    val titleText = ViewBindings.findChildViewById(view, ViewIds.item_roster_rp_tv) as CustomTextView?
                        ?: throw missingViewError(view, ViewIds.item_roster_rp_tv)
                    val headerBinding = DailyDetailChildBinding(
                        view as ConstraintLayout,
                        shiftLayout,
                        titleText,
                        3
                    )
                    HeaderViewHolder(headerBinding)
                }

                2 -> {
                    val view = layoutInflater.inflate(LayoutRes.item_roster_note, parent, false)
                    val noteText = ViewBindings.findChildViewById(view, ViewIds.roster_tv_note) as CustomTextView?
                        ?: throw missingViewError(view, ViewIds.roster_tv_note)
                    val binding = NoteBinding(5, noteText, view as LinearLayout)
                    TextViewHolder(binding)
                }

                else -> {
                    val view = layoutInflater.inflate(LayoutRes.item_roster, parent, false)
                    val avatarView = ViewBindings.findChildViewById(view, ViewIds.item_roster_imv_avatar) as CircularImageView?
                        ?: throw missingViewError(view, ViewIds.item_roster_imv_avatar)
                    val rosterLayout = ViewBindings.findChildViewById(view, ViewIds.item_roster_ll) as ConstraintLayout?
                        ?: throw missingViewError(view, ViewIds.item_roster_ll)
                    val headerText = ViewBindings.findChildViewById(view, ViewIds.item_roster_tv_header) as CustomClickTextView?
                        ?: throw missingViewError(view, ViewIds.item_roster_tv_header)
                    val lunchText = ViewBindings.findChildViewById(view, ViewIds.item_roster_tv_lunch) as CustomClickTextView?
                        ?: throw missingViewError(view, ViewIds.item_roster_tv_lunch)
                    val nameText = ViewBindings.findChildViewById(view, ViewIds.item_roster_tv_name) as CustomClickTextView?
                        ?: throw missingViewError(view, ViewIds.item_roster_tv_name)
                    val staffFilterText = ViewBindings.findChildViewById(view, ViewIds.item_roster_tv_name_staff_filter) as CustomClickTextView?
                        ?: throw missingViewError(view, ViewIds.item_roster_tv_name_staff_filter)
                    val qualifyText = ViewBindings.findChildViewById(view, ViewIds.item_roster_tv_qualify) as CustomClickTextView?
                        ?: throw missingViewError(view, ViewIds.item_roster_tv_qualify)
                    val roomText = ViewBindings.findChildViewById(view, ViewIds.item_roster_tv_room) as CustomClickTextView?
                        ?: throw missingViewError(view, ViewIds.item_roster_tv_room)
                    val shiftText = ViewBindings.findChildViewById(view, ViewIds.item_roster_tv_shift) as CustomClickTextView?
                        ?: throw missingViewError(view, ViewIds.item_roster_tv_shift)
                    val itemBinding = LayoutBinding(
                        view as LinearLayout, avatarView, rosterLayout, headerText, lunchText,
                        nameText, staffFilterText, qualifyText, roomText, shiftText, 2
                    )
                    RosterViewHolder(itemBinding)
                }
            }
        }

        else -> {
            // Mode 1 has no stored inflater and inflates from the parent's context instead.
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutRes.item_staff_time_sheet, parent, false)
            val avatarView = ViewBindings.findChildViewById(view, ViewIds.item_time_sheet_imv_avatar) as CircularImageView?
                ?: throw missingViewError(view, ViewIds.item_time_sheet_imv_avatar)
            val selectChildView = ViewBindings.findChildViewById(view, ViewIds.item_time_sheet_imv_select_child) as ImageView?
                ?: throw missingViewError(view, ViewIds.item_time_sheet_imv_select_child)
            val inOutText = ViewBindings.findChildViewById(view, ViewIds.item_time_sheet_tv_in_out) as CustomClickTextView?
                ?: throw missingViewError(view, ViewIds.item_time_sheet_tv_in_out)
            val nameText = ViewBindings.findChildViewById(view, ViewIds.item_time_sheet_tv_name) as CustomClickTextView?
                ?: throw missingViewError(view, ViewIds.item_time_sheet_tv_name)
            val noteText = ViewBindings.findChildViewById(view, ViewIds.item_time_sheet_tv_note) as CustomTextView?
                ?: throw missingViewError(view, ViewIds.item_time_sheet_tv_note)
            val notesText = ViewBindings.findChildViewById(view, ViewIds.item_time_sheet_tv_notes) as CustomClickTextView?
                ?: throw missingViewError(view, ViewIds.item_time_sheet_tv_notes)
            val rosterForText = ViewBindings.findChildViewById(view, ViewIds.item_time_sheet_tv_roster_for) as CustomClickTextView?
                ?: throw missingViewError(view, ViewIds.item_time_sheet_tv_roster_for)
            val rosterHoursText = ViewBindings.findChildViewById(view, ViewIds.item_time_sheet_tv_roster_hours) as CustomClickTextView?
                ?: throw missingViewError(view, ViewIds.item_time_sheet_tv_roster_hours)
            val totalHoursText = ViewBindings.findChildViewById(view, ViewIds.item_time_sheet_tv_total_hours) as CustomClickTextView?
                ?: throw missingViewError(view, ViewIds.item_time_sheet_tv_total_hours)
            val binding = LayoutBinding(
                view as ConstraintLayout, avatarView, selectChildView, inOutText, nameText,
                noteText, notesText, rosterForText, rosterHoursText, totalHoursText, 3
            )
            // The holder receives the adapter itself along with the binding.
            TimeSheetViewHolder(this, binding)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        // In mode 0, rows are told apart by holder class, which follows from the view type
        // returned for each position.
        when (mode) {
            0 -> {
                when (holder) {
                    is TextViewHolder -> {
                        // The note shows only when it is non-empty and the stored user type is
                        // non-empty and not "parent", compared without case. Missing preferences
                        // give an empty user type, which hides the note.
                        val noteText = payload as String?
                        val userType = AppHelper.preferences?.getString("pref_user_type", "") ?: ""
                        with(holder.labelText) {
                            if (!noteText.isNullOrEmpty() && userType.isNotEmpty() &&
                                !userType.equals("parent", ignoreCase = true)
                            ) {
                                visibility = View.VISIBLE
                                text = noteText
                            } else {
                                visibility = View.GONE
                            }
                        }
                    }

                    is HeaderViewHolder -> {
                        // Without responsible persons, the title shows the fallback string and the
                        // shift layout is hidden. The return ends the whole bind call, which is
                        // safe because nothing follows in this branch.
                        val responsibleList = secondary as List<RosterModel>?
                        if (responsibleList.isNullOrEmpty()) {
                            with(holder) {
                                titleView.setText(StringResources.no_responsible_person)
                                headerLayout.visibility = View.GONE
                            }
                            return
                        }
                        val layoutInflater = tertiary as LayoutInflater
                        with(holder.headerLayout) {
                            // A recycled header still holds the views from its last bind, so they
                            // are cleared first to avoid duplicates.
                            removeAllViews()
                            visibility = View.VISIBLE
                            responsibleList.forEach {
                                // Inflated without a parent, so the layout params are set by hand
                                // further down.
                                val headerView = layoutInflater.inflate(LayoutRes.layout_roster_shift, null, false)
                                val rpImage = ViewBindings.findChildViewById(headerView, ViewIds.item_roster_imv_rp) as CircularImageView?
                                    ?: throw missingViewError(headerView, ViewIds.item_roster_imv_rp)
                                val rpName: TextView = ViewBindings.findChildViewById(headerView, ViewIds.item_roster_tv_rp_name) as CustomTextView?
                                    ?: throw missingViewError(headerView, ViewIds.item_roster_tv_rp_name)
                                val sessionText: TextView = ViewBindings.findChildViewById(headerView, ViewIds.item_roster_tv_session) as CustomTextView?
                                    ?: throw missingViewError(headerView, ViewIds.item_roster_tv_session)
                                rpName.text = it.staff
                                sessionText.text = String.format("%s Session", it.session)
                                AppHelper.loadImageAvatar(
                                    this@RosterTimeSheetAdapter.context,
                                    rpImage,
                                    it.staffId,
                                    "staff",
                                    false
                                )
                                // A width of 0 with weight 1 gives each person view an equal share
                                // of the LinearLayout's space.
                                headerView.layoutParams =
                                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                // Mid sessions go second, late sessions last, the rest first
                                val position = when (it.session.lowercase(Locale.US)) {
                                    "mid" -> 1
                                    "late" -> childCount
                                    else -> 0
                                }
                                // Inserting at index 1 into an empty ViewGroup throws, so the
                                // first view is always appended. For sessions arriving as early,
                                // late, mid, the layout grows to [early], then [early, late], then
                                // [early, mid, late].
                                if (childCount > 0) addView(headerView, position) else addView(headerView)
                            }
                        }
                    }

                    else -> with(holder as RosterViewHolder) {
                        // Position 0 is the header, so adapter position p maps to items[p - 1].
                        // The note row at items.size + 1 never reaches this branch.
                        val itemPosition = position - 1
                        val item = items[itemPosition]
                        // A UserModel row is either a group title or a plain staff entry. Any
                        // other item is treated as a HomePopupModel.
                        if (item is UserModel) {
                            if (item.isHeader) {
                                val title = item.groupTitle
                                // An empty group title falls back to the string resource in
                                // titleResId.
                                editView.text = title.ifEmpty { context.getString(item.titleResId) }
                                containerView.visibility = View.GONE
                                editView.visibility = View.VISIBLE
                            } else {
                                // A plain UserModel shows only its name (in deleteView) and
                                // avatar, hiding the detail views a HomePopupModel row would have
                                // left visible.
                                editView.visibility = View.GONE
                                containerView.visibility = View.VISIBLE
                                deleteView.text = item.name
                                nameView.visibility = View.GONE
                                noteView.visibility = View.GONE
                                actionView.visibility = View.GONE
                                statusView.visibility = View.GONE
                                timeView.visibility = View.GONE
                                deleteView.visibility = View.VISIBLE
                                // The avatar key is the item id, or staffId when the id is empty.
                                val url = item.id.ifEmpty { item.staffId }
                                AppHelper.loadImageAvatar(context, avatar, url, "staff", false)
                            }
                        } else {
                            // Every view is made visible again, because this holder may last have
                            // shown a UserModel row with most views hidden.
                            editView.visibility = View.GONE
                            deleteView.visibility = View.GONE
                            nameView.visibility = View.VISIBLE
                            noteView.visibility = View.VISIBLE
                            actionView.visibility = View.VISIBLE
                            statusView.visibility = View.VISIBLE
                            timeView.visibility = View.VISIBLE
                            containerView.visibility = View.VISIBLE
                            // This cast throws ClassCastException for any item that is neither
                            // UserModel nor HomePopupModel.
                            item as HomePopupModel
                            nameView.text = item.userName
                            noteView.text = item.lunch
                            actionView.text = item.shift
                            // The listener gets the adapter position, which includes the header
                            // offset, not the items index.
                            nameView.setOnClickListener(
                                PopupItemClickListener(this@RosterTimeSheetAdapter, item, position, 0)
                            )
                            // Despite its name, this holds a drawable resource id. The id 0 tells
                            // setCompoundDrawablesWithIntrinsicBounds to draw nothing, so the
                            // medication icon shows at the end only when any of the three flags is
                            // set.
                            val visibility = if (item.isAsthma || item.isFirstAid || item.isAnaphylaxis) {
                                DrawableRes.ic_menu_medication
                            } else {
                                0
                            }
                            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, visibility, 0)
                            // Empty qualifications and room names show as "-".
                            timeView.text = item.qualifications.ifEmpty { "-" }
                            statusView.text = item.roomName.ifEmpty { "-" }
                            AppHelper.loadImageAvatar(context, avatar, item.staffId, "staff", false)
                        }
                    }
                }
            }

            else -> with(holder as TimeSheetViewHolder) rv@{
                // Mode 1 has no header row, so the position indexes items directly.
                val item = items[position] as TimeSheetModel
                val compareText: String
                val shiftInText: String
                val shiftInTime: String
                val rosterForText: String
                // apply makes isTablet resolve on AppHelper. Each val is assigned in both
                // branches, so all four are initialised before use. Note the pairing of names to
                // strings: compareText holds "rostered for", shiftInText holds "rostered hours",
                // shiftInTime holds "check in/out", and rosterForText holds "total hours".
                AppHelper.apply {
                    // The cast relies on the mode 1 constructor having stored an activity as the
                    // context.
                    val appCompatActivity = context as BaseActivity<*>
                    // Labels are only shown on tablets
                    if (isTablet(appCompatActivity)) {
                        compareText = appCompatActivity.getString(StringResources.rostered_for)
                        shiftInText = appCompatActivity.getString(StringResources.rostered_hours)
                        shiftInTime = appCompatActivity.getString(StringResources.check_in_out)
                        rosterForText = appCompatActivity.getString(StringResources.total_hours)
                    } else {
                        compareText = ""
                        shiftInText = ""
                        shiftInTime = ""
                        rosterForText = ""
                    }
                }
                with(item) {
                    nameText.text = staffName
                    // Worked hours show as "-" when empty, exactly "0h 0m", or lexically before
                    // "0". For example "-1h" qualifies, since '-' sorts before '0'.
                    val totalHours = workedHours.let {
                        if (it.isEmpty() || (it.compareTo("0") < 0) || (it == "0h 0m")) {
                            "-"
                        } else {
                            it
                        }
                    }
                    // On phones the label is empty, so shiftIn is just the hours text.
                    val shiftIn = String.format(
                        "%s%s",
                        rosterForText,
                        totalHours
                    )
                    SpannableString(shiftIn).apply {
                        val shiftOut = rosteredHours
                        // Worked hours not above the rostered hours are shown in red
                        val color = if (shiftOut.isEmpty()) {
                            ColorRes.item_list_content
                        } else if (workedHours.isEmpty()) {
                            // No worked hours yet, so they are not above the rostered hours
                            ColorRes.red
                        } else {
                            // Both values are parsed as hours and minutes on the same epoch day,
                            // so the Date comparison compares durations. For example, worked "8h
                            // 15m" against rostered "8h 0m" is greater and stays the normal
                            // colour, while equal values turn red.
                            val totalDate: Date =
                                SimpleDateFormat("HH'h' mm'm'", Locale.US).parse(workedHours)
                            val totalRosterDate =
                                SimpleDateFormat("HH'h' mm'm'", Locale.US).parse(shiftOut)
                            if (totalDate > totalRosterDate) {
                                ColorRes.item_list_content
                            } else {
                                ColorRes.red
                            }
                        }
                        // The colour spans only the hours suffix. With a 6-character label and "7h
                        // 30m", the span runs from 6 to 12, leaving the label uncoloured.
                        setSpan(
                            ForegroundColorSpan(context.getColor(color)),
                            shiftIn.length - totalHours.length,
                            shiftIn.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        timeInText.text = this
                    }
                    // Notes are hidden when empty, so a recycled holder does not keep a previous
                    // row's notes.
                    with(breakText) {
                        text = notes
                        visibility = if (notes.isEmpty()) View.GONE else View.VISIBLE
                    }
                    // Renders as label + "start - end", for example "09:00 - 17:00" on phones.
                    timeOutText.text = String.format(
                        "%s%s - %s",
                        compareText,
                        shiftStart,
                        shiftEnd
                    )

                    AppHelper.loadImageAvatar(
                        context as BaseActivity<*>,
                        avatar,
                        avatarUrl,
                        "staff",
                        false
                    )
                    // Empty rostered hours show as "-".
                    approveText.text = String.format(
                        "%s%s",
                        shiftInText,
                        rosteredHours.ifEmpty { "-" }
                    )
                    // take(5) keeps the "HH:mm" part, so "08:45:00" becomes "08:45".
                    val staffFirstIn = if (checkIn.isEmpty()) {
                        ""
                    } else {
                        checkIn.take(5)
                    }

                    val staffLastOut = if (checkOut.isEmpty()) {
                        ""
                    } else {
                        checkOut.take(5)
                    }

                    // With both times empty, this renders as the label followed by " - ".
                    val staffInOut = String.format(
                        "%s%s - %s",
                        shiftInTime,
                        staffFirstIn,
                        staffLastOut
                    )
                    editText.text = staffInOut
                    val typeStaff = AppHelper.preferences?.getString("pref_staff_type", "") ?: ""

                    // The menu button needs three things: staff type "admin", a roster day that is
                    // today in the device's time zone, and at least one missing check time. A null
                    // roster day becomes epoch 0, which is never today, so the button stays
                    // hidden.
                    menuButton.visibility = if (typeStaff == "admin") {
                        val rosterDay = tertiary as Date?
                        val typePayload = rosterDay?.time ?: 0L
                        if (DateUtils.isToday(typePayload) && (checkIn.isEmpty() || checkOut.isEmpty())) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    } else {
                        View.GONE
                    }
                    // The note starts hidden on every bind, and at most one message wins. A status
                    // note comes first. Without a status note or shift start, nothing shows. After
                    // that comes "did not check in", then "did not check out", and finally "late",
                    // whose setText replaces an earlier check-out message.
                    noteText.apply {
                        isSelected = true
                        visibility = View.GONE
                        if (statusNote.isNotEmpty()) {
                            visibility = View.VISIBLE
                            text = statusNote
                        } else if (shiftStart.isEmpty()) {
                            // Leaves only the apply block, keeping the note hidden while the rest
                            // of the bind has already run.
                            return@apply
                        } else {
                            if (checkIn.isEmpty()) {
                                visibility = View.VISIBLE
                                setText(StringResources.did_not_check_in)
                            } else {
                                val locale = Locale.US
                                val formatTimeShift = SimpleDateFormat("HH:mm", locale)
                                if (checkOut.isEmpty()) {
                                    // Date and end time are joined into "yyyy-MM-dd HH:mm", so
                                    // "did not check out" appears only once the current time is
                                    // past the shift's end on its own day.
                                    val checkOutDate = SimpleDateFormat("yyyy-MM-dd HH:mm", locale)
                                        .parse(String.format("%s %s", shiftDate, shiftEnd))
                                    if (Date().compareTo(checkOutDate) > 0) {
                                        visibility = View.VISIBLE
                                        setText(StringResources.did_not_check_out)
                                    }
                                } else {
                                    // DateFormat.parse may stop before the end of its text, so
                                    // "17:05:00" parses as 17:05. Both times fall on the epoch
                                    // day, so only the time of day is compared.
                                    val checkOutDate = formatTimeShift.parse(checkOut) ?: Date(0)
                                    val shiftTimeEnd = formatTimeShift.parse(shiftEnd)
                                    if (checkOutDate < shiftTimeEnd) {
                                        // Marks an early check-out in red
                                        val textOut = SpannableString(editText.text).apply {
                                            setSpan(
                                                ForegroundColorSpan(
                                                    this@RosterTimeSheetAdapter.context.getColor(ColorRes.red)
                                                ),
                                                editText.text.length - 5,
                                                editText.text.length,
                                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                        }
                                        editText.text = textOut
                                    }
                                }
                                // A check-in even one minute after the shift start counts as late.
                                // For example, 09:01 against 09:00 is late, while 09:00 is not.
                                val timeIndDate = formatTimeShift.parse(checkIn)
                                val timeStartDate = formatTimeShift.parse(shiftStart)
                                if (timeIndDate > timeStartDate) {
                                    visibility = View.VISIBLE
                                    setText(StringResources.late)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Names the missing view by its full resource name in the "package:type/entry" form.
     * getResourceName throws Resources.NotFoundException if the id itself is unknown.
     */
    private fun missingViewError(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

}
