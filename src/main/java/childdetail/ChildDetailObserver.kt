/*
 * Turns view-model results for a child's daily-info screen into changes on the fragment's views,
 * reaching those views through the fragment's binding and helpers. The fragment creates one
 * observer per result with a numeric type, and onSuccess casts the payload by that type and hands
 * it to one handler, each of which first passes the data to the base observer. The child-detail
 * handler fills the sections in a fixed order, and each list section clears its container before
 * adding one inflated row per item, so a reload does not duplicate rows. onBindDaily stores the
 * loaded child on the fragment, and the add-attendance calls made from the rooms handler pass that
 * stored child on. Room results lead to a confirm dialog or a room picker that calls
 * addAttendance, and the results of that call come back to the last handler.
 */
package childdetail

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.BookingRoomModel
import au.com.dortelio.domain.model.ChildDetailV2Model
import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.childdetail.AddAttendanceResult
import au.com.dortelio.ui.childdetail.ChildDetailViewModel
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.ScalingImageView
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.ui.BaseViewModelObserver
import app.holder.ItemChildDetailBinding
import extensions.convertLocalDate
import kotlinx.coroutines.launch
import number.toDoubleOrZero
import au.com.dortelio.R
import util.AppUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// One observer per observed result; type picks which result this instance handles
class ChildDetailObserver(
    val fragment: ChildDailyInfoFragment,
    val type: Int
) : BaseViewModelObserver(fragment) {

    /**
     * The casts are unchecked. A list whose elements are of another type only fails later, when an
     * element is read. Any type other than 0 to 3 is treated as an attendance-result observer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(data: Any?) {
        // Type codes: 0 completion flag, 1 centre info, 2 child detail, 3 bookable rooms, anything
        // else the add-attendance results.
        when (type) {
            0 -> onComplete(data as Boolean?)
            1 -> onInfoLoaded(data as InfoModel?)
            2 -> onChildDetailLoaded(data as ChildDetailV2Model?)
            3 -> onRoomsLoaded(data as List<BookingRoomModel>?)
            else -> onAttendanceAdded(data as List<AddAttendanceResult>?)
        }
    }

    /**
     * An empty result for the child-detail observer is swallowed, so the base observer's empty
     * handling runs only for the other types.
     */
    override fun onEmptyResult() {
        when (type) {
            2 -> {}
            else -> super.onEmptyResult()
        }
    }

    /**
     * Observers are set up again only on an explicit true. False or null just goes to the base
     * observer.
     */
    private fun onComplete(result: Boolean?) {
        super.onSuccess(result)
        if (result == true) {
            fragment.onInitObservers()
        }
    }

    /**
     * With null info the row is hidden and its text cleared, so a UV value from an earlier load
     * does not stay on screen.
     */
    private fun onInfoLoaded(info: InfoModel?) {
        super.onSuccess(info)
        fragment.run {
            // The UV alert row of the day (the centre's UV info).
            if (info != null) {
                binding.rowLayout25.visibility = View.VISIBLE
                binding.actionTextView3.text = info.uv
            } else {
                binding.rowLayout25.visibility = View.GONE
                binding.actionTextView3.text = ""
            }
        }
    }

    /**
     * Fills every section of the daily-info screen from one child-detail payload. The footer is
     * hidden and the refresh spinner stopped even when the payload is null. Only a non-null
     * payload gets bound.
     */
    private fun onChildDetailLoaded(childDetail: ChildDetailV2Model?) {
        super.onSuccess(childDetail)

        fragment.run {
            binding.footerLayout.visibility = View.GONE
            binding.refreshLayout.isRefreshing = false
            childDetail?.let { detail ->
                val selectedDate = requireArguments().getString(
                    "detail_child_date",
                    ""
                )!!
                // Today is formatted as yyyy-MM-dd in the device time zone and compared as a
                // string with the date argument. A missing argument gives an empty string, which
                // never matches, so isToday is false.
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                calendar.add(Calendar.DAY_OF_MONTH, 0)
                val toDay = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
                val isToday = toDay == selectedDate
                if (isToday) {
                    // The today-only work runs in the view lifecycle scope, so it is cancelled
                    // with the view. The bindings below do not wait for it.
                    viewLifecycleOwner.lifecycleScope.launch {
                        onTodayDetailLoaded(detail)
                    }
                }

                // Daily info
                if (detail.notes.isNotEmpty()) {
                    // The notes container is cleared before refilling, so a second load replaces
                    // the rows instead of appending to them.
                    binding.rowLayout13.visibility = View.VISIBLE
                    binding.rowLayout14.removeAllViews()
                    for (item in detail.notes) {
                        // Inflated with no parent because the view is added to rowLayout14 by hand
                        // at the end of each pass.
                        val view = layoutInflater.inflate(R.layout.item_child_note, null, false)
                        val image = view.findViewById<ScalingImageView>(R.id.item_child_note_imv)!!
                        val notes =
                            view.findViewById<CustomTextView>(R.id.item_child_note_tv_notes)!!
                        val staff =
                            view.findViewById<CustomTextView>(R.id.item_child_note_tv_staff)!!
                        // The line reads "staff - date". When dateAdded is null, the null is
                        // formatted by %s, giving "<staff> - null".
                        staff.text = String.format(
                            Locale.US,
                            "%s - %s",
                            item.staff,
                            if (item.dateAdded == null) null else item.dateAdded!!.convertLocalDate("MMM dd, yyyy")
                        )
                        notes.text = item.notes
                        val imageUrl = item.mediaUrl
                        // With an empty media URL the image is hidden and no click listener is
                        // set. Otherwise the image is loaded and a tap opens the media dialog for
                        // this note.
                        if (imageUrl.isEmpty()) {
                            image.visibility = View.GONE
                        } else {
                            image.visibility = View.VISIBLE
                            AppUtils.loadImage(requireBaseActivity(), image, imageUrl, 0)
                            // image action
                            image.setOnClickListener {
                                showMediaDialog(item)
                            }
                        }
                        // The cast requires the note layout's root view to be a LinearLayout. Any
                        // other root throws here.
                        binding.rowLayout14.addView(view as LinearLayout)
                    }
                }

                // Daily
                onBindDaily(detail, selectedDate)

                // Sleep
                onBindSleep(detail)

                // Notes
                onBindNotes(detail)

                // Rooms
                onBindRooms(detail)

                // Temperature
                onBindHandover(detail)

                // Parent sign in and out
                onBindParent(detail, isToday)

                // Menu binding runs last. Each onBind helper checks its own data and only shows
                // its rows when it has something to show.
                onBindMeal(detail)
            }
        }
    }

    /**
     * Builds one row per temperature reading with time, staff and value. A reading outside the
     * normal range is drawn in bold.
     */
    private fun onBindHandover(detail: ChildDetailV2Model) {
        fragment.run {
            if (detail.temperature.isNotEmpty()) {
                binding.rowLayout23.visibility = View.VISIBLE
                binding.rowLayout24.removeAllViews()
                detail.temperature.forEach { data ->
                    val itemBinding: ItemChildDetailBinding =
                        ItemChildDetailBinding.bind(
                            layoutInflater.inflate(
                                R.layout.item_child_detail,
                                null,
                                false
                            )
                        )
                    // The non-null assertion throws if a reading has no temperatureTime, so every
                    // reading needs one.
                    itemBinding.timeTextView.text =
                        data.temperatureTime!!.convertLocalDate("hh:mm a")
                    itemBinding.nameTextView.text = data.staff
                    val tempUnit = getString(R.string.temperature_c)
                    val temp = data.temperature
                    // Renders the value, a degree sign and the unit string. For example "36.8"
                    // gives "36.8°" followed by the temperature_c text.
                    itemBinding.valueTextView.text = String.format("%s°%s", temp, tempUnit)
                    val dTemp = temp.toDoubleOrNull()
                    // The bounds are exclusive. 36.0 and 37.5 count as normal, 35.9 and 37.6 as
                    // abnormal. An empty or non-numeric value such as "abc" parses to null and is
                    // also shown bold.
                    val abnormalTemperature = when {
                        // A value that is not a number counts as abnormal
                        dTemp == null -> true
                        dTemp < 36.0 -> true
                        dTemp > 37.5 -> true
                        else -> false
                    }
                    // The current typeface is kept and only the style changes, so the view's
                    // custom font stays in place.
                    itemBinding.valueTextView.setTypeface(
                        itemBinding.valueTextView.typeface,
                        if (abnormalTemperature) Typeface.BOLD else Typeface.NORMAL
                    )
                    binding.rowLayout24.addView(itemBinding.root)
                }
            }
        }
    }

    /**
     * Lists the sleep events of the first calvoTor entry and sums the sleep time between each
     * "sleep" and the next "woke". A summary row with each interval and the total goes after the
     * events.
     */
    private fun onBindSleep(detail: ChildDetailV2Model) {
        fragment.run {
            val calvoTor = detail.calvoTor
            // Only the first calvoTor entry is read. Any later entries are ignored.
            if (calvoTor.isNotEmpty() && calvoTor[0].sleep.isNotEmpty()) {
                val sleepList = calvoTor[0].sleep
                // The list is sorted in place, ascending by timestamp, so each "sleep" comes
                // before its matching "woke" when the pairs are built below.
                if (sleepList.size > 1) {
                    // order sleep data item via timestamp
                    sleepList.sortBy { it.timestamp }
                }
                // totalSleep holds milliseconds. lastSleepTimeStamp is 0 while no "sleep" is
                // waiting for its "woke".
                var totalSleepStr = ""
                var totalSleep = 0L
                var lastSleepTimeStamp = 0L
                var stringDetail = ""
                binding.rowLayout17.visibility = View.VISIBLE
                binding.rowLayout18.removeAllViews()
                stringDetail = getString(R.string.slept_for) + " : "
                sleepList.forEach {
                    val sleepBinding = ItemChildDetailBinding.bind(
                        layoutInflater.inflate(
                            R.layout.item_child_detail,
                            null,
                            false
                        )
                    )
                    // Every sleep entry must have a timestamp. A null one throws at this
                    // assertion.
                    val dateTime = it.timestamp!!.convertLocalDate("hh:mm a")
                    sleepBinding.timeTextView.text = dateTime
                    sleepBinding.valueTextView.text = "${it.tag}"
                    sleepBinding.nameTextView.text = it.userName

                    // Lower-casing makes the tag match case-insensitively, so "Sleep" and "WOKE"
                    // are paired too.
                    val tag =
                        it.tag.lowercase(
                            Locale.US
                        )
                    // "sleep" records its time, and a second "sleep" before any "woke" overwrites
                    // the first. A "woke" with no waiting "sleep" adds nothing. "rest" is only
                    // restyled. For example, sleep at 12:00 and woke at 13:30 adds 5,400,000 ms to
                    // the total and one formatted interval to the summary.
                    when (tag) {
                        "sleep", "woke", "rest" -> {
                            val timeStamp = it.timestamp
                            when (tag) {
                                "sleep" -> lastSleepTimeStamp = timeStamp!!.time
                                "woke" -> if (lastSleepTimeStamp != 0L) {
                                    // The difference is in milliseconds, because both sides come
                                    // from Date.time.
                                    val millSleep = timeStamp!!.time - lastSleepTimeStamp
                                    totalSleepStr = ChildDetailViewModel.formatDuration(
                                        requireBaseActivity(),
                                        millSleep
                                    )
                                    // When formatDuration returns an empty string, the interval is
                                    // left out of both the summary text and the total.
                                    if (totalSleepStr.isNotEmpty()) {
                                        stringDetail = "$stringDetail$totalSleepStr | "
                                        totalSleep += millSleep
                                    }
                                    // The reset closes the pair, so the next "woke" needs a new
                                    // "sleep".
                                    lastSleepTimeStamp = 0
                                }
                            }
                            (sleepBinding.timeTextView as CustomTextView).setFont(1)
                            (sleepBinding.valueTextView as CustomTextView).setFont(1)
                            (sleepBinding.nameTextView as CustomTextView).setFont(1)
                        }
                    }
                    binding.rowLayout18.addView(sleepBinding.root)
                }
                // The total goes through the same formatter. When it returns an empty string, no
                // summary row is added.
                totalSleepStr = ChildDetailViewModel.formatDuration(
                    requireBaseActivity(),
                    totalSleep
                )
                if (totalSleepStr.isNotEmpty()) {
                    // Reads, for example, "<slept_for> : A | B | <total>: C" for two intervals A
                    // and B with sum C.
                    val totalText = "$stringDetail${getString(R.string.total)}: $totalSleepStr"
                    val totalBinding =
                        ItemChildDetailBinding.bind(
                            layoutInflater.inflate(
                                R.layout.item_child_detail,
                                null,
                                false
                            )
                        )
                    // The summary row uses only the value column, centred and bold, across the
                    // row.
                    totalBinding.timeTextView.visibility = View.GONE
                    totalBinding.nameTextView.visibility = View.GONE
                    totalBinding.valueTextView.text = totalText
                    totalBinding.valueTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    totalBinding.valueTextView.setTypeface(null, Typeface.BOLD)
                    binding.rowLayout18.addView(totalBinding.root)
                }
            }
        }
    }

    /**
     * Builds the day's menu into one spannable text, section by section, in the order shown, with
     * dinner placed after the note. The picture is shown separately when there is one.
     */
    private fun onBindMeal(detail: ChildDetailV2Model) {
        fragment.run {
            detail.menu?.let {
                val meal = SpannableStringBuilder()
                appendSection(meal, R.string.breakfast, it.breakFast)
                appendSection(meal, R.string.morning_tea, it.morningTea)
                appendSection(meal, R.string.lunch, it.lunch)
                appendSection(meal, R.string.afternoon_tea, it.afternoonTea)
                appendSection(meal, R.string.late_snack, it.lateAfternoonTea)
                appendSection(meal, R.string.note, it.notes)
                appendSection(meal, R.string.dinner, it.dinner)
                // The menu row is shown only when at least one section added text. It is never
                // hidden here.
                if (meal.toString().isNotEmpty()) {
                    binding.rowLayout9.visibility = View.VISIBLE
                    // SPANNABLE keeps the spans added by appendSection.
                    binding.valueTextView6.setText(meal, TextView.BufferType.SPANNABLE)
                    binding.valueTextView6.setFont(0)
                }

                // A non-empty picture URL shows the media view. An empty one leaves the view as it
                // was.
                var menuImageUrl = it.picture
                if (menuImageUrl.isNotEmpty()) {
                    binding.mediaView.visibility = View.VISIBLE
                    binding.mediaView.setMedia(requireBaseActivity(), menuImageUrl)
                }
            }
        }
    }

    /**
     * Binds the child's alerts, the attendance date header and, unless the selected day is in the
     * future, the daily-information block. Preference flags pick which parts of the block appear.
     */
    private fun onBindDaily(detail: ChildDetailV2Model, selectedDate: String) {
        fragment.run {
            val childModel = detail.child
            if (childModel != null) {
                // Sets the fragment's child, which the allergy check below reads through that
                // property.
                child = childModel
                // Set when the severe-condition row or the allergy row is shown. It decides
                // whether their shared container rowLayout8 is visible.
                var showDailyLayout = false
                // Severe medical condition (the severe row)
                if (childModel.severeMedicalCondition.isNotEmpty()) {
                    binding.rowLayout15.visibility = View.VISIBLE
                    binding.actionTextView2.text =
                        childModel.severeMedicalCondition
                    showDailyLayout = true
                }
                // Allergies (the allergy row)
                if (child.isAllergies && child.allergiesDescription.isNotEmpty()) {
                    binding.rowLayout1.visibility = View.VISIBLE
                    binding.actionTextView.text = child.allergiesDescription
                    showDailyLayout = true
                }

                // rowLayout8 is both shown and hidden here, unlike the rows inside it, which are
                // only ever shown.
                binding.rowLayout8.visibility =
                    if (showDailyLayout) View.VISIBLE else View.GONE

                // The header reads "<attendance> (MMM dd, yyyy)" from a yyyy-MM-dd argument. An
                // empty or malformed date throws ParseException, which is caught, and the header
                // keeps its previous text.
                try {
                    val formatterIn = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val date = formatterIn.parse(selectedDate)
                    val formatterOut = SimpleDateFormat("MMM dd, yyyy", Locale.US)
                    binding.valueTextView8.text = String.format(
                        "%s (%s)", getString(R.string.attendance),
                        formatterOut.format(date!!.time)
                    )
                } catch (e: ParseException) {
                }

                // check future date
                var isFutureDay = false
                // The parsed date is midnight at the start of that day, so only a later calendar
                // day counts as future. Today's date does not, since the current time is already
                // past its midnight.
                if (selectedDate.isNotEmpty()) {
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    try {
                        val selectDate = format.parse(selectedDate)
                        val today = Date()
                        if (today.before(selectDate)) {
                            isFutureDay = true
                        }
                    } catch (e: ParseException) {
                    }
                }
                // For a future day the whole daily-information block is hidden and none of it is
                // bound, milk and water included.
                if (isFutureDay) {
                    binding.rowLayout6.visibility = View.GONE
                } else {
                    val attendanceModel = detail.dailyInformation
                    if (attendanceModel != null) {
                        binding.rowLayout6.visibility = View.VISIBLE
                        // In portions mode all seven meal views are shown with an amount and a
                        // note. Mapping: 1 breakfast, 2 lunch1, 5 lunch2, 3 morning tea, 4
                        // lateSnake, 6 afternoon tea, 7 dinner.
                        if (AppUtils.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_PORTIONS", false) == true) {
                            binding.foodDetailView1.visibility =
                                View.VISIBLE
                            binding.foodDetailView2.visibility =
                                View.VISIBLE
                            binding.foodDetailView3.visibility =
                                View.VISIBLE
                            binding.foodDetailView4.visibility =
                                View.VISIBLE
                            binding.foodDetailView5.visibility =
                                View.VISIBLE
                            binding.foodDetailView6.visibility =
                                View.VISIBLE
                            binding.foodDetailView7.visibility =
                                View.VISIBLE
                            // Called before any amount or note is read, so the views below get the
                            // values as they stand after this conversion.
                            AppUtils.convertLegacyNoteAndAmount(attendanceModel)

                            binding.foodDetailView1.setNumOfMeal(
                                attendanceModel.breakfastText.toDoubleOrZero(),
                                attendanceModel.breakfastNote
                            )
                            binding.foodDetailView2.setNumOfMeal(
                                attendanceModel.lunch1Text.toDoubleOrZero(),
                                attendanceModel.lunch1Note
                            )
                            binding.foodDetailView5.setNumOfMeal(
                                attendanceModel.lunch2Text.toDoubleOrZero(),
                                attendanceModel.lunch2Note
                            )
                            binding.foodDetailView3.setNumOfMeal(
                                attendanceModel.morningTeaText.toDoubleOrZero(),
                                attendanceModel.morningTeaNote
                            )
                            binding.foodDetailView4.setNumOfMeal(
                                attendanceModel.lateSnakeText.toDoubleOrZero(),
                                attendanceModel.lateSnackNote
                            )
                            binding.foodDetailView6.setNumOfMeal(
                                attendanceModel.afternoonTeaText.toDoubleOrZero(),
                                attendanceModel.afternoonTeaNote
                            )
                            binding.foodDetailView7.setNumOfMeal(
                                attendanceModel.dinnerText.toDoubleOrZero(),
                                attendanceModel.dinnerNote
                            )
                        } else {
                            // Without portions, a meal's icon is shown when its text is exactly
                            // "yes" (case-sensitive) or converts to a non-zero number. Icons are
                            // never hidden here. Mapping: icon6 breakfast, 5 lunch1, 2 morning
                            // tea, 1 dinner, 4 afternoon tea, 3 lateSnake, 7 lunch2.
                            if (attendanceModel.breakfastText == "yes" || attendanceModel.breakfastText.toDoubleOrZero() != 0.0) {
                                binding.iconImage6.visibility = View.VISIBLE
                            }
                            if (attendanceModel.lunch1Text == "yes" || attendanceModel.lunch1Text.toDoubleOrZero() != 0.0) {
                                binding.iconImage5.visibility = View.VISIBLE
                            }
                            if (attendanceModel.morningTeaText == "yes" || attendanceModel.morningTeaText.toDoubleOrZero() != 0.0) {
                                binding.iconImage2.visibility = View.VISIBLE
                            }
                            if (attendanceModel.dinnerText == "yes" || attendanceModel.dinnerText.toDoubleOrZero() != 0.0) {
                                binding.iconImage1.visibility = View.VISIBLE
                            }
                            if (attendanceModel.afternoonTeaText == "yes" || attendanceModel.afternoonTeaText.toDoubleOrZero() != 0.0) {
                                binding.iconImage4.visibility = View.VISIBLE
                            }
                            if (attendanceModel.lateSnakeText == "yes" || attendanceModel.lateSnakeText.toDoubleOrZero() != 0.0) {
                                binding.iconImage3.visibility = View.VISIBLE
                            }
                            if (attendanceModel.lunch2Text == "yes" || attendanceModel.lunch2Text.toDoubleOrZero() != 0.0) {
                                binding.iconImage7.visibility = View.VISIBLE
                            }
                        }
                        // Meal notes are shown in both modes, each only when non-empty. Mapping:
                        // valueTextView1 morning tea, 7 afternoon tea, 4 lunch1, 5 breakfast,
                        // titleTextView dinner, 2 late snack, 3 lunch2.
                        if (attendanceModel.morningTeaNote.isNotEmpty()) {
                            binding.valueTextView1.visibility = View.VISIBLE
                            binding.valueTextView1.text = attendanceModel.morningTeaNote
                        }
                        if (attendanceModel.afternoonTeaNote.isNotEmpty()) {
                            binding.valueTextView7.visibility = View.VISIBLE
                            binding.valueTextView7.text = attendanceModel.afternoonTeaNote
                        }
                        if (attendanceModel.lunch1Note.isNotEmpty()) {
                            binding.valueTextView4.visibility = View.VISIBLE
                            binding.valueTextView4.text = attendanceModel.lunch1Note
                        }
                        if (attendanceModel.breakfastNote.isNotEmpty()) {
                            binding.valueTextView5.visibility = View.VISIBLE
                            binding.valueTextView5.text = attendanceModel.breakfastNote
                        }
                        if (attendanceModel.dinnerNote.isNotEmpty()) {
                            binding.titleTextView.visibility = View.VISIBLE
                            binding.titleTextView.text = attendanceModel.dinnerNote
                        }
                        if (attendanceModel.lateSnackNote.isNotEmpty()) {
                            binding.valueTextView2.visibility = View.VISIBLE
                            binding.valueTextView2.text = attendanceModel.lateSnackNote
                        }
                        if (attendanceModel.lunch2Note.isNotEmpty()) {
                            binding.valueTextView3.visibility = View.VISIBLE
                            binding.valueTextView3.text = attendanceModel.lunch2Note
                        }
                        // Hide insect repellent if value not set or no
                        binding.rowLayout7.visibility =
                            if (attendanceModel.insectRepellent.isEmpty() || attendanceModel
                                    .insectRepellent.equals("no", ignoreCase = true)
                            ) View.GONE else View.VISIBLE
                        // Hide bottle if value not set or 0
                        if (AppUtils.prefs?.getBoolean("PREF_CONFIG_BOTTLE_ON_DAILY_INFO", false) == true) {
                            // In adjustable mode the bottle text is read as a number and
                            // truncated, so "0.5" gives 0 and hides the row, while "2.7" shows 2.
                            // Otherwise the raw text is shown unless it is empty. With the
                            // bottle-on-daily-info flag off, rowLayout3 is not touched.
                            if (AppUtils.prefs?.getBoolean("PREF_CONF_DAILY_CAN_BOTTLE_ADJUST", false) == true) {
                                if (attendanceModel.bottleText.toDoubleOrZero()
                                        .toInt() == 0) {
                                    binding.rowLayout3.visibility = View.GONE
                                } else {
                                    binding.waterDetailView1.setNumOfMeal(
                                        attendanceModel.bottleText.toDoubleOrZero().toInt()
                                    )
                                }
                            } else {
                                if (attendanceModel.bottleText.isEmpty()) {
                                    binding.rowLayout3.visibility = View.GONE
                                } else {
                                    binding.waterDetailView1.setText(attendanceModel.bottleText)
                                }
                            }
                        }
                        // Bottle detail
                        if (AppUtils.prefs?.getBoolean("PREF_CONFIG_BOTTLE_FEATURE", false) == true) {
                            // Shows one row per bottle, with staff, amount and time, plus a note
                            // line when the bottle has a note.
                            if (attendanceModel.bottles.isNotEmpty()) {
                                binding.rowLayout4.visibility = View.VISIBLE
                                binding.rowLayout5.removeAllViews()
                                // Spacing used as top padding on the three columns of a bottle
                                // that carries a note.
                                val top =
                                    resources.getDimensionPixelOffset(R.dimen.child_detail_spacing)
                                attendanceModel.bottles.forEach {
                                    val izview = layoutInflater
                                        .inflate(
                                            R.layout.item_child_bottle_detail, null, false
                                        )
                                    val bottleNote = izview
                                        .findViewById<CustomTextView>(R.id.child_detail_tv_bottle_note)!!
                                    // Only the inner layout_detail view is bound as an item row.
                                    // The note text view sits outside it in the same inflated
                                    // layout.
                                    val layoutDetail =
                                        izview.findViewById<View>(R.id.layout_detail)!!
                                    val itemBinding =
                                        ItemChildDetailBinding.bind(
                                            layoutDetail
                                        )
                                    itemBinding.nameTextView.text = it.staff
                                    // For example, an amount of 120 gives "120mls".
                                    itemBinding.valueTextView.text = buildString {
                                        append(it.amount)
                                        append("mls")
                                    }
                                    // A bottle without a time leaves the time column empty.
                                    itemBinding.timeTextView.text =
                                        it.bottleTimeDate?.convertLocalDate("hh:mm a")
                                    if (it.note.isNotEmpty()) {
                                        bottleNote.text = it.note
                                        bottleNote.visibility = View.VISIBLE
                                        // Pad name, 'mls' and time fields
                                        itemBinding.nameTextView.setPadding(
                                            0,
                                            top,
                                            0,
                                            0
                                        )
                                        itemBinding.valueTextView.setPadding(
                                            0,
                                            top,
                                            0,
                                            0
                                        )
                                        itemBinding.timeTextView.setPadding(
                                            0,
                                            top,
                                            0,
                                            0
                                        )
                                    }
                                    // The cast requires the bottle layout's root to be a
                                    // LinearLayout.
                                    binding.rowLayout5.addView(izview as LinearLayout)
                                }
                            }
                        }
                        // With the sunscreen flag on, both rows are shown. Each tick appears only
                        // for an exact "yes".
                        if (AppUtils.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_SUNSCREEN", false) == true) {
                            binding.rowLayout19.visibility = View.VISIBLE
                            binding.rowLayout20.visibility = View.VISIBLE
                            if (attendanceModel.sunScreenAm == "yes") {
                                binding.iconImage8.visibility = View.VISIBLE
                            }
                            if (attendanceModel.sunScreenPm == "yes") {
                                binding.iconImage9.visibility = View.VISIBLE
                            }
                        }
                        // Milk and water are bound whatever the feature prefs say.
                        binding.waterDetailView2.setNumOfMeal(attendanceModel.milk)
                        binding.waterDetailView3.setNumOfMeal(attendanceModel.water)
                    }
                }
            }
        }
    }

    /**
     * Shows one row per nappy change with time, who changed it and the change type. A missing
     * timestamp leaves the time blank.
     */
    private fun onBindNotes(detail: ChildDetailV2Model) {
        fragment.run {
            // Bind Notes
            if (detail.nappyChanges.isNotEmpty()) {
                binding.rowLayout11.visibility = View.VISIBLE
                binding.rowLayout12.removeAllViews()
                for (note in detail.nappyChanges) {
                    val noteBinding = ItemChildDetailBinding.bind(
                        layoutInflater.inflate(
                            R.layout.item_child_detail, null, false
                        )
                    )
                    val date = note.timestamp?.convertLocalDate("hh:mm a")
                    noteBinding.timeTextView.text = date
                    noteBinding.nameTextView.text = note.changeBy
                    noteBinding.valueTextView.text = note.changeType
                    binding.rowLayout12.addView(noteBinding.root)
                }
            }
        }
    }

    /**
     * Shows one row per sunscreens entry with applied time and staff. The value column is hidden,
     * so each row shows just who applied it and when.
     */
    private fun onBindRooms(detail: ChildDetailV2Model) {
        fragment.run {
            // Bind Rooms
            if (detail.sunscreens.isNotEmpty()) {
                binding.rowLayout21.visibility = View.VISIBLE
                binding.rowLayout22.removeAllViews()
                for (room in detail.sunscreens) {
                    val roomBinding =
                        ItemChildDetailBinding.bind(
                            layoutInflater.inflate(
                                R.layout.item_child_detail,
                                null,
                                false
                            )
                        )
                    val date = room.appliedTime?.convertLocalDate("hh:mm a")
                    roomBinding.timeTextView.text = date
                    roomBinding.nameTextView.text = room.staff
                    roomBinding.valueTextView.visibility = View.GONE
                    binding.rowLayout22.addView(roomBinding.root)
                }
            }
        }
    }

    /**
     * Builds the sign-in and sign-out rows, one per attendance record. The first record also
     * decides whether backButton is visible.
     */
    private fun onBindParent(detail: ChildDetailV2Model, isToday: Boolean) {
        fragment.run {
            val mBookingList = detail.attendance
            // Adding a blank ReportModel to this same list lets the loop below draw one row, whose
            // empty parent ids give "--" for both sign-in and sign-out.
            if (mBookingList.isEmpty()) {
                // Show one empty sign in and out row
                (mBookingList as ArrayList<ReportModel>).add(ReportModel())
            }

            // This section is always shown and always rebuilt, unlike the others, which stay
            // hidden without data.
            binding.rowLayout2.visibility = View.VISIBLE
            binding.rowLayout16.removeAllViews()
            // backButton is set only from the first record, and only when the strict
            // casual-booking flag is off or prefs are missing. It becomes visible for today's
            // date, a record with an empty id, a user type that is neither empty nor "parent", and
            // a record not marked attending. Any other case with the flag off makes it invisible.
            mBookingList.forEachIndexed { index, booking ->
                if (index == 0) {
                    val prefs = AppUtils.prefs
                    if (prefs == null || !prefs.getBoolean("PREF_CONFIG_CASUAL_BOOKING_STRICT", false)) {
                        if (isToday) {
                            val attendanceId = booking.id
                            if (attendanceId.isEmpty() || attendanceId.isEmpty() && booking.bottleId.isEmpty()
                                && booking.signInParentId.isEmpty() && booking.signOutParentId.isEmpty()
                            ) {
                                val userType = AppUtils.prefs?.getString("pref_user_type", "") ?: ""
                                if (!(userType.isEmpty() || userType.equals("parent", ignoreCase = true))
                                    && !booking.isAttending
                                ) {
                                    binding.backButton.visibility = View.VISIBLE
                                } else {
                                    binding.backButton.visibility = View.INVISIBLE
                                }
                            } else {
                                binding.backButton.visibility = View.INVISIBLE
                            }
                        } else {
                            binding.backButton.visibility = View.INVISIBLE
                        }
                    }
                }
                val view = layoutInflater
                    .inflate(
                        R.layout.layout_child_daily_info_sign_in_out, null, false
                    )
                val breakLine = view.findViewById<View>(R.id.child_detail_break_line)!!
                val notAttendSign =
                    view.findViewById<ImageView>(R.id.child_detail_imv_not_attend_sign)!!
                val handoverLayout =
                    view.findViewById<LinearLayout>(R.id.child_detail_ll_handover)!!
                val notAttendLayout =
                    view.findViewById<LinearLayout>(R.id.child_detail_ll_not_attend)!!
                val signInLayout = view.findViewById<LinearLayout>(R.id.child_detail_ll_sign_in)!!
                val signOutLayout = view.findViewById<LinearLayout>(R.id.child_detail_ll_sign_out)!!
                val handoverText =
                    view.findViewById<CustomTextView>(R.id.child_detail_tv_handover)!!
                val notAttendText =
                    view.findViewById<CustomTextView>(R.id.child_detail_tv_not_attend)!!
                val signInValue =
                    view.findViewById<CustomTextView>(R.id.child_detail_tv_sign_in_value)!!
                val signOutValue =
                    view.findViewById<CustomTextView>(R.id.child_detail_tv_sign_out_value)!!
                val signInParent = booking.signInParent
                val signInParentId = booking.signInParentId
                // A record not marked attending but with a sign-in parent is shown as
                // "<did_not_attend> (<parent>)", with the sign-in signature when there is one,
                // instead of the sign-in and sign-out rows.
                if (!booking.isAttending && signInParentId.isNotEmpty()) {
                    notAttendLayout.visibility = View.VISIBLE
                    val text = String.format("%s (%s)", getString(R.string.did_not_attend), signInParent)
                    notAttendText.text = text
                    if (booking.signatureIn.isNotEmpty()) {
                        AppUtils.loadImageFitted(
                            requireBaseActivity(),
                            notAttendSign,
                            booking.signatureIn,
                            0,
                            0
                        )
                        notAttendSign.visibility = View.VISIBLE
                    }
                } else {
                    signInLayout.visibility =
                        View.VISIBLE
                    signOutLayout.visibility =
                        View.VISIBLE

                    // An empty parent id shows "--". Otherwise the row reads "parent (hh:mm a)",
                    // and a null time prints as "null" inside the brackets.
                    if (signInParentId.isEmpty()) {
                        signInValue.text = "--"
                    } else {
                        signInValue.text = String.format(
                            Locale.US,
                            "%s (%s)",
                            signInParent,
                            booking.signIn?.convertLocalDate("hh:mm a")
                        )
                    }
                    if (booking.signOutParentId.isEmpty()) {
                        signOutValue.text = "--"
                    } else {
                        val signOutParent =
                            booking.signOutParent
                        signOutValue.text = String.format(
                            Locale.US,
                            "%s (%s)",
                            signOutParent,
                            booking.signOut?.convertLocalDate("hh:mm a")
                        )
                    }
                }
                // The extra note goes on a new line after the handover. With an empty handover,
                // the text starts with a newline: "\n<note>".
                var handover = if (booking.handover.isNotEmpty()) booking.handover else ""
                val extraHandoverNote = booking.additionalNote
                if (extraHandoverNote.isNotEmpty()) {
                    handover = handover + "\n" + extraHandoverNote
                }
                if (handover.isNotEmpty()) {
                    handoverLayout.visibility = View.VISIBLE
                    handoverText.text = handover
                }
                // The last row hides its break line, so separators appear only between rows.
                if (index == mBookingList.size - 1) {
                    breakLine.visibility = View.GONE
                }
                binding.rowLayout16.addView(view)
            }
        }
    }

    /**
     * Chooses how to confirm a new attendance from the bookable rooms. One room gets a confirm
     * dialog naming it. Several rooms get a picker dialog. None or null gets a plain confirm that
     * passes null as the room list.
     */
    private fun onRoomsLoaded(data: List<BookingRoomModel>?) {
        super.onSuccess(data)
        fragment.run {

            if (data?.isNotEmpty() == true) {
                if (data.size == 1) {
                    AppUtils.showConfirmDialog(
                        requireBaseActivity(),
                        getString(R.string.attendance),
                        String.format(
                            getString(R.string.msg_confirm_add_new_attendance_with_room),
                            data[0].roomName
                        ),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        {
                            childDetailViewModel.addAttendance(child, listOf(data[0]))
                        },
                        null, true
                    )
                } else {
                    // The picker dialog lists the rooms through AttendanceRoomAdapter, and its
                    // update button sends the highlighted ones to addAttendance.
                    val dialogSessionBuilder = AlertDialog.Builder(requireBaseActivity())
                    val sessionBody =
                        layoutInflater
                            .inflate(
                                R.layout.dialog_add_attendance_room,
                                null,
                                false
                            )
                    val sessionUpdate =
                        sessionBody
                            .findViewById<CustomClickTextView>(R.id.dialog_add_attendance_session_btn_update)!!
                    val sessionRecyclerView =
                        sessionBody
                            .findViewById<RecyclerView>(R.id.dialog_add_attendance_session_recycler_view)!!
                    dialogSessionBuilder.setCancelable(true)
                    dialogSessionBuilder.setView(sessionBody as LinearLayout)
                    val context: Context = requireBaseActivity()
                    val dividerColor = R.color.screen_bg
                    val layoutManager: LinearLayoutManager =
                        LinearLayoutManagerWrapper(LinearLayoutManager.VERTICAL, false)
                    sessionRecyclerView.setHasFixedSize(true)
                    sessionRecyclerView.layoutManager = layoutManager
                    // The divider is added only when the colour resource id is positive. It is not
                    // drawn after the last room.
                    if (dividerColor > 0) {
                        val decoration = MaterialDividerItemDecoration(
                            context,
                            null,
                            layoutManager.orientation
                        )
                        decoration.dividerColor = context.getColor(dividerColor)
                        decoration.isLastItemDecorated = false
                        sessionRecyclerView.addItemDecoration(decoration)
                    }
                    val adapter = AttendanceRoomAdapter(requireBaseActivity())

                    sessionRecyclerView.adapter = adapter
                    // The rooms are handed to the adapter before the dialog is created, and the
                    // adapter is told the whole data set changed.
                    adapter.setItems(data)
                    adapter.notifyDataSetChanged()
                    // The dialog is created before the click listener is set, so the listener can
                    // dismiss it.
                    val dialogSession = dialogSessionBuilder.create()
                    sessionUpdate.setOnClickListener {
                        // The selection is whatever the adapter marks as highlighted. With none
                        // selected, a message is shown and the dialog stays open.
                        val result =
                            adapter.items.filter { it.highlighted }
                        if (result.isNotEmpty()) {
                            dialogSession.dismiss()
                            childDetailViewModel.addAttendance(child, result)
                        } else {
                            showMessage(getString(R.string.please_select_a_room))
                        }
                    }
                    dialogSession.show()
                }
            } else {
                AppUtils.showConfirmDialog(
                    requireBaseActivity(),
                    getString(R.string.attendance),
                    getString(R.string.msg_confirm_add_new_attendance),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    {
                        childDetailViewModel.addAttendance(child, null)
                    },
                    null, true
                )
            }
        }
    }

    /**
     * Reports the add-attendance results as one line per result, using the string for its status
     * formatted with the room name. backButton is shown again if any line failed.
     */
    private fun onAttendanceAdded(addAttendanceResults: List<AddAttendanceResult>?) {
        super.onSuccess(addAttendanceResults)
        fragment.run {
            if (addAttendanceResults?.isNotEmpty() == true) {
                var message = ""
                var isSuccess = true
                addAttendanceResults.forEach {
                    // "recorded" and "already_entered" both count as success. Any other status,
                    // null included, marks the whole batch failed.
                    val text = when (it.message) {
                        "recorded" -> {
                            getString(R.string.add_attendance_multiple_success)
                        }

                        "already_entered" -> {
                            getString(R.string.add_attendance_multiple_already_added)
                        }

                        else -> {
                            isSuccess = false
                            getString(R.string.add_attendance_multiple_fails)
                        }
                    }
                    // Every line starts with a newline, and the first one is stripped below. For
                    // example "recorded" then "error" gives two lines, and backButton becomes
                    // visible. A result with no data prints its room as "null".
                    message += '\n' + String.format(
                        text,
                        it.data?.roomName
                    )
                }
                binding.backButton.visibility =
                    if (isSuccess) View.INVISIBLE else View.VISIBLE

                message = message.removePrefix("\n")
                AppUtils.show(requireBaseActivity(), message)
            } else {
                // An empty or null result list only shows the generic retry message and leaves
                // backButton unchanged.
                showMessage(getString(R.string.error_try_again))
            }
        }
    }

}
