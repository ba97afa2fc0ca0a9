package androidx.recyclerview.widget

/** A decoration drawn around a recycler view's items. */
typealias h_2 = RecyclerView.ItemDecoration
