package childdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.di.LayoutRes
import app.ui.ListAdapter
import au.com.dortelio.domain.model.BookingRoomModel
import au.com.dortelio.ui.base.BaseActivity

/**
 * The rooms a child's attendance can be added in (the add-attendance dialog of the child's day):
 * one row per room with a tick box; a ticked room is highlighted, and the highlighted rooms are
 * the ones sent.
 */
class AttendanceRoomAdapter(private val activity: BaseActivity<*>) : ListAdapter<BookingRoomModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_add_attendance_room, parent, false) as LinearLayout
        val checkBox = CheckBox(parent.context)
        root.addView(checkBox)
        return SelectableViewHolder(root).also { it.checkBox = checkBox }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SelectableViewHolder
        val room = items[position]
        // The listener is cleared first, so rebinding a recycled row does not change its old room.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = room.roomName
        holder.checkBox.isChecked = room.highlighted
        holder.checkBox.setOnCheckedChangeListener { _, checked -> room.highlighted = checked }
    }
}
