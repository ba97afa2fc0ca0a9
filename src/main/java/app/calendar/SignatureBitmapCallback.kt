/*
 * Puts a loaded drawable into the SignatureView's SignaturePad as its signature bitmap; d requires
 * a BitmapDrawable, and a null or any other drawable makes the casts throw.
 */
package app.calendar

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import au.com.dortelio.ui.view.SignatureView
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.williamww.silkysignature.views.SignaturePad
import wh.DrawableLoadListener

class SignatureBitmapCallback(private val view: SignatureView) : DrawableLoadListener {
	override fun d(dataSource: Int, drawable: Any?, model: Any) {
		(view.binding.data as SignaturePad).setSignatureBitmap(
			((drawable as Drawable) as BitmapDrawable).bitmap
		)
	}

	/**
	 * The GlideException is ignored, and the pad stays unchanged.
	 */
	override fun f(
		e: GlideException?, target: Target<*>,
	) {
	}
}
