package app.board

import android.view.View
import androidx.appcompat.widget.y1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.ScalingImageView
import app.binding.DialogBinding
import dispatch.DispatchClickListener
import app.di.ViewIds
import view.touch.ImageTouchListener
import touch.ItemLongClickListener
import view.touch.TouchHandler
import touch.ViewLongClickListener

class BoardViewHolder(
    adapter: BoardAdapter,
    binding: DialogBinding
) : RecyclerView.ViewHolder(binding.owner as ConstraintLayout) {
    val itemRoot: View
    var boundItemId: Long = 0
    val description: CustomClickTextView
    val relationShip: RecyclerView
    val imv: ScalingImageView
    val vRelevance: View
    var selectionState: TouchHandler? = null

    init {
        val root = binding.owner as ConstraintLayout
        itemRoot = root.findViewById(ViewIds.item_board_item_root)
        // enabled picks long-press handling or raw touch handling for the item root, since a view
        // keeps only one listener of each kind.
        if (adapter.enabled) {
            itemRoot.setOnLongClickListener(ItemLongClickListener(this, root))
        } else {
            itemRoot.setOnTouchListener(ImageTouchListener(this, root))
        }
        root.setOnClickListener(DispatchClickListener(8, this))
        // When the item root is the layout root itself, skipping these keeps the long-click or
        // touch listener set on itemRoot above from being replaced.
        if(root != itemRoot){
            root.setOnLongClickListener(ViewLongClickListener(this))
            root.setOnTouchListener(y1_2(2, this))
        }
        // Binding fields map by constructor position: extra is the description, data the staff
        // list, sink the image and host the relevance bar.
        description = binding.extra as CustomClickTextView
        relationShip = binding.data as RecyclerView
        imv = binding.sink as ScalingImageView
        vRelevance = binding.host as View
        root.setOnClickListener(ItemClickDispatcher(0, adapter, this))
        val layoutManager = LinearLayoutManagerWrapper(0, false)
        relationShip.setHasFixedSize(true)
        relationShip.layoutManager = layoutManager
    }
}
