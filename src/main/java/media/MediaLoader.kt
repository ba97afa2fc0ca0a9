package media

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dortelio.helper.AppHelper

/**
 * Shows the thumbnail of one media file in a list.
 */
object MediaLoader {

    /**
     * Loads [url] into [imageView] ([placeholder] until then): pictures and videos show their
     * image, a video also [playButton]; any other file shows the placeholder with its kind (PDF,
     * audio, ...) in [label].
     */
    @JvmStatic
    fun loadThumbnail(
        context: Context,
        url: String,
        kind: Int,
        placeholder: Int,
        imageView: ImageView,
        playButton: View,
        label: TextView
    ) {
        imageView.setImageResource(placeholder)
        when (val type = AppHelper.detectMediaType(url)) {
            "image", "video" -> {
                AppHelper.loadImage(context, imageView, url, null)
                playButton.visibility = if (type == "video") View.VISIBLE else View.GONE
                label.visibility = View.GONE
            }

            else -> {
                playButton.visibility = View.GONE
                label.visibility = View.VISIBLE
                label.text = type.ifEmpty { url.substringAfterLast('.', "") }.uppercase()
            }
        }
    }
}
