/*
 * Holds the views of one board card, which it takes from the DialogBinding that
 * BoardAdapter.onCreateViewHolder builds. It also sets the card's click to ItemClickDispatcher
 * kind 0, with the adapter and this holder as the owner and payload that the dispatcher casts
 * back.
 */
package app.board

import android.view.View
import androidx.appcompat.widget.NonConsumingTouchListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.ScalingImageView
import app.binding.DialogBinding
import app.di.ViewIds
import com.woxthebox.draglistview.DragItemAdapter
import view.touch.TouchHandler

class BoardViewHolder(
    adapter: BoardAdapter,
    binding: DialogBinding
) : DragItemAdapter.ViewHolder(binding.owner as ConstraintLayout, ViewIds.item_board_item_root, adapter.enabled) {
    /**
     * This is the grab view that the base drag holder looked up by item_board_item_root inside the
     * card.
     */
    val itemRoot: View
    /**
     * BoardAdapter copies mItemId into this field on every bind.
     */
    var boundItemId: Long = 0
    val description: CustomClickTextView
    val relationShip: RecyclerView
    val imv: ScalingImageView
    val vRelevance: View
    var selectionState: TouchHandler? = null

    init {
        val root = binding.owner as ConstraintLayout
        // The drag holder gives the item root long-press (enabled) or touch handling to start a
        // drag, and the card itself its click, long-click and touch listeners.
        itemRoot = mGrabView

        // Each cast throws if the matching DialogBinding field holds a different view type.
        description = binding.extra as CustomClickTextView
        relationShip = binding.data as RecyclerView
        imv = binding.sink as ScalingImageView
        vRelevance = binding.host as View
        root.setOnClickListener(ItemClickDispatcher(0, adapter, this))
        val layoutManager = LinearLayoutManagerWrapper(0, false)
        // With a fixed size, changes to the staff adapter's contents do not make this RecyclerView
        // lay itself out again.
        relationShip.setHasFixedSize(true)
        relationShip.layoutManager = layoutManager
    }
}
