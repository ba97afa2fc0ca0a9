/*
 * Opens PreviewActivity when a media image is tapped. It passes the activity's current item media
 * and the tapped position, marks the media as not local, and leaves disk caching on. Image-ready
 * callbacks do nothing.
 */
package app.market.detail

import android.content.Intent
import android.view.View
import android.widget.ImageView
import au.com.dortelio.ui.lanlenix.details.MarketItemDetailActivity
import au.com.dortelio.ui.preview.PreviewActivity
import media.MediaCallback

class MarketImageListener(val activity: MarketItemDetailActivity) : MediaCallback {
    override fun onImageClick(
        item: Any?,
        view: View,
        position: Int
    ) {
        // This local shadows the item parameter, so the media always comes from activity.item at
        // click time, not from what the caller passed.
        val item = activity.item
        val intent = Intent(activity, PreviewActivity::class.java)
            .putExtra("intent_preview_media", item.mediaUrl)
            .putExtra("intent_preview_is_local", false)
            .putExtra("intent_preview_media_post", position)
            .putExtra("intent_preview_skip_disk_cache", false)
        activity.startActivity(intent)
    }

    override fun onImageReady(imageView: ImageView) = Unit
}
