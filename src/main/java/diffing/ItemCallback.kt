package diffing

/** Compares list items for a diff (RecyclerView's DiffUtil.ItemCallback). */
typealias ItemCallback = androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>
