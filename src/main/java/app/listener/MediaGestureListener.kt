package app.listener

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import au.com.dortelio.ui.view.thumbmediaview.CustomGridMediaView
import au.com.dortelio.ui.view.thumbmediaview.ThumbMediaView
import media.MediaCallback

/**
 * The taps on one media tile of a media view (kind 1 CustomGridMediaView, 2 ThumbMediaView): a tap
 * tells the view's callback the tile at index was clicked; a double tap, that its image (a like).
 */
class MediaGestureListener(
    private val mediaView: View,
    private val imageView: ImageView,
    private val index: Int,
    private val kind: Int
) : GestureDetector.SimpleOnGestureListener() {

    private val callback: MediaCallback?
        get() = when (kind) {
            1 -> (mediaView as CustomGridMediaView).mediaListener
            else -> (mediaView as ThumbMediaView).itemClick
        }

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        callback?.onMediaItemClick(null, imageView, index)
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        callback?.onImageLoaded(imageView)
        return true
    }
}
