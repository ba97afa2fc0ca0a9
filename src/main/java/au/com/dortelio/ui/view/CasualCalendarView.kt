/*
 * Builds a month grid of day cells for a RecyclerView, and its previous and next buttons move the
 * shown month. initView inflates the layout, attaches a CalendarAdapter and creates the calendar
 * that holds the current month. refreshCalendar then reads that calendar and bookedDays, pads the
 * month with days from the months on either side to fill whole weeks, and replaces the adapter's
 * items. A button click only moves the calendar and notifies the date-change listener, so the
 * caller must set bookedDays and call refreshCalendar to redraw.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.binding.DialogBinding
import app.calendar.CalendarAdapter
import app.calendar.CalendarListener
import app.calendar.MarkerInterface
import app.datetime.DateUtils2
import app.di.ViewIds

import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.ui.norrotia.NorroTiaActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class CasualCalendarView : LinearLayout, View.OnClickListener {

	lateinit var binding: DialogBinding

	//For click handling
	var onDateClickListener: CalendarListener? = null
	private var onDateChangeListener: MarkerInterface? = null

	lateinit var adapter: CalendarAdapter

	/**
	 * Day counts for a non-leap year, indexed by Calendar.MONTH, where 0 is January;
	 * refreshCalendar adds the leap day itself.
	 */
	private val daysPerMonth = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

	var selectedChildId: String? = null
	/**
	 * refreshCalendar matches these by attendanceDate against each day of the shown month; null
	 * counts as no bookings.
	 */
	var bookedDays: List<DayAvailabilityModel>? = null

	constructor(context: Context) : super(context) {
		initView(context)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		initView(context)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
		context, attrs, defStyle
	) {
		initView(context)
	}

	private fun initView(context: Context) {

		// Every constructor runs this, so binding, adapter and calendar are ready before any other
		// member is used.
		binding = DialogBinding.inflateCalendar(LayoutInflater.from(context), this)

		adapter = CalendarAdapter(this, 1)

		val manager = GridLayoutManagerWrapper(7, 0)

		(binding.data as RecyclerView).layoutManager = manager
		(binding.data as RecyclerView).adapter = adapter

		// Get a reference for the calendar and init it
		calendar = Calendar.getInstance(Locale.US)

		(binding.host as ImageButton).setOnClickListener(this@CasualCalendarView)

		(binding.sink as ImageButton).setOnClickListener(this@CasualCalendarView)
	}

	lateinit var calendar: Calendar

	/**
	 * Needs initView to have run first, and it rebuilds every cell from scratch, so set bookedDays
	 * before calling it.
	 */
	fun refreshCalendar() {
		val dateFormat = SimpleDateFormat("MMM yyyy", Locale.US)
		//display in tv
		(binding.extra as CustomTextView).text = dateFormat.format(Date(calendar.timeInMillis))

		val items: MutableList<DayAvailabilityModel> = ArrayList()

		val currentMonth = calendar[Calendar.MONTH]
		var daysInMonth = daysPerMonth[currentMonth]

		// For January the previous month is December, index 11.
		var daysInPreMonth = if (currentMonth == 0) daysPerMonth[11] else daysPerMonth[currentMonth - 1]

		val year = calendar[Calendar.YEAR]
		val tempCalendar = GregorianCalendar(year, currentMonth, 1)
		// need to setup February day of month.
		if (tempCalendar.isLeapYear(tempCalendar[Calendar.YEAR])) {
			// In a leap year February gets 29 days, and when March is shown the padding from the
			// previous month also counts back from 29.
			when (currentMonth) {
				1 -> daysInMonth += 1
				2 -> daysInPreMonth += 1
			}
		}
		// Number of days of the previous month shown before the 1st; weeks start on Monday.
		val dayOfWeek = tempCalendar[Calendar.DAY_OF_WEEK]
		// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. A month that starts on Monday gets 0
		// padding cells, one that starts on Wednesday (4) gets 2, and one that starts on Sunday
		// (1) wraps to 6.
		val trailingSpaces: Int = if (dayOfWeek - 2 < 0) dayOfWeek + 5 else dayOfWeek - 2


		// Scratch calendar used for the padding days and for parsing booked dates, so that
		// tempCalendar can keep walking through the month.
		val preTempCalendar = tempCalendar.clone() as GregorianCalendar

		// Trailing Month days
		for (i in trailingSpaces downTo 1) {
			// The step back is counted from the 1st, so the calendar is reset on every pass; with
			// 2 padding cells and a 30-day previous month the labels come out as 29, then 30.
			preTempCalendar.timeInMillis = tempCalendar.timeInMillis
			preTempCalendar.add(Calendar.DAY_OF_YEAR, -i)
			val item = DayAvailabilityModel().copy(
				day = (daysInPreMonth - i + 1).toString(),
				time = preTempCalendar.timeInMillis,
				isValid = false
			)
			items.add(item)
		}

		// Current Month Days
		for (i in 1..daysInMonth) {
			val item = DayAvailabilityModel().copy(
				day = i.toString(),
				time = tempCalendar.timeInMillis,
				isValid = true
			)

			// Calendar.SUNDAY is 1.
			if (tempCalendar[Calendar.DAY_OF_WEEK] == 1)
				item.isSun = true

			// The first booked day on the same date fills in the item.
			for (it2 in bookedDays.orEmpty()) {
				// Each booked date is parsed into the scratch calendar and compared by year, month
				// and day, so the time of day is ignored.
				preTempCalendar.timeInMillis =
					DateUtils2.parseToMillis(it2.norroTia?.attendanceDate, "yyyy-MM-dd")
				if (tempCalendar[Calendar.YEAR] == preTempCalendar[Calendar.YEAR]
					&& tempCalendar[Calendar.MONTH] == preTempCalendar[Calendar.MONTH]
					&& tempCalendar[Calendar.DAY_OF_MONTH] == preTempCalendar[Calendar.DAY_OF_MONTH]) {
					item.isHasEvent = true
					item.fee = it2.fee
					item.vacancy = it2.vacancy
					item.bookedChildIds = it2.bookedChildIds
					item.norroTia = it2.norroTia
					item.isSelected = it2.isSelected
					// True when either excursionsId or formBuildersId is non-empty.
					item.isHasForm = !(it2.norroTia?.excursionsId.isNullOrEmpty()
							&& it2.norroTia?.formBuildersId.isNullOrEmpty())
					break
				}
			}
			items.add(item)
			// Moving forward one day on each pass leaves tempCalendar on the 1st of the next
			// month, which the trailing padding relies on.
			tempCalendar.add(Calendar.DAY_OF_YEAR, 1)
		}
		// Leading Month days
		if ((items.size % 7) != 0) {
			// Fills the last row up to seven. For example, 2 padding cells plus 30 days give 32
			// items, and 32 % 7 = 4, so 3 cells labelled 1 to 3 of the next month are added.
			val remainings = 7 - items.size % 7
			for (i in 1..remainings) {
				val item = DayAvailabilityModel().copy(
					day = i.toString(),
					time = tempCalendar.timeInMillis,
					isValid = false
				)

				items.add(item)
				if (tempCalendar[Calendar.DAY_OF_WEEK] == 1)
					item.isSun = true

				tempCalendar.add(Calendar.DAY_OF_YEAR, 1)
			}
		}

		// The adapter receives a copy of the list, and then a full rebind is requested.
		adapter.items = ArrayList(items)
		adapter.notifyDataSetChanged()
	}

	/**
	 * Both read the calendar directly, so they reflect button clicks even before refreshCalendar
	 * redraws the grid.
	 */
	val month: Int get() = calendar[Calendar.MONTH]
	val year: Int get() = calendar[Calendar.YEAR]

	/**
	 * Shifts the month but does not redraw; the grid only changes when refreshCalendar runs. A set
	 * date-change listener must be a NorroTiaActivity, or the cast throws.
	 */
	override fun onClick(v: View) {
		if (v.id == ViewIds.calendar_view_btn_next_month) {
			calendar.apply { add(Calendar.MONTH, 1) }
		} else if (v.id == ViewIds.calendar_view_btn_prev_month) {
			calendar.apply { add(Calendar.MONTH, -1) }
		}
		// Runs on every click that reaches this handler, whatever the id; a click with any other
		// id leaves the month unchanged but still triggers it.
		onDateChangeListener?.also { (it as NorroTiaActivity).loadAvailability() }


	}

	fun setOnClickDateListener(listener: CalendarListener?) {
		onDateClickListener = listener
	}

	fun setOnDateChangeListener(onDateChange: MarkerInterface) {
		onDateChangeListener = onDateChange
	}
}
