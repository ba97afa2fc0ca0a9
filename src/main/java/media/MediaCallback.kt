package media

import android.view.View
import android.widget.ImageView

/**
 * What a media view (PostView, MessageView, ThumbMediaView, PagerMediaView, CustomGridMediaView,
 * MediaView) tells its owner: a tap on a media item ([onMediaItemClick], also read as
 * [onMediaClick], [onItemClick] and [onImageClick]) and a double tap on an image in its view, which
 * the owner may take as a like ([onImageLoaded], also read as [onImageBound], [onImageReady] and [onLoadImage]).
 * The views call the first name of each; implementers override the name their role uses.
 */
interface MediaCallback {
    fun onMediaItemClick(item: Any?, view: View, position: Int) = onMediaClick(item, view, position)

    fun onMediaClick(item: Any?, view: View, position: Int) = onItemClick(item, view, position)

    fun onItemClick(item: Any?, view: View, position: Int) = onImageClick(item, view, position)

    fun onImageClick(item: Any?, view: View, position: Int) {
    }

    fun onImageLoaded(view: ImageView) = onImageBound(view)

    fun onImageBound(view: ImageView) = onImageReady(view)

    fun onImageReady(view: ImageView) = onLoadImage(view)

    fun onLoadImage(view: ImageView) {
    }
}
