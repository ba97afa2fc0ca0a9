/*
 * Handles list item clicks in two modes chosen by handlerType. Both adapter and parentFragment are
 * typed as Any and cast to the types each mode expects. Mode 0 opens the product detail from a
 * shop list, and every other value opens the media preview screen.
 */
package app.shop

import android.content.Intent
import android.view.View
import app.feedback.MultiTypeAdapter
import app.ui.ItemClickListener
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.qip.QIPActivity

class ItemClickHandler(
    private val handlerType: Int,
    private val adapter: Any,
    private val parentFragment: Any
) : ItemClickListener {

    override fun onItemClick(item: Any?, view: View, position: Int) {
        when (handlerType) {
            0 -> {
                // Shop product click: adapter=MultiTypeAdapter(context=ShopFragment),
                //                     parentFragment=ShopCategoryViewHolder
                if (item !is UIProduct) return
                // A null context ends the click. An adapter that is not a MultiTypeAdapter, or a
                // context of another type, makes the cast throw.
                val context = (adapter as MultiTypeAdapter).context as ShopFragment? ?: return
                val intent = (parentFragment as ShopCategoryViewHolder).itemView
                context.openProductDetail(item)
            }
            else -> {
                // QIP media click: adapter=ArrayList<MediaModel>,
                //                  parentFragment=QIPActivity
                val data = StringBuilder().apply {
                    val list = adapter as ArrayList<MediaModel>
                    // Joins all media URLs with commas and adds no trailing comma, so URLs a and b
                    // give "a,b". An empty list gives an empty string.
                    for ((i, m) in list.withIndex()) {
                        if (i > 0) append(",")
                        append(m.mediaUrl)
                    }
                }.toString()
                val activity = parentFragment as QIPActivity
                activity.startActivity(
                    Intent(activity, PreviewActivity::class.java).apply {
                        putExtra("intent_preview_media", data)
                        putExtra("intent_preview_is_local", false)
                        // The clicked list position is sent together with the joined URL list.
                        putExtra("intent_preview_media_post", position)
                        putExtra("intent_preview_skip_disk_cache", false)
                    }
                )
            }
        }
    }
}
