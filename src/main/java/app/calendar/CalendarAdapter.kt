/*
 * Binds calendar day cells for two calendar widgets, with the constructor's type fixing one mode
 * for the adapter's whole life. onCreateViewHolder and onBindViewHolder both switch on that same
 * type. Mode 0 pairs RelativeViewHolder with CalendarModel items, and any other value pairs
 * CalendarViewHolder with DayAvailabilityModel items. Each bind reads flags from the day model,
 * sets text, colours, icons or background, and resolves colours through the owning widget's
 * context.
 */
package app.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogBinding
import app.di.ColorRes
import app.di.DrawableRes
import app.holder.AddNoteDialogBinding
import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.ui.view.CalendarView
import au.com.dortelio.ui.view.CasualCalendarView

/**
 * mRecyclerView is cast during binding, so it must be a CalendarView when type is 0 and a
 * CasualCalendarView for any other type, or binding throws ClassCastException.
 */
class CalendarAdapter(
    val mRecyclerView: LinearLayout,
    val type: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Its elements must be CalendarModel in mode 0 and DayAvailabilityModel otherwise, because
     * binding casts each one; a null list counts as zero rows.
     */
    var items: ArrayList<*>? = null
    override fun getItemCount(): Int {
        return when (type) {
            0 -> items?.size ?: 0
            else -> items?.size ?: 0
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (type) {
            0 -> {
                val viewHolder2 = viewHolder as RelativeViewHolder
                val calendarModel =
                    items!![position] as CalendarModel
                val binding: AddNoteDialogBinding = viewHolder2.binding

                val txtDate = binding!!.txtDate
                txtDate.text = calendarModel!!.day

                // This is the same txtDate view as above, so every colour set below applies to the
                // day text just written.
                val txtDayOfMonth = binding!!.txtDate
                val imvEvent = binding!!.imvEvent
                // The widget is used only for its context when resolving colours.
                val customCalendarWidget = CalendarView::class.java.cast(mRecyclerView)
                if (calendarModel!!.hasEvent) {
                    txtDayOfMonth.setTextColor(
                        customCalendarWidget.context.getColor(
                            ColorRes.white))
                    val eventType = calendarModel!!.eventType
                    // eventType picks the icon: 1 upcoming, 2 absent, 3 casual. Any other value
                    // falls through to the centre-closed icon when isCentreClosed is set, else the
                    // generic event icon. For example, eventType 5 with isCentreClosed false shows
                    // ic_calendar_event.
                    if (eventType != 1) {
                        if (eventType != 2) {
                            if (eventType != 3) {
                                if (calendarModel!!.isCentreClosed) {
                                    imvEvent.setImageResource(
                                        DrawableRes.ic_calendar_centre_closed)
                                } else {
                                    imvEvent.setImageResource(DrawableRes.ic_calendar_event)
                                }
                            } else {
                                imvEvent.setImageResource(
                                    DrawableRes.ic_calendar_event_casual)
                            }
                        } else {
                            imvEvent.setImageResource(
                                DrawableRes.ic_calendar_event_absent)
                        }
                    } else {
                        imvEvent.setImageResource(
                            DrawableRes.ic_calendar_event_up_coming)
                    }
                } else {
                    // Days without events take the colour of the first matching flag, so a Sunday
                    // keeps the calendar_btn_add colour even when isValid is false.
                    if (calendarModel!!.isSun) {
                        txtDayOfMonth.setTextColor(
                            customCalendarWidget.context.getColor(
                                ColorRes.calendar_btn_add))
                    } else if (calendarModel!!.isValid) {
                        txtDayOfMonth.setTextColor(
                            customCalendarWidget.context.getColor(
                                ColorRes.colorPrimary))
                    } else {
                        txtDayOfMonth.setTextColor(
                            customCalendarWidget.context.getColor(
                                ColorRes.view_calendar_disabled_item))
                    }
                }
                val imvToday = binding!!.imvToday
                val imageView: Int
                // INVISIBLE rather than GONE keeps the marker's space in the layout.
                imageView = if (calendarModel!!.isToday) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                imvToday.visibility = imageView
                // 4 and 0 are View.INVISIBLE and View.VISIBLE, so the event icon chosen above
                // shows only on days with hasEvent. On other days a recycled holder's previous
                // icon stays set but hidden.
                var eventVisibility = 4
                val view = imvEvent
                if (calendarModel!!.hasEvent) {
                    eventVisibility = 0
                }
                view.visibility = eventVisibility
            }
            else -> {
                val viewHolder3 = viewHolder as CalendarViewHolder
                val dayAvailabilityModel =
                    items!![position] as DayAvailabilityModel
                val binding = viewHolder3.binding
                val txtDayOfMonth = binding!!.txtDate
                txtDayOfMonth.text = dayAvailabilityModel!!.day
                val rootLayout = binding!!.root
                val customCalendarWidget = CasualCalendarView::class.java.cast(mRecyclerView)
                // Backgrounds and colours follow a fixed priority: an invalid day looks disabled
                // even if it has events, then events win, then Sunday, then the normal look.
                if (!dayAvailabilityModel!!.isValid) {
                    rootLayout.setBackgroundResource(DrawableRes.bg_item_casual_calendar_disable)
                    txtDayOfMonth.setTextColor(
                        customCalendarWidget.context.getColor(
                            ColorRes.view_calendar_disabled_item))
                } else if (dayAvailabilityModel!!.isHasEvent) {
                    // Booked versus plain event depends on the child currently selected in the
                    // casual widget.
                    if (dayAvailabilityModel.isChildBooked(
                            customCalendarWidget!!.selectedChildId)
                    ) {
                        rootLayout.setBackgroundResource(
                            DrawableRes.bg_item_casual_calendar_booked)
                    } else {
                        rootLayout.setBackgroundResource(DrawableRes.bg_item_casual_calendar_event)
                    }
                    txtDayOfMonth.setTextColor(customCalendarWidget.context.getColor(ColorRes.white))
                } else if (dayAvailabilityModel!!.isSun) {
                    rootLayout.setBackgroundResource(DrawableRes.bg_item_casual_calendar_normal)
                    txtDayOfMonth.setTextColor(
                        customCalendarWidget.context.getColor(
                            ColorRes.calendar_btn_add))
                } else {
                    rootLayout.setBackgroundResource(DrawableRes.bg_item_casual_calendar_normal)
                    txtDayOfMonth.setTextColor(
                        customCalendarWidget.context.getColor(
                            ColorRes.colorPrimary))
                }
                val imvToday = binding!!.imvToday
                val imageView: Int
                // In this mode the today marker flags days with isHasForm, not the current date,
                // and the event icon is always hidden.
                imageView = if (dayAvailabilityModel!!.isHasForm) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                imvToday.visibility = imageView
                binding!!.imvEvent.visibility = View.INVISIBLE
                val background = rootLayout.background
                // Days that are not selected are drawn dimmed
                var selectedAlpha = 150
                // Drawable alpha runs from 0 to 255, so an unselected day draws at 150/255, about
                // 59% opacity, and a selected one draws fully opaque.
                if (dayAvailabilityModel!!.isSelected) {
                    selectedAlpha = 0xFF
                }
                background.alpha = selectedAlpha
            }
        }
    }

    /**
     * The viewType argument is not read; the holder kind comes only from type, which keeps it in
     * step with the casts in onBindViewHolder.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        return when (type) {
            0 -> RelativeViewHolder(
                AddNoteDialogBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false))
            else -> CalendarViewHolder(this,
                DialogBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
        }
    }
}
