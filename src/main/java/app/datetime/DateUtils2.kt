/*
 * Stateless date helpers built on SimpleDateFormat and Calendar. They swallow parse and format
 * failures and return null or -1 instead of throwing. A fresh formatter is created for each call.
 */
package app.datetime

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils2 {

	/**
	 * Parses with sourcePattern, then re-patterns the same formatter for output. For example,
	 * "14:30" with "HH:mm" to "h:mm a" gives "2:30 PM" in an English default locale. A null input
	 * or a mismatch yields null.
	 */
	fun reformatDate(date: String?, sourcePattern: String, destinationPattern: String): String? {
		var result: String? = null
		val simpleDateFormat = SimpleDateFormat(sourcePattern, Locale.getDefault())
		try {
			val parsedDate = simpleDateFormat.parse(date!!)
			simpleDateFormat.applyPattern(destinationPattern)
			result = simpleDateFormat.format(parsedDate!!)
		} catch (e: Exception) {
		}
		return result
	}

	fun formatDate(date: Date?, pattern: String): String? {
		var formattedDate: String? = null
		// Uses Locale.US, unlike the other helpers, so month and day names stay in English.
		val simpleDateFormat = SimpleDateFormat(pattern, Locale.US)
		try {
			formattedDate = simpleDateFormat.format(date!!)
		} catch (e: Exception) {
		}
		return formattedDate
	}

	fun parseToMillis(string: String?, pattern: String): Long {
		var millis = -1L
		val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
		try {
			val parsedDate = simpleDateFormat.parse(string!!)
			millis = parsedDate!!.time
		} catch (e: Exception) {
		}
		return millis
	}

	/**
	 * Keeps minutes but zeroes seconds and milliseconds. A null date throws, because the !! here
	 * is not caught.
	 */
	fun toCalendar(date: Date?): Calendar {
		return Calendar.getInstance(Locale.getDefault()).apply {
			timeZone = defaultZone
			time = date!!
			set(Calendar.MILLISECOND, 0)
			set(Calendar.SECOND, 0)
		}
	}

	fun truncateToDay(calendar: Calendar) {
		calendar.apply {
			set(Calendar.HOUR_OF_DAY, 0)
			set(Calendar.MINUTE, 0)
			set(Calendar.SECOND, 0)
			set(Calendar.MILLISECOND, 0)
		}
	}

	/**
	 * Read once when DateUtils2 is initialised, so later changes to the default zone are not
	 * picked up.
	 */
	val defaultZone: TimeZone = TimeZone.getDefault()

	fun now(): Date {
		return Calendar.getInstance(Locale.getDefault()).apply {
			timeZone = defaultZone
		}.time
	}
}

/**
 * DateUtils2.truncateToDay on this calendar.
 */
fun Calendar.truncateToDay() = DateUtils2.truncateToDay(this)
