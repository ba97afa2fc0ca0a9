package calendar

import com.prolificinteractive.materialcalendarview.CalendarDay

/** Gives the label of a calendar day. */
interface DayFormatter {
    fun getDayLabel(day: CalendarDay): CharSequence
}
