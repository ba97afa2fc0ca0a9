package androidx.recyclerview.widget

/** The position of this holder's item in its adapter (bindingAdapterPosition), -1 when unbound. */
fun RecyclerView.ViewHolder.b(): Int = bindingAdapterPosition
