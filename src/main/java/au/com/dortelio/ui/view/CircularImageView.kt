/*
 * Draws the view's image as a centre-cropped circle, with an optional ring drawn around it. Every
 * image setter turns the new drawable into a bitmap and calls updateShader. updateShader works out
 * the bounds, both radii and a shader matrix from the current view size; onSizeChanged runs it
 * again once the size is known, and onDraw only paints the two circles from the stored values. The
 * initialized flag holds back any updateShader call made before the constructor finishes, and
 * initializeSelf runs that setup afterwards.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet

import androidx.annotation.ColorInt

import app.di.StyleableIds

import kotlin.math.min

/**
 * A [CustomImageButton] which displays content in a circle.
 */
class CircularImageView : CustomImageButton {

	private var bitmap: Bitmap? = null
	private var bitmapShader: BitmapShader? = null
	private var bitmapWidth = 0
	private var bitmapHeight = 0

	private var circleRadius = 0f
	private var borderRadius = 0f

	private val imageBounds = RectF()
	private val viewBounds = RectF()

	private val shaderMatrix = Matrix()
	private val imagePaint = Paint()
	private val borderPaint = Paint()

	@ColorInt
	private var borderColor = Color.BLACK
	private var borderWidth = 0
	private var colorFilter : ColorFilter? = null

	private var initialized = false
	private var pendingSetup = false

	/**
	 * Whether or not the border is drawn on the outside of the content, or internal to the content.
	 * Defaults to false.
	 */
	@Suppress("UNUSED")
	var borderOverlay = false
		set(newValue) {
			// Skips the update when the value is unchanged. The constructor assigns this before
			// initializeSelf runs, so that update is put off through pendingSetup.
			if (newValue == borderOverlay) return

			field = newValue
			updateShader()
		}

	constructor(context: Context) : super(context) {
		initializeSelf()

	}

	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
			: super(context, attrs, defStyleAttr) {
		val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.CircularImageView, defStyleAttr, 0)

		borderWidth = typedArray.getDimensionPixelSize(StyleableIds.CircularImageView_border_width, 0)
		borderColor = typedArray.getColor(StyleableIds.CircularImageView_border_color, Color.BLACK)
		borderOverlay = typedArray.getBoolean(StyleableIds.CircularImageView_border_overlay, false)

		typedArray.recycle()

