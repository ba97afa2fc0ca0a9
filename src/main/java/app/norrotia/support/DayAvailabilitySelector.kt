/*
 * Implements a two-argument callable whose behaviour is chosen by kind, built on Kotlin's function
 * reference base. Kind 0 decides whether an adapter row may be selected and stores that on the
 * receiving ChildProfileFragment. Every other kind handles a tap on a day for a NorroTiaActivity.
 * It reads the child and room chosen in the two spinners and stops with a message if either id is
 * missing. Otherwise it toggles the day in the activity's shared selectedDays list, clears
 * programIds and formIds, refreshes the tapped row, and then calls updateBookingButton. Kind 1
 * works on the calendar view's items and only toggles days that are valid and have an event; any
 * other kind works on dayAdapter's filtered items.
 */
package app.norrotia.support

import android.widget.Spinner
import app.binding2.CalendarBinding2 as CalendarBinding
import app.norrotia.listeners.SameSlotPredicate
import app.checkbox.CheckboxTitleAdapter
import app.di.StringResources
import app.dortelio.helper.AppHelper
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.ui.norrotia.NorroTiaActivity
import kotlin.jvm.internal.FunctionReferenceImpl
import rv.ListUtils
import roster.DialogClickListener

/**
 * The receiver is cast according to kind: ChildProfileFragment for kind 0, NorroTiaActivity for
 * every other kind, so a receiver of the wrong type fails at that cast with a ClassCastException.
 */
