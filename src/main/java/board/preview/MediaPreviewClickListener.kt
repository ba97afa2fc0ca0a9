/*
 * Opens the preview screen when a media item is clicked. The intent carries the media reference
 * and the clicked position, marks the media as not local and leaves disk caching on. The
 * constructor's type decides how media is read: types 0 and 1 treat it as a string, and any other
 * type treats it as a BoardModel whose media URL is sent.
 */
package board.preview

import android.content.Intent
import android.view.View
import android.widget.ImageView
import media.MediaCallback
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.board.addcard.AddBoardCardActivity
import au.com.dortelio.ui.preview.PreviewActivity

class MediaPreviewClickListener(
    val context: BaseActivity<*>,
    val  media: Any,
    val type: Int
) : MediaCallback {

    override fun onItemClick(target: Any?, view: View, position: Int) {

        when(type) {
            0 -> {
                val intent = Intent(context, PreviewActivity::class.java)
                // Throws ClassCastException if media is not a String; types 0 and 1 build
                // identical intents.
                intent.putExtra("intent_preview_media", media as String)
                intent.putExtra("intent_preview_is_local", false)
                intent.putExtra("intent_preview_media_post", position)
                intent.putExtra("intent_preview_skip_disk_cache", false)
                context.startActivity(intent)
            }
            1 -> {
                val intent = Intent(context, PreviewActivity::class.java)
                intent.putExtra("intent_preview_media", media as String)
                intent.putExtra("intent_preview_is_local", false)
                intent.putExtra("intent_preview_media_post", position)
                intent.putExtra("intent_preview_skip_disk_cache", false)
                context.startActivity(intent)
            }
            else -> {
                val mediaUrl = (media as BoardModel).mediaUrl
                // Throws unless the context is an AddBoardCardActivity, which then builds and
                // starts the intent.
                val activity = context as AddBoardCardActivity
                val intent = Intent(activity, PreviewActivity::class.java)
                intent.putExtra("intent_preview_media", mediaUrl)
                intent.putExtra("intent_preview_is_local", false)
                intent.putExtra("intent_preview_media_post", position)
                intent.putExtra("intent_preview_skip_disk_cache", false)
                activity.startActivity(intent)
            }
        }

    }
    /**
     * Nothing is done when an image is bound; only clicks are handled.
     */
    override fun onImageBound(targetImageView: ImageView) {
    }
}
