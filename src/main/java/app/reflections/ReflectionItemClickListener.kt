package app.reflections

import androidx.recyclerview.widget.b
import android.view.View
import app.postdetail.PostDetailAdapter

class ReflectionItemClickListener(
    val adapter: PostDetailAdapter,
    val viewHolder: ClickableViewHolder,
    val type: Int
) : View.OnClickListener {

    // Every click type forwards the tapped item to the adapter's listener in the same way.
    override fun onClick(view: View?) {
        // Nothing happens when no listener is set. A null view throws here.
        adapter.itemClickListener?.onItemClick(
            adapter.items[viewHolder.b()],
            view!!,
            viewHolder.b()
        )
    }
}
