/*
 * Base RecyclerView adapter holding the rows and a click listener for subclasses; updateItems
 * swaps the list and redraws every row.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

abstract class ListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ItemClickListener? = null
    var items = arrayListOf<T>()
    var filteredItems: ArrayList<T>? = null

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(newFeedItems: List<T>?) {
        // A null or empty input leaves items a new empty list; otherwise filteredItems and items
        // share one copied ArrayList.
        filteredItems = newFeedItems?.toCollection(ArrayList())
        items = if (!filteredItems.isNullOrEmpty()) {
            filteredItems as ArrayList<T>
        } else arrayListOf()
    }

    /**
     * setItems alone never notifies the adapter, so changes meant to show should come through
     * here.
     */
    fun updateItems(items: List<T>?) {
        setItems(items ?: arrayListOf())
        notifyDataSetChanged()
    }
}
