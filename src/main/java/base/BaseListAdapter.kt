package base

import androidx.recyclerview.widget.RecyclerView
import app.ui.ItemClickListener

/**
 * A list adapter over [items] of type T shown in holders of type VH; [listener] is told of taps.
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var items: ArrayList<T>? = null

    var listener: ItemClickListener? = null

    /** Shows [list] (a copy of it); null shows nothing. */
    fun setItems(list: List<T>?) {
        items = list?.let { ArrayList(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
