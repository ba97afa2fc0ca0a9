package resources

import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable

/** A decoded drawable as a Glide resource; [kind] picks the drawable's sort (2 = animated image). */
class DrawableResource(@JvmField val kind: Int, drawable: Drawable) :
    com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable>(drawable) {

    override fun getResourceClass(): Class<Drawable> = Drawable::class.java

    override fun getSize(): Int =
        drawable.intrinsicWidth * drawable.intrinsicHeight * 4 * 2

    override fun recycle() {
        (drawable as? Animatable)?.stop()
        (drawable as? AnimatedImageDrawable)?.clearAnimationCallbacks()
    }
}
