/*
 * Builds a bar chart from inflated row layouts placed inside one LinearLayout that is created by
 * initContainers. A barType of 0 stacks horizontal rows top to bottom, and any other value lines
 * up columns along the bottom. The two-argument constructor reads styling from XML attributes
 * before it creates the container, because the container choice depends on barType. Each add
 * method inflates its layout, checks that the required child views exist, and hands off to
 * bindBar. bindBar colours, labels and animates the bar, then attaches it, and the shared
 * hasMargin flag keeps the first bar from getting a leading gap.
 */
package au.com.dortelio.ui.view.barchart

import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import au.com.dortelio.ui.view.CustomTextView
import app.barchart.BarChartModel
import app.barchart.ChartAnimationListener
import app.barchart.ClickDispatcher
import app.barchart.OnBarClickListener
import androidx.viewbinding.ViewBindings
import java.util.Locale
import java.util.Random
import app.di.LayoutRes
import app.di.StyleableIds
import app.di.ViewIds

public class BarChart : FrameLayout {

    /**
     * 0 selects the vertical stack of rows and any other value selects the horizontal row of
     * columns. It is read only by initContainers and bindBar, so changing it after construction
     * does not swap the container.
     */
    var barType = 0
    private var barWidth = 0
    private var barColor = 0
    private var textSize = 0
    private var textColor = 0
    private var autoColor = false
    /**
     * Bars are added only while this is nonzero, because it is the divisor of every bar's size;
     * DEFAULT_VALUE is 0, so bar_max_value must be set.
     */
    private var maxValue = 0
    private var spaces = 0
    private var showValue = true
    private var showAnimation = true

    /**
     * False until the first bar is bound; after that, each new bar gets spaces as its leading
     * margin.
     */
    private var hasMargin = false

    private var context: Context? = null
    private var verticalContainer: LinearLayout? = null
    private var horizontalContainer: LinearLayout? = null
    private val bars = ArrayList<BarChartModel>()

