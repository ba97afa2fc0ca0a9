package wh

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target

/** Told how an image load ended: the loaded image ([d]) or the failure ([f]). */
interface f_2 {
    fun d(dataSource: Int, drawable: Any?, model: Any)

    fun f(e: GlideException?, target: Target<*>)
}
