/*
 * Centered row of meal icons built from a portion count. It shows one full icon per whole meal,
 * plus one icon for a quarter, half or three-quarter remainder. When nothing was eaten and a
 * status is given, it shows a single status icon instead.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import app.di.DrawableRes

class DetailFoodView : LinearLayout {

    constructor(context: Context) : super(context) {
        gravity = Gravity.CENTER
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        gravity = Gravity.CENTER
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        gravity = Gravity.CENTER
    }

    /**
     * Clears the row first, so each call replaces it. Example: 2.75 gives two full icons, then
     * 2.75 % 1 = 0.75 picks the three-quarter icon.
     */
    fun setNumOfMeal(numOfMeal: Double, status: String?) {
        removeAllViews()
        // A status other than the two below still adds an ImageView with no image. Zero with a
        // null status falls through and adds one blank fraction view.
        if (numOfMeal == 0.0 && status != null) {
            val imageView = ImageView(context)
            when {
                status == "Refused" -> {
                    imageView.setImageResource(DrawableRes.ic_food_refused)
                }
                status == "Not Present" -> {
                    imageView.setImageResource(DrawableRes.ic_food_na)
                }
            }
            this.addView(imageView)
            return
        }
        val wholeMeals = numOfMeal / 1
        for (j in 0 until wholeMeals.toInt()) {
            val imageView = ImageView(context)
            imageView.setImageResource(DrawableRes.ic_food_full)
            this.addView(imageView)
        }
        // The exact comparison works because .25, .5 and .75 are exact in binary. Any other
        // remainder, including 0, leaves fractionView blank, but it is still added.
        val fraction = numOfMeal % 1
        val fractionView = ImageView(context)
        when (fraction) {
            0.25 -> {
                fractionView.setImageResource(DrawableRes.ic_food_25)
            }
            0.5 -> {
                fractionView.setImageResource(DrawableRes.ic_food_50)
            }
            0.75 -> {
                fractionView.setImageResource(DrawableRes.ic_food_75)
            }
        }
        this.addView(fractionView)
    }
}
