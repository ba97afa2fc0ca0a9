/*
 * Shows a list of BoardModel cards in a drag-enabled RecyclerView. The init block hands boardList
 * to the base adapter as its items. onCreateViewHolder inflates the card layout, looks up four
 * child views, wraps them in a DialogBinding and builds a BoardViewHolder. onBindViewHolder then
 * fills in the description, the staff row, the first image and the relevance colour. A click on a
 * card goes through ItemClickDispatcher kind 0, which reads boardList and calls listener.
 */
package app.board

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.ScalingImageView
import app.binding.DialogBinding
import app.dortelio.helper.AppHelper
import app.di.ColorRes
import app.di.LayoutRes
import app.di.ViewIds
import roster.MultiViewAdapter
import view.touch.BoardListAdapter

/**
 * Click dispatch reads boardList directly, while binding reads the base adapter's items. The two
 * stay in step only because init assigns boardList to items.
 */
class BoardAdapter(
    val context: Context,
    val boardList: List<BoardModel>,
    val listener: BoardCardSelectListener
) : BoardListAdapter() {
    /**
     * This value becomes the drag holder's third constructor argument. Per the holder's comment,
     * true means a long press on the item root starts a drag.
     */
    val enabled: Boolean = true

    init {
        lastClickTime = -1L
        items = boardList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BoardViewHolder, position: Int) {
        // The drag adapter sets the holder's id and drag callback, and hides the card being
        // dragged with INVISIBLE, which keeps its space so neighbouring cards do not shift.
        super.onBindViewHolder(holder, position)
        val viewHolder = holder
        viewHolder.boundItemId = viewHolder.mItemId
        // Every entry in items must be a BoardModel, and !! throws if items is null.
        val model = items!![position] as BoardModel
        viewHolder.description.text = model.description
        val list = model.staff
        // Both branches set visibility because recycled holders keep the previous card's state. A
        // new MultiViewAdapter is built for the staff list on every bind.
        if (list.isEmpty())
            viewHolder.relationShip.visibility = View.GONE
        else {
            viewHolder.relationShip.visibility = View.VISIBLE
            viewHolder.relationShip.adapter = MultiViewAdapter(4, context, list as MutableList<Any>)
        }
        val string = model.mediaUrl
        // mediaUrl is treated as a comma-separated list, and only its first entry is loaded. For
        // example, "a.jpg,b.jpg" loads "a.jpg", and an empty string hides the image.
        if (!(string.length == 0)) {
            viewHolder.imv.visibility = View.VISIBLE
            val first = string.split(",")[0]
            AppHelper.loadImageWithHolder(context, viewHolder.imv, first, 2)
        }
        else
            viewHolder.imv.visibility = View.GONE

        val relevance = model.relevance
        // Matching is exact and case-sensitive. "info" and "Moderate" both give board_medium, but
        // "moderate" or any unlisted value falls to very_high.
        val drawableRes = when (relevance) {
            "success", "Neutral" -> ColorRes.board_low
            "info", "Moderate" -> ColorRes.board_medium
            "warning", "Important" -> ColorRes.board_high
            else -> ColorRes.very_high
        }
        viewHolder.vRelevance.setBackgroundResource(drawableRes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            LayoutRes.item_board_item, parent, false
        )

        // missingId always holds the id of the last lookup tried, so a failed lookup names that
        // view in the exception. The lookups run in order: image, staff list, description,
        // relevance.
        var missingId = ViewIds.item_board_item_imv
        val imageView = ViewBindings.findChildViewById(view, missingId) as ScalingImageView?
        if (imageView != null) {
            missingId = ViewIds.item_board_item_recycler_view_staff
            val recyclerView = ViewBindings.findChildViewById(view, missingId) as RecyclerView?
            if (recyclerView != null) {
                // The inflated layout's root must be a ConstraintLayout, or this cast throws.
                val layout = view as ConstraintLayout
                missingId = ViewIds.item_board_item_tv_des
                val descriptionView = ViewBindings.findChildViewById(view, missingId) as CustomClickTextView?
                if (descriptionView != null) {
                    missingId = ViewIds.item_board_item_v_relevance
                    val relevanceView = ViewBindings.findChildViewById<View>(view, missingId)
                    if (relevanceView != null) {
                        val binding = DialogBinding(layout, imageView, recyclerView, descriptionView, relevanceView)
                        return BoardViewHolder(adapter = this, binding = binding)
                    }
                }
            }
        }
        // getResourceName turns the id into its full "package:type/entry" name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
