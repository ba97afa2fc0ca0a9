package androidx.media3.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

/** Shows an image output's bitmap in a PlayerView's image view (the view's own image step). */
object PlayerViewImage {
    @JvmStatic
    fun a(view: PlayerView?, bitmap: Bitmap?) {
        if (view == null) return
        val imageView = PlayerView::class.java.getDeclaredField("imageView").apply { isAccessible = true }
            .get(view) as ImageView? ?: return
        imageView.setImageBitmap(bitmap)
        imageView.visibility = if (bitmap == null) View.INVISIBLE else View.VISIBLE
    }
}
