/*
 * Compound input field that inflates layout_drawable_edt into this LinearLayout and reads the
 * DrawableEditText attributes once. It sets up one of two EditTexts as the active input, with
 * optional start and end icons. Callers read the entry through getText() or text, both backed by
 * whichever field was picked.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import app.binding.LayoutDrawableEdtBinding
import app.di.DimensionIds
import app.di.LayoutRes
import app.di.StyleableIds

class DrawableEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both lateinit fields are set in initView during construction, so they are ready when the
     * constructor returns.
     */
    lateinit var mBinding: LayoutDrawableEdtBinding
    lateinit var inputView: EditText

    init {
        initView(context, attrs, defStyleAttr)
    }

    fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes a
        // child of this view.
        val view =
            LayoutInflater.from(context).inflate(LayoutRes.layout_drawable_edt, this, false).also(::addView)
        LayoutDrawableEdtBinding.bind(view).also { mBinding = it }
        context.obtainStyledAttributes(
            attrs, StyleableIds.DrawableEditText, defStyleAttr, 0
        ).apply {
            // getDimension returns pixels, which is why the size is applied with COMPLEX_UNIT_PX
            // below.
            val textSize = getDimension(
                StyleableIds.DrawableEditText_textSize,
                context.resources.getDimension(DimensionIds.auth_edt_text_size)
            )
            val textColor = getColor(StyleableIds.DrawableEditText_textColor, Color.BLACK)
            val hintColor = getColor(StyleableIds.DrawableEditText_hintColor, Color.BLACK)
            val isPrimaryCursor =
                getBoolean(StyleableIds.DrawableEditText_isCursorPrimary, false)
            val inputType = getInt(StyleableIds.DrawableEditText_android_inputType, InputType.TYPE_CLASS_TEXT)
            val drawableText = getString(StyleableIds.DrawableEditText_text)
            val drawableTextHint = getString(StyleableIds.DrawableEditText_textHint)

            // isCursorPrimary true selects sink, otherwise host; only the chosen field is made
            // visible and styled here.
            inputView = if (isPrimaryCursor) mBinding.sink else mBinding.host
            inputView.visibility = VISIBLE
            inputView.inputType = inputType
            inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            inputView.setTextColor(textColor)
            inputView.setHintTextColor(hintColor)
            // Preset text wins; the hint is set only when text is null or empty.
            if (!drawableText.isNullOrEmpty()) inputView.setText(drawableText)
            else inputView.hint = drawableTextHint

            val drawableStartId = getResourceId(StyleableIds.DrawableEditText_drawableStart, 0)
            val drawableEndId = getResourceId(StyleableIds.DrawableEditText_drawableEnd, 0)
            val drawablePadding =
                getDimension(StyleableIds.DrawableEditText_drawablePadding, 0F).toInt()

            // A resource id of 0 means the attribute is absent, so that icon is hidden. Icons are
            // tinted with the hint color using MULTIPLY and padded on the left and right only.
            if (drawableStartId > 0) {
                mBinding.extra.apply {
                    this.visibility = VISIBLE
                    setImageResource(drawableStartId)
                    setPadding(drawablePadding, 0, drawablePadding, 0)
                    setColorFilter(hintColor, PorterDuff.Mode.MULTIPLY)
                }
            } else mBinding.extra.visibility = GONE

            if (drawableEndId > 0) {
                mBinding.data.apply {
                    this.visibility = VISIBLE
                    setImageResource(drawableEndId)
                    setPadding(drawablePadding, 0, drawablePadding, 0)
                    setColorFilter(hintColor, PorterDuff.Mode.MULTIPLY)
                }
            } else mBinding.data.visibility = GONE

            // One android:padding value pads all four sides of the container, not the field
            // itself.
            val padding = getDimension(StyleableIds.DrawableEditText_android_padding, 0f).toInt()
            this@DrawableEditText.setPadding(padding, padding, padding, padding)
            val max = getInt(
                StyleableIds.DrawableEditText_android_maxLength, Int.MAX_VALUE
            )
            // The same length filter goes to both fields, whichever is active. Without maxLength,
            // the limit is Int.MAX_VALUE.
            arrayOf(InputFilter.LengthFilter(max)).also {
                mBinding.host.filters = it
                mBinding.sink.filters = it
            }

            // Must stay after every read, because a recycled TypedArray cannot be read.
            recycle()
        }
    }

    fun getText() = inputView.text.toString()

    /** The entered text (getText()), as Kotlin callers read it. */
    val text: String
        /**
         * A separate JVM name keeps this getter from clashing with the getText() method signature.
         */
        @JvmName("enteredText") get() = getText()
}
