/*
 * Draws one month as a seven-column grid of day cells starting on Monday, with days of the
 * neighbouring months filling the first and last rows. mCalendar holds the month shown; the month
 * buttons move it one month and report the new month and year to the listener, but the grid
 * changes only when refreshDays runs and rebuilds every cell.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.R
import au.com.dortelio.domain.model.CalendarModel
import app.binding.DialogBinding
import app.calendar.CalendarAdapter
import app.calendar.OnPositionChangeListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class CalendarView : LinearLayout, View.OnClickListener {

    private lateinit var mBinding: DialogBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        init(context)
    }

    constructor(context: Context, set: AttributeSet?, defStyle: Int)
            : super(context, set, defStyle) {
        init(context)
    }

    private lateinit var mCalendar: Calendar
    private lateinit var mAdapter: CalendarAdapter
    /** The days' events; a screen sets them, then calls refreshDays. */
    var events: List<CalendarModel>? = null
    private var onDateChangeListener: OnPositionChangeListener? = null

    /**
     * Fixed in init from the device clock; the today mark compares against these, not mCalendar,
     * so it stays on that one day as the months move.
     */
    private var today: Int = 0
    private var currentMonth: Int = 0
    private var currentYear: Int = 0

    private fun init(context: Context) {
        mBinding = DialogBinding.inflateCalendar(LayoutInflater.from(context), this)
        mAdapter = CalendarAdapter(this, 0)

        val lm = GridLayoutManagerWrapper(DAYS_IN_WEEK, 0)
        (mBinding.data as RecyclerView).layoutManager = lm
        (mBinding.data as RecyclerView).adapter = mAdapter

        mCalendar = Calendar.getInstance(Locale.US)
        today = mCalendar[Calendar.DAY_OF_MONTH]
        currentMonth = getMonth()
        currentYear = getYear()

        (mBinding.host as ImageButton).setOnClickListener(this)
        (mBinding.sink as ImageButton).setOnClickListener(this)
    }

    fun refreshDays() {
        (mBinding.extra as CustomTextView).text = SimpleDateFormat("MMM yyyy", Locale.US)
            .format(Date(mCalendar.timeInMillis))

        val items = arrayListOf<CalendarModel>()

        val month = mCalendar[Calendar.MONTH]
        // DAYS_IN_MONTH is indexed like Calendar.MONTH, January being 0, so January's previous
        // month is December at index 11.
        var daysInMonth = DAYS_IN_MONTH[month]
        var daysInPrevMonth = if (month == 0) {
            DAYS_IN_MONTH[11]
        } else {
            DAYS_IN_MONTH[month - 1]
        }
        val firstDay = GregorianCalendar(mCalendar[Calendar.YEAR], month, 1)
        // In a leap year February (month 1) gets 29 days, and so does March's previous month
        // (month 2); the table itself holds common-year lengths.
        if (firstDay.isLeapYear(firstDay[Calendar.YEAR])) {
            when (month) {
                1 -> {
                    daysInMonth++
                }

                2 -> {
                    daysInPrevMonth++
                }
            }
        }

        // DAY_OF_WEEK runs Sunday 1 to Saturday 7, so this counts the cells before the 1st in a
        // Monday-first week: Monday gives 0, Thursday 3, and Sunday -1, raised to 6.
        var offset = firstDay[Calendar.DAY_OF_WEEK] - 2
        if (offset < 0) {
            offset += 7
        }

        val current = firstDay.clone() as GregorianCalendar
        // The leading cells go oldest first: with a 30-day previous month and offset 3 they read
        // 28, 29, 30, each with its own time and marked invalid.
        while (offset > 0) {
            current.timeInMillis = firstDay.timeInMillis
            current.add(Calendar.DATE, -offset)
            items.add(CalendarModel().copy(
                day = (daysInPrevMonth - offset + 1).toString(),
                time = current.timeInMillis,
                isValid = false
            )
            )
            offset--
        }

        // firstDay starts at midnight on the 1st and moves one day per cell, so each cell's time
        // is its own day.
        for (day in 1..daysInMonth) {
            val item = CalendarModel().copy(day = day.toString(), time = firstDay.timeInMillis, isValid = true)
            if (firstDay[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
                item.isSun = true
            }
            if (mCalendar[Calendar.YEAR] == currentYear && month == currentMonth && day == today) {
                item.isToday = true
            }
            if (events != null) {
                val day1 = events?.filter {
                    // current serves as scratch here; an event matches when its start has this
                    // day's year, month and day, a null startDate being read as time 0.
                    current.timeInMillis = it.startDate?.time ?: 0
                    firstDay[Calendar.YEAR] == current[Calendar.YEAR] &&
                            firstDay[Calendar.MONTH] == current[Calendar.MONTH] &&
                            firstDay[Calendar.DAY_OF_MONTH] ==
                            current[Calendar.DAY_OF_MONTH]
                }

                if (day1?.isNotEmpty() == true) {
                    // Events of type 3 or 2 take precedence over the day's last event
                    val holidayEvent = day1.firstOrNull {
                        (it.eventType == 3 ||
                                it.eventType == 2)
                    }
                    // For events of types 1, 2 and 1 the type 2 one wins; for types 1 and 4, the
                    // 4, being last.
                    val event = holidayEvent ?: day1.last()
                    item.hasEvent = true
                    item.eventType = event.eventType
                    item.isCentreClosed = event.isCentreClosed
                }
            }

            items.add(item)
            firstDay.add(Calendar.DATE, 1)
        }

        // Pads the last row with next month's days from 1: 3 leading cells and 31 days make 34, 34
        // % 7 = 6, so one cell is added for 35. A full row gives 7, and nothing is added.
        val remaining = DAYS_IN_WEEK - (items.size % DAYS_IN_WEEK)
        if (remaining != DAYS_IN_WEEK) {
            for (dayNum in 1..remaining) {
                val item = CalendarModel().copy(day = dayNum.toString(), time = firstDay.timeInMillis, isValid = false)
                if (firstDay[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
                    item.isSun = true
                }
                items.add(item)
                firstDay.add(Calendar.DATE, 1)
            }
        }

        mAdapter.items = items
        mAdapter.notifyDataSetChanged()
    }

    fun getMonth(): Int = mCalendar[Calendar.MONTH]
    fun getYear(): Int = mCalendar[Calendar.YEAR]

    /**
     * Any click reports the month and year, changed only for the two month button ids; the grid is
     * not rebuilt here.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.calendar_view_btn_next_month -> mCalendar.add(Calendar.MONTH, 1)
            R.id.calendar_view_btn_prev_month -> mCalendar.add(Calendar.MONTH, -1)
        }
        onDateChangeListener?.onPositionChanged(getMonth(), getYear())
    }

    fun setOnDateChangeListener(onDateChange: OnPositionChangeListener) {
        onDateChangeListener = onDateChange
    }

    companion object {
        private const val DAYS_IN_WEEK = 7
        private val DAYS_IN_MONTH = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
    }
}
