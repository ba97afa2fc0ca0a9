package ne

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.MediaUploader
import app.board.ItemClickDispatcher
import app.reflection.adapter.MultiTypeListAdapter

/**
 * A comment row of a reflection discussion (avatar, likes, text, time, name in [binding]'s first
 * to fifth views); a tap on its likes goes to the adapter's listener with the comment.
 */
class CommentViewHolder(adapter: MultiTypeListAdapter, val binding: MediaUploader) :
    RecyclerView.ViewHolder(binding.root as View) {
    init {
        (binding.secondChild as View).setOnClickListener(ItemClickDispatcher(3, adapter, this))
    }
}
