/*
 * Backs either a room list or a dialog's choice list with one ArrayAdapter in two modes fixed by
 * the constructor. The room constructor keeps the rooms and an inflater, and getCount, getView and
 * getDropDownView all draw room rows through getRoomView. The dialog constructor hands its items
 * to ArrayAdapter and keeps a binding and a list view, so getView can restore checked rows after
 * the superclass draws them.
 */
package app.widget

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import app.binding.RoomItemBinding
import app.report.daily.RoomViewHolder
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.view.CustomClickTextView
import com.google.android.gms.internal.ads.qh0

class RoomSpinnerAdapter : ArrayAdapter<Any> {
    /**
     * Set only by the dialog constructor, like listView; the room constructor leaves both null and
     * sets inflater and rooms instead.
     */
    val binding: qh0?
    val listView: ListView?
    val inflater: LayoutInflater?

    // True when the adapter shows rooms, false when it backs a dialog's choice list.
    val isWeb: Boolean
    val rooms: List<RoomModel>?

    constructor(resource: Int, context: Context, rooms: List<RoomModel>?) : super(context, resource) {
        this.isWeb = true
        this.rooms = rooms
        this.inflater = LayoutInflater.from(context)
        this.listView = null
        this.binding = null
    }

    constructor(
        roomViewBinding: qh0,
        context: ContextThemeWrapper,
        resource: Int,
        items: Array<CharSequence>,
        listView: ListView?
    ) : super(context, resource, android.R.id.text1, items) {
        this.isWeb = false
        this.binding = roomViewBinding
        this.listView = listView
        this.rooms = null
        this.inflater = null
    }

    /**
     * Reuses a recycled row and its holder from the tag, and only a new row inflates the layout
     * and stores a holder, so every recycled row passed in must have been made here.
     */
    fun getRoomView(pos: Int, convertView: View?, parent: ViewGroup): View {
        val holder: RoomViewHolder
        val rowView: View? = if (convertView == null) {
            val binding = RoomItemBinding.inflate(inflater!!, parent)
            holder = RoomViewHolder()
            holder.textView = binding.textView as CustomClickTextView
            val rowView = binding.root as CustomClickTextView
            rowView.tag = holder
            rowView
        } else {
            holder = convertView.tag as RoomViewHolder
            convertView
        }

        val roomItem = rooms!![pos]
        val roomName = roomItem.roomName
        // An empty room name falls back to the room field, e.g. a name of "" with room "101" shows
        // 101.
        holder.textView!!.text = roomName.ifEmpty { roomItem.room }
        return rowView!!
    }

    override fun getCount(): Int {
        return if (isWeb) {
            // A null room list counts as zero rows, so nothing is drawn.
            rooms?.size ?: 0
        } else {
            super.getCount()
        }
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        return if (isWeb) {
            getRoomView(position, convertView, parent)
        } else {
            super.getDropDownView(position, convertView, parent)
        }
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        if (!isWeb) {
            val view = super.getView(position, convertView, parent)
            // Rows are only ever checked here, never unchecked; a null array leaves every row's
            // state alone, and a position past the array's end throws.
            val selected = binding!!.s as BooleanArray?
            if (selected != null) {
                if (selected[position]) {
                    listView!!.setItemChecked(position, true)
                }
            }
            return view
        }
        return getRoomView(position, convertView, parent)
    }
}
