package app.calendar

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import au.com.dortelio.ui.view.SignatureView
import com.williamww.silkysignature.views.SignaturePad
import gh.u_2
import wh.DrawableLoadListener
import xh.d_2

class SignatureBitmapCallback(private val view: SignatureView) : DrawableLoadListener {
	/**
	 * The loaded drawable must be a BitmapDrawable, or these casts throw ClassCastException.
	 */
	override fun d(dataSource: Int, drawable: Any?, model: Any) {
		(view.binding.data as SignaturePad).setSignatureBitmap(
			((drawable as Drawable) as BitmapDrawable).bitmap
		)
	}

	/**
	 * A failed load leaves the signature pad as it was.
	 */
	override fun f(
		e: u_2?, target: d_2,
	) {
	}
}
