package app.calendar

/**
 * The screen a CasualCalendarView reports its day clicks and long presses to (NorroTiaActivity).
 */
interface CalendarListener
