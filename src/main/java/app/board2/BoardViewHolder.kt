/*
 * Holds the views of one board row, built from a DialogBinding whose root is a ConstraintLayout,
 * and sends its clicks to the owning PostDetailAdapter's listener. The action button and the row
 * root each get a ClickDelegate, and both delegates call back into onClick here. onClick looks up
 * the BoardModel in the adapter's items and passes it, the clicked view and the value of b() to
 * the listener. The nested RecyclerView is set to scroll horizontally with a fixed size.
 */
package app.board2

import androidx.recyclerview.widget.b
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.DialogBinding
import app.postdetail.PostDetailAdapter
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper

class BoardViewHolder(
    val host: PostDetailAdapter,
    binding: DialogBinding
) : ViewHolder(binding.owner as ConstraintLayout) {
    val actionButton = binding.host as CustomImageButton
    val recyclerView = binding.sink as RecyclerView
    val titleText = binding.extra as CustomClickTextView
    val subtitleText = binding.data as CustomClickTextView

    init {
        // Codes 0 and 1 tell the button from the root, but ClickDelegate sends both to the same
        // onClick, so only the passed view lets the listener tell them apart.
        actionButton.setOnClickListener(ClickDelegate(this, 0))
        (binding.owner as ConstraintLayout).setOnClickListener(ClickDelegate(this, 1))

        LinearLayoutManagerWrapper(RecyclerView.HORIZONTAL, false).apply {
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = this
        }
    }

    fun onClick(view: View) {
        // The cast is unchecked: a non-BoardModel item throws ClassCastException, and a null
        // listener throws through !! on the next line.
        val item = host.items[b()] as BoardModel
        host.listener!!.onItemClick(item, view, b())
    }
}
