package adapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of [T] kept by an AsyncListDiffer ([differ]): setItems hands
 * a new list to the differ, which works out the row changes with [diffCallback].
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<in T>) :
    RecyclerView.Adapter<VH>() {

    @Suppress("UNCHECKED_CAST")
    val differ: AsyncListDiffer<T> = AsyncListDiffer(this, diffCallback as DiffUtil.ItemCallback<T>)

    override fun getItemCount(): Int = differ.currentList.size

    open fun setItems(list: ArrayList<T>?) {
        differ.submitList(list)
    }
}