		initializeSelf()
	}

	private fun initializeSelf() {
		// Reads the drawable again because image setters called during the superclass constructor
		// ran before this class was ready.
		initialized = true
		bitmap = drawableToBitmap(drawable)

		if (pendingSetup || bitmap != null) {
			updateShader()
			pendingSetup = false
		}
	}

	private fun updateShader() {
		// Calls made during superclass construction, or by the styled-attribute setter, stop here
		// and are run again by initializeSelf.
		if (!initialized) {
			pendingSetup = true
			return
		}

		// With no bitmap, the paints and radii keep their previous values.
		val b = bitmap ?: return
		val shader = BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).also { bitmapShader = it }

		imagePaint.isAntiAlias = true
		imagePaint.shader = shader

		borderPaint.style = Paint.Style.STROKE
		borderPaint.isAntiAlias = true
		borderPaint.color = borderColor
		borderPaint.strokeWidth = borderWidth.toFloat()

		bitmapHeight = b.height
		bitmapWidth = b.width

		viewBounds.set(0f, 0f, width.toFloat(), height.toFloat())

		// Half the smaller side minus half the stroke keeps the whole ring inside the view. For a
		// 100x100 view with a 4 px border, the ring is centred on radius 48 and spans 46 to 50.
		borderRadius = min(
			(viewBounds.height() - borderWidth) / 2f,
			(viewBounds.width() - borderWidth) / 2f
		)


		imageBounds.set(viewBounds)
		// Without overlay, the image shrinks by the border width on each side. In the same example
		// the image is 92x92 with radius 46, so it meets the ring's inner edge; with overlay the
		// ring is drawn over the image.
		if (!borderOverlay) {
			imageBounds.inset(borderWidth.toFloat(), borderWidth.toFloat())
		}

		circleRadius = min(imageBounds.height() / 2f, imageBounds.width() / 2f)

		shaderMatrix.set(null)

		val dx: Float
		val dy: Float
		val scale: Float

		// Compares aspect ratios without dividing. A wider bitmap is scaled to fill the height and
		// centred across; otherwise it fills the width. A 200x100 bitmap in 100x100 bounds gets
		// scale 1 and dx -50, which crops 50 px from each side.
		if (bitmapWidth * imageBounds.height() > imageBounds.width() * bitmapHeight) {
			scale = imageBounds.height() / bitmapHeight
			dx = (imageBounds.width() - bitmapWidth * scale) * 0.5f
			dy = 0f
		} else {
			scale = imageBounds.width() / bitmapWidth
			dx = 0f
			dy = (imageBounds.height() - bitmapHeight * scale) * 0.5f
		}

		shaderMatrix.setScale(scale, scale)
		// The offsets are moved to whole pixels and shifted to the corner of the image bounds,
		// which is not zero when the border insets the image.
		shaderMatrix.postTranslate((dx + 0.5f).toInt() + imageBounds.left, (dy + 0.5f).toInt() + imageBounds.top)
		shader.setLocalMatrix(shaderMatrix)

		invalidate()
	}

	override fun onDraw(canvas: Canvas) {
		// Without a drawable nothing is drawn, not even the border.
		drawable ?: return

		canvas.drawCircle(width / 2.0f, height / 2.0f, circleRadius, imagePaint)

		if (borderWidth != 0) {
			canvas.drawCircle(width / 2.0f, height / 2.0f, borderRadius,
				borderPaint)
		}
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		// Width and height are 0 until layout, so the shader geometry is only right after this has
		// run.
		updateShader()
	}

	override fun setColorFilter(cf: ColorFilter) {
		// Applies only to the image paint, so the border colour is not filtered.
		if (cf == colorFilter) return

		colorFilter = cf
		imagePaint.colorFilter = colorFilter
		invalidate()
	}


	override fun setImageBitmap(bitmap: Bitmap) {
		super.setImageBitmap(bitmap)
		// Keeps the given bitmap directly instead of converting the drawable.
		this.bitmap = bitmap
		updateShader()
	}

	override fun setImageDrawable(drawable: Drawable?) {
		super.setImageDrawable(drawable)
		bitmap = drawableToBitmap(drawable)
		updateShader()
	}

	override fun setImageResource(resId: Int) {
		super.setImageResource(resId)
		bitmap = drawableToBitmap(drawable)
		updateShader()
	}

	override fun setImageURI(uri: Uri?) {
		super.setImageURI(uri)
		bitmap = drawableToBitmap(drawable)
		updateShader()
	}

	companion object {
		private val BITMAP_CONFIG = Bitmap.Config.ARGB_8888

		private fun drawableToBitmap(drawable: Drawable?): Bitmap? {
			drawable ?: return null

			if (drawable is BitmapDrawable) {
				// The drawable's own bitmap is used as it is, at its own size; the shader matrix
				// does the scaling.
				return drawable.bitmap
			}

			return try {
				val bitmap =
					if (drawable is ColorDrawable || drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0)
						// A ColorDrawable or other drawable without an intrinsic size is drawn
						// into a 2x2 bitmap, which is later stretched.
						Bitmap.createBitmap(2, 2, BITMAP_CONFIG)
					else
						Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, BITMAP_CONFIG)

				val canvas = Canvas(bitmap)
				drawable.setBounds(0, 0, canvas.width, canvas.height)
				drawable.draw(canvas)
				bitmap
			} catch (e: OutOfMemoryError) {
				// Running out of memory gives null, and updateShader then keeps the previous
				// shader on the paint.
				null
			}
		}
	}
}
