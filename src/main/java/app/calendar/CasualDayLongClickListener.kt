/*
 * Shows a details dialog when a calendar day is long-pressed. It reads the day model at the
 * holder's position and, only for a valid day with an event, fills a dialog with room, date, fee,
 * vacancies, excursion text and a booked badge. The badge is for the child picked in the
 * activity's spinner. findRequired makes any missing view fail at once with its resource name.
 */
package app.calendar

import android.view.View
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.annotation.IdRes
import app.binding2.CalendarBinding2
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import androidx.appcompat.app.AlertDialog
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.ui.norrotia.NorroTiaActivity
import au.com.dortelio.ui.view.CasualCalendarView
import au.com.dortelio.ui.view.CustomTextView

class CasualDayLongClickListener(
	private val adapter: CalendarAdapter,
	private val holder: CalendarViewHolder,
	private val calendarView: CasualCalendarView,
) : View.OnLongClickListener {
	override fun onLongClick(v: View): Boolean {
		val item = adapter.items!![holder.bindingAdapterPosition] as DayAvailabilityModel
		// Returning false leaves the long press unconsumed.
		if (!item.isValid || !item.isHasEvent) return false

		calendarView.onDateClickListener?.let { listener ->
			val activity = (listener as NorroTiaActivity)
			val view = activity.layoutInflater.inflate(
				LayoutRes.dialog_view_casual_booking_day, null, false
			)
			// tv1 to tv4 are only required to be present in the layout
			val tv1: CustomTextView = view.findRequired(ViewIds.dialog_view_casual_day_tv1)
			val tv2: CustomTextView = view.findRequired(ViewIds.dialog_view_casual_day_tv2)
			val tv3: CustomTextView = view.findRequired(ViewIds.dialog_view_casual_day_tv3)
			val tv4: CustomTextView = view.findRequired(ViewIds.dialog_view_casual_day_tv4)
			val tv5: CustomTextView = view.findRequired(ViewIds.dialog_view_casual_day_tv5)
			val tvBooked: CustomTextView = view.findRequired(ViewIds.dialog_view_casual_day_tv_booked)
			val tvDate: CustomTextView = view.findRequired(ViewIds.dialog_view_casual_day_tv_date)
			val tvExcursion: CustomTextView = view.findRequired(ViewIds.dialog_view_casual_day_tv_excursion)
			val tvFee: CustomTextView = view.findRequired(ViewIds.dialog_view_casual_day_tv_fee)
			val tvRoom: CustomTextView = view.findRequired(ViewIds.dialog_view_casual_day_tv_room)
			val tvVacancies: CustomTextView = view.findRequired(ViewIds.dialog_view_casual_day_tv_vacancies)

			tvRoom.text = item.norroTia?.roomName
			tvDate.text = item.norroTia?.attendanceDate
			// A fee of 25 shows as "$25", and a vacancy of 3 shows as "#3".
			tvFee.text = StringBuilder("$").append(item.fee).toString()
			tvVacancies.text = StringBuilder("#").append(item.vacancy).toString()
			// When both parts are present they are joined by a comma, as in "Zoo, Consent"; when
			// only one is present it is shown alone; when neither is, the text is empty.
			val excursion = when {
				item.norroTia?.excursion.isNullOrEmpty() -> when {
					item.norroTia?.formName.isNullOrEmpty() -> ""
					else -> item.norroTia?.formName
				}

				else -> when {
					item.norroTia?.formName.isNullOrEmpty() -> item.norroTia?.excursion
					else -> "${item.norroTia?.excursion}, ${item.norroTia?.formName}"
				}
			}
			tvExcursion.text = excursion

			if (item.norroTia?.excursion.isNullOrEmpty()
				&& item.norroTia?.formName.isNullOrEmpty()
			) {
				tv5.visibility = View.GONE
				tvExcursion.visibility = View.GONE
			} else {
				tv5.visibility = View.VISIBLE
				tvExcursion.visibility = View.VISIBLE
			}


			activity.child.also { children ->
				val childId = children[((activity.binding as CalendarBinding2).spinnerLayout.H0 as Spinner).selectedItemPosition].childId
				tvBooked.visibility = when {
					// An empty child id never shows the booked badge.
					childId.isNotEmpty() && item.isChildBooked(childId) -> View.VISIBLE
					else -> View.GONE
				}
			}

			// The layout root must be a RelativeLayout for this cast, and the OK button has no
			// listener, so it only dismisses the dialog.
			AlertDialog.Builder(activity)
				.setView(view as RelativeLayout)
				.setNegativeButton(StringResources.ok, null)
				.create()
				.show()
		}
		// True is returned even when no date-click listener is set, so the press is consumed
		// without a dialog.
		return true
	}

	private fun <T : View> View.findRequired(@IdRes id: Int): T = findViewById(id)
		?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}
