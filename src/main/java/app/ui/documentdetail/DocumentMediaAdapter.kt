/*
 * Binds a list of media strings into square thumbnail rows and highlights the row at
 * selectedPosition with a selected foreground. A non-empty item goes to MediaLoader, which loads
 * its thumbnail and is given the play button and caption. A null or empty item shows the
 * placeholder and hides both. Holders are built by looking up three required child views in the
 * inflated layout. Each row's root forwards clicks to an ItemClickListener with this adapter and
 * holder.
 */
package app.ui.documentdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.SquareImageView
import base.BaseListAdapter
import androidx.viewbinding.ViewBindings
import listeners.ItemClickListener
import media.MediaLoader
import app.di.DrawableRes as Drawables
import app.di.ViewIds as Ids
import app.di.LayoutRes as Layouts
class DocumentMediaAdapter : BaseListAdapter<String, DocumentViewHolder>() {

    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until it
     * changes. The foreground only updates for rows that are bound again after a change.
     */
    var selectedPosition = 0

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val item = items?.get(position)
        with(holder) {
            itemView.foreground =
                    if (selectedPosition == position) itemView.context.getDrawable(Drawables.bg_media_selected)
                    else null
            val btnPlay = imageView
            val tvPlay = captionView
            // Both visibilities are set on every bind, so a recycled holder never keeps the state
            // of an earlier item.
            if (item != null && item.isNotEmpty()) {
                btnPlay.visibility = View.VISIBLE
                tvPlay.visibility = View.VISIBLE
                MediaLoader.loadThumbnail(
                    itemView.context,
                    item,
                    1,
                    Drawables.imv_placeholder_square,
                    squareImage,
                    btnPlay,
                    tvPlay
                )
            } else {
                squareImage.setImageResource(Drawables.imv_placeholder_square)
                btnPlay.visibility = View.GONE
                tvPlay.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(
        holder: DocumentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(Layouts.item_document_detail_medias, parent, false)
        // Tracks the id being bound so a missing child view can be reported by name
        var id = Ids.item_document_detail_media_btn_play
        val btnPlay = ViewBindings.findChildViewById(view, id) as ImageView?
        if (btnPlay != null) {
            id = Ids.item_document_detail_media_imv_thumb
            val imvThumb = ViewBindings.findChildViewById(view, id) as SquareImageView?
            if (imvThumb != null) {
                id = Ids.item_document_detail_media_tv_play
                val tvPlay = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                if (tvPlay != null) {
                    // The layout's root view is cast to FrameLayout; any other root type throws
                    // ClassCastException.
                    val root = view as FrameLayout
                    return DocumentViewHolder(root).apply {
                        squareImage = imvThumb
                        imageView = btnPlay
                        captionView = tvPlay

                        root.setOnClickListener(ItemClickListener(5, this@DocumentMediaAdapter, this))
                    }
                }
            }
        }
        // id holds the lookup that failed. For example, if the thumbnail is missing, the message
        // names item_document_detail_media_imv_thumb.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
