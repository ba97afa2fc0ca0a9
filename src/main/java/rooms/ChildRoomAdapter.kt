package rooms

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemRoomBinding
import au.com.dortelio.domain.model.UserModel

/**
 * The children a change-room dialog moves (attendances, several children at once), one row each
 * with the child's name; the row's tick box shows only when [selectable].
 */
class ChildRoomAdapter(val context: Context, val selectable: Boolean) :
    RecyclerView.Adapter<RoomAdapter.RoomViewHolder>() {

    private var children: List<UserModel> = emptyList()

    fun setItems(list: List<UserModel>?) {
        children = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = children.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomAdapter.RoomViewHolder =
        RoomAdapter.RoomViewHolder(ItemRoomBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: RoomAdapter.RoomViewHolder, position: Int) {
        holder.binding.itemRoomTv.text = children[position].name
        holder.binding.itemRoomCb.visibility = if (selectable) View.VISIBLE else View.GONE
    }
}
