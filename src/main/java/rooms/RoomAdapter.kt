package rooms

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemRoomBinding
import app.ui.ItemClickListener
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.RoomModel

/**
 * The rooms a child can be moved to, one radio row each; the chosen room is the highlighted one
 * (choosing a row clears the others), and listener, when given, hears the choice.
 */
class RoomAdapter(
    val context: Context,
    val listener: ItemClickListener?,
    val dataList: ArrayList<BaseModel>?
) : RecyclerView.Adapter<RoomAdapter.RoomViewHolder>() {

    /** One room row: its radio button and name. */
    class RoomViewHolder(val binding: ItemRoomBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = dataList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder =
        RoomViewHolder(ItemRoomBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        val room = dataList!![position]
        holder.binding.itemRoomTv.text = (room as? RoomModel)?.roomName ?: room.groupTitle
        holder.binding.itemRoomCb.isChecked = room.highlighted
        holder.binding.root.setOnClickListener { view ->
            dataList.forEach { it.highlighted = it === room }
            val clickedPosition = holder.bindingAdapterPosition
            notifyDataSetChanged()
            listener?.onItemClick(room, view, clickedPosition)
        }
        holder.binding.itemRoomCb.setOnClickListener { holder.binding.root.performClick() }
    }
}
