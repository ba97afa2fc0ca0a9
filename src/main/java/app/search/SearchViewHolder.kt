package app.search

import android.view.View
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView

/** A search suggestion row: its view and the search text field it belongs to. */
class SearchViewHolder(itemView: View, @JvmField val autoCompleteTextView: AutoCompleteTextView?) :
    RecyclerView.ViewHolder(itemView)