class DayAvailabilitySelector(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound function this reference invokes.
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * The argument order depends on kind: kind 0 takes (adapter, index), the others take
     * (position, day). Kind 0 returns a Boolean and the others return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val adapter = p1 as CheckboxTitleAdapter
                val index = (p2 as Number).toInt()
                val fragment = receiver as ChildProfileFragment
                // The && short-circuits, so itemAt is never called for a header row. For example,
                // if index 3 is a header, the result is false without reading any item.
                val selectable = !adapter.isHeader(index) && adapter.itemAt(index).isSelectable
                fragment.canSelect = selectable
                return selectable
            }
            1 -> {
                val position = (p1 as Number).toInt()
                val day = p2 as DayAvailabilityModel
                val activity = receiver as NorroTiaActivity
                val binding = activity.binding as CalendarBinding

                val selectedChild = activity.child[(binding.spinnerLayout.H0 as Spinner).selectedItemPosition]
                // roomAdapter may be null, which makes selectedRoom null; the roomId check below
                // then treats that the same as an empty id.
                val selectedRoom = activity.roomAdapter?.getItem((binding.spinnerLayout.G0 as Spinner).selectedItemPosition)

                when {
                    // The child is checked before the room, and either failure returns early,
                    // leaving the selection and the rows untouched.
                    selectedChild.childId.isEmpty() -> {
                        AppHelper.showMessage(activity, activity.getString(StringResources.please_select_a_room))
                        return Unit
                    }
                    selectedRoom?.roomId.isNullOrEmpty() -> {
                        AppHelper.showMessage(activity, activity.getString(StringResources.please_select_a_room))
                        return Unit
                    }
                    day.isValid && day.isHasEvent -> {
                        // A match means the same roomId and attendanceDate, not the same object;
                        // if both days have a null norroTia, the two null ids compare equal.
                        val exists = activity.selectedDays?.firstOrNull { selected ->
                            selected.norroTia?.roomId == day.norroTia?.roomId &&
                                    selected.norroTia?.attendanceDate == day.norroTia?.attendanceDate
                        }

                        if (exists != null) {
                            // Tapping a day that is already selected deselects it; the removal
                            // from the list is handed to a SameSlotPredicate built from this day
                            // with 0.
                            activity.selectedDays?.let { ListUtils.removeIf(it, SameSlotPredicate(day, 0)) }
                            day.isSelected = false
                        } else {
                            when {
                                // This covers both a list that was never created and an empty one;
                                // a null list is created here before the first day is added.
                                activity.selectedDays.isNullOrEmpty() -> {
                                    if (activity.selectedDays == null) {
                                        activity.selectedDays = arrayListOf()
                                    }
                                    activity.selectedDays?.add(day)
                                }
                                // A day is added to an existing selection only if its booked state
                                // for this child matches the first selected day's and it is not
                                // booked itself. Example: first selected day unbooked, new day
                                // unbooked, so it is appended; if the new day is booked, the else
                                // branch resets the selection to just this day.
                                activity.selectedDays!![0].isChildBooked(selectedChild.childId) == day.isChildBooked(selectedChild.childId) &&
                                        !day.isChildBooked(selectedChild.childId) -> {
                                    activity.selectedDays?.add(day)
                                }
                                else -> {
                                    // The reset clears the list and every item's isSelected flag,
                                    // then redraws the whole calendar, so no stale highlight
                                    // remains.
                                    activity.selectedDays?.clear()
                                    // Clear the selection and unselect every listed day.
                                    binding.calendarView.adapter.let { adapter ->
                                        for (item in adapter.items ?: emptyList<Any?>()) {
                                            (item as DayAvailabilityModel).isSelected = false
                                        }
                                        adapter.notifyDataSetChanged()
                                    }
                                    activity.selectedDays?.add(day)
                                }
                            }
                            day.isSelected = true
                        }

                        // Both values are reset to null on every toggle, so any value tied to the
                        // previous selection is dropped.
                        activity.programIds = null
                        activity.formIds = null
                        binding.calendarView.adapter.let { adapter ->
                            (adapter.items as ArrayList<Any?>?)?.let { items ->
                                if (!items.isEmpty() && items.size > position) {
                                    items[position] = day
                                    // Only the tapped row is redrawn here; a full redraw happens
                                    // only in the reset branch above.
                                    adapter.notifyItemChanged(position)
                                }
                            }
                        }

                        // This runs last, after the list and the rows reflect the new selection.
                        activity.updateBookingButton()
                    }
                    else -> {
                        // A day that is not valid or has no event is never selected; the user is
                        // instead offered an alert, whose listener receives the room, child, day
                        // and 1.
                        AppHelper.showAlert(
                            activity,
                            activity.getString(StringResources.casual_booking_day),
                            activity.getString(StringResources.alert_me_when_available),
                            activity.getString(StringResources.ok),
                            activity.getString(StringResources.cancel),
                            DialogClickListener(activity, selectedRoom, selectedChild, day, 1),
                            null,
                            true
                        )
                    }
                }
                return Unit
            }
            else -> {
                // Same flow as kind 1, but without the valid-and-event check. It updates
                // the week list (dayAdapter), and SameSlotPredicate receives 1 instead of 0.
                val position = (p1 as Number).toInt()
                val day = p2 as DayAvailabilityModel
                val activity = receiver as NorroTiaActivity
                val binding = activity.binding as CalendarBinding

                val selectedChild = activity.child[(binding.spinnerLayout.H0 as Spinner).selectedItemPosition]
                val selectedRoom = activity.roomAdapter?.getItem((binding.spinnerLayout.G0 as Spinner).selectedItemPosition)

                when {
                    selectedChild.childId.isEmpty() -> {
                        AppHelper.showMessage(activity, activity.getString(StringResources.please_select_a_room))
                        return Unit
                    }
                    selectedRoom?.roomId.isNullOrEmpty() -> {
                        AppHelper.showMessage(activity, activity.getString(StringResources.please_select_a_room))
                        return Unit
                    }
                    else -> {
                        // Unlike kind 1, any day is toggled here, whatever its validity or event
                        // state.
                        val exists = activity.selectedDays?.firstOrNull { selected ->
                            selected.norroTia?.roomId == day.norroTia?.roomId &&
                                    selected.norroTia?.attendanceDate == day.norroTia?.attendanceDate
                        }

                        if (exists != null) {
                            // This is the same removal as kind 1, but the SameSlotPredicate is
                            // built with 1.
                            activity.selectedDays?.let { ListUtils.removeIf(it, SameSlotPredicate(day, 1)) }
                            day.isSelected = false
                        } else {
                            when {
                                activity.selectedDays.isNullOrEmpty() -> {
                                    if (activity.selectedDays == null) {
                                        activity.selectedDays = arrayListOf()
                                    }
                                    activity.selectedDays?.add(day)
                                }
                                activity.selectedDays!![0].isChildBooked(selectedChild.childId) == day.isChildBooked(selectedChild.childId) &&
                                        !day.isChildBooked(selectedChild.childId) -> {
                                    activity.selectedDays?.add(day)
                                }
                                else -> {
                                    // The !! cannot fail here: the isNullOrEmpty branch above was
                                    // skipped, so the list exists and is not empty.
                                    activity.selectedDays!!.clear()
                                    // Clear the selection and unselect every listed day.
                                    activity.dayAdapter?.let { adapter ->
                                        for (item in adapter.filteredItems ?: emptyList<Any?>()) {
                                            (item as DayAvailabilityModel).isSelected = false
                                        }
                                        adapter.notifyDataSetChanged()
                                    }
                                    activity.selectedDays!!.add(day)
                                }
                            }
                            day.isSelected = true
                        }

                        activity.programIds = null
                        activity.formIds = null
                        // If dayAdapter or its filteredItems are null, the row is not updated, but
                        // updateBookingButton still runs.
                        activity.dayAdapter?.let { adapter ->
                            adapter.filteredItems?.let { items ->
                                if (!items.isEmpty() && items.size > position) {
                                    items[position] = day
                                    adapter.notifyItemChanged(position)
                                }
                            }
                        }

                        activity.updateBookingButton()
                    }
                }
                return Unit
            }
        }
    }

}