    public constructor(context: Context) : super(context) {
        // Attributes are not read here, so barType stays 0 and maxValue stays 0.
        this.context = context
        initContainers()
    }

    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.BarChart, 0, 0)
        // When the attribute is missing in XML, the default of 1 picks the horizontal column
        // layout.
        barType = typedArray.getInt(StyleableIds.BarChart_bar_type, 1)
        // The default of 45 dp is converted to pixels using densityDpi/160; for example, at 480
        // dpi it becomes 135 px.
        barWidth = typedArray.getDimensionPixelSize(
            StyleableIds.BarChart_bar_width,
            (45f * (context.resources.displayMetrics.densityDpi / 160f)).toInt()
        )
        barColor = typedArray.getColor(StyleableIds.BarChart_bar_color, Color.BLUE)
        textSize = typedArray.getDimensionPixelSize(
            StyleableIds.BarChart_bar_text_size,
            (13f * (context.resources.displayMetrics.densityDpi / 160f)).toInt()
        )
        // Converts pixels back to density-independent units, because the TextView textSize setter
        // takes sp; for example, 39 px at 480 dpi gives 13.
        textSize = (textSize / (context.resources.displayMetrics.densityDpi / 160f)).toInt()
        textColor = typedArray.getColor(StyleableIds.BarChart_bar_text_color, Color.WHITE)
        autoColor = typedArray.getBoolean(StyleableIds.BarChart_bar_show_auto_color, false)
        maxValue = typedArray.getInt(StyleableIds.BarChart_bar_max_value, DEFAULT_VALUE)
        spaces = typedArray.getDimensionPixelSize(
            StyleableIds.BarChart_bar_spaces,
            (5f * (context.resources.displayMetrics.densityDpi / 160f)).toInt()
        )
        showValue = typedArray.getBoolean(StyleableIds.BarChart_bar_show_value, true)
        showAnimation = typedArray.getBoolean(StyleableIds.BarChart_bar_show_animation, true)
        typedArray.recycle()
        initContainers()
    }

    @SuppressLint("ResourceType")
    fun addHorizontalBar(
        position: Int, maxWidth: Int, barChartModel: BarChartModel
    ) {
        // A zero size or a zero maxValue skips the bar silently, which keeps bindBar from dividing
        // by zero.
        if (maxWidth != 0 && maxValue != 0) {
            val view =
                LayoutInflater.from(context).inflate(LayoutRes.layout_bar_horizontal, verticalContainer, false)
            // Verify the inflated layout contains the required child views
            var requiredId = ViewIds.linear_bar
            // Each nested check updates requiredId first, so the exception names the first child
            // view that is missing.
            if ((ViewBindings.findChildViewById(view, requiredId) as LinearLayout?) != null) {
                requiredId = ViewIds.tv_bar
                if ((ViewBindings.findChildViewById(view, requiredId) as CustomTextView?) != null) {
                    requiredId = ViewIds.tv_text_title
                    if ((ViewBindings.findChildViewById(view, requiredId) as CustomTextView?) != null) {
                        bindBar(position, maxWidth, barChartModel, view as LinearLayout)
                        return
                    }
                }
            }
            val resourceName = view.resources.getResourceName(requiredId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    @SuppressLint("ResourceType")
    fun addVerticalBar(
        position: Int, maxHeight: Int, barChartModel: BarChartModel
    ) {
        if (maxHeight != 0 && maxValue != 0) {
            // The parent is used only to build layout params, since the view is not attached here.
            // The container that finally receives the bar is chosen by barType inside bindBar, not
            // by which add method was called.
            val view =
                LayoutInflater.from(context).inflate(LayoutRes.layout_bar_vertical, horizontalContainer ?: verticalContainer, false)
            // Verify the inflated layout contains the required child views
            var requiredId = ViewIds.linear_bar
            if ((ViewBindings.findChildViewById(view, requiredId) as LinearLayout?) != null) {
                requiredId = ViewIds.tv_bar
                if ((ViewBindings.findChildViewById(view, requiredId) as TextView?) != null) {
                    bindBar(position, maxHeight, barChartModel, view as LinearLayout)
                    return
                }
            }
            val resourceName = view.resources.getResourceName(requiredId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * Only the container matching barType is created, and the other one stays null.
     */
    private fun initContainers() {
        if (barType == 0) {
            verticalContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            verticalContainer?.layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            verticalContainer?.gravity = Gravity.START
            if (showAnimation) verticalContainer?.setLayoutTransition(LayoutTransition())
            addView(verticalContainer)
        } else {
            horizontalContainer = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            horizontalContainer?.layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            horizontalContainer?.gravity = Gravity.BOTTOM
            if (showAnimation) horizontalContainer?.setLayoutTransition(LayoutTransition())
            addView(horizontalContainer)
        }
    }

    @SuppressLint("ResourceType")
    private fun bindBar(
        position: Int, maxSize: Int, barChartModel: BarChartModel, containerBar: LinearLayout
    ) {
        // Colour priority is the model's own colour, then a random opaque colour when autoColor is
        // on, then barColor. A model colour of 0 counts as unset.
        if (barChartModel.barColor != 0) containerBar.findViewById<View>(ViewIds.linear_bar)!!.setBackgroundColor(barChartModel.barColor)
        else if (autoColor) {
            val rnd = Random()
            containerBar.findViewById<View>(ViewIds.linear_bar)!!.setBackgroundColor(
                Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
            )
        } else containerBar.findViewById<View>(ViewIds.linear_bar)!!.setBackgroundColor(barColor)
        // Integer arithmetic with the multiply done first; for example, barValue 30, maxSize 600
        // and maxValue 100 give 180 px. Values above maxValue give bars longer than maxSize.
        val sizeBar = barChartModel.barValue * maxSize / maxValue
        // Margins are set on these params before addView, so they take effect when the bar is laid
        // out.
        val params = containerBar.layoutParams as MarginLayoutParams
        containerBar.findViewById<TextView>(ViewIds.tv_text_title)!!.text = barChartModel.barTextTitle
        if (showValue) {
            val textView = containerBar.findViewById<TextView>(ViewIds.tv_bar)!!
            // An empty barTextValue falls back to showing barValue as a whole number.
            if (barChartModel.barTextValue.isEmpty()) textView.text = String.format(
                Locale.getDefault(), "%d", barChartModel.barValue
            ) else textView.text = String.format(Locale.getDefault(), "%s", barChartModel.barTextValue)
            textView.textSize = textSize.toFloat()
            textView.setTextColor(textColor)
        } else containerBar.findViewById<View>(ViewIds.tv_bar)!!.visibility = View.GONE
        // Animates from 0 to sizeBar, and each frame is passed to ChartAnimationListener with the
        // bar's linear_bar view.
        val thValueAnimator = ValueAnimator.ofInt(0, sizeBar)
        thValueAnimator.addUpdateListener(
          ChartAnimationListener(
            0, containerBar.findViewById<LinearLayout>(ViewIds.linear_bar), this
          )
        )
        // A duration of 0 makes the bar reach its final size at once.
        if (showAnimation) thValueAnimator.setDuration(500)
        else thValueAnimator.setDuration(0)
        thValueAnimator.start()
        containerBar.setOnClickListener(ClickDispatcher(this, barChartModel))
        // The tag holds the model so that code given the view can recover its data.
        containerBar.tag = barChartModel
        if (barType == 1) {
            // Only columns get the fixed barWidth, while rows keep their inflated width.
            containerBar.getLayoutParams().width = barWidth
            if (hasMargin) params.leftMargin = spaces
            // A position of -1 appends. A position up to childCount inserts at that index, and a
            // larger position leaves the bar unattached even though its animation has started.
            if (position == -1) horizontalContainer?.addView(containerBar)
            else if (position <= horizontalContainer?.childCount!!) horizontalContainer?.addView(
                containerBar, position
            )
        } else {
            if (hasMargin) params.topMargin = spaces
            if (position == -1) verticalContainer?.addView(containerBar)
            else if (position <= verticalContainer?.childCount!!) verticalContainer?.addView(
                containerBar, position
            )
        }
        // This is set whether or not the bar was attached.
        hasMargin = true
    }

    public fun setOnBarClickListener(onBarClickListener: OnBarClickListener?) {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
