package wh

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Told how an image load ended: the loaded image ([d]) or the failure ([f]). It is Glide's request
 * listener of a drawable load; neither answer consumes the result, so Glide still sets the target.
 */
interface DrawableLoadListener : RequestListener<Drawable> {
    fun d(dataSource: Int, drawable: Any?, model: Any)

    fun f(e: GlideException?, target: Target<*>)

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean,
    ): Boolean {
        d(dataSource.ordinal, resource, model)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        f(e, target)
        return false
    }
}
