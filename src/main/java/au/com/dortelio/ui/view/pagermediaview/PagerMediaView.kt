/*
 * Shows a horizontal pager of media built from one comma-separated URL string. A dot indicator
 * appears only when there is more than one item. Every constructor inflates and binds the layout
 * once, before setMedia can be used.
 */
package au.com.dortelio.ui.view.pagermediaview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import media.MediaCallback
import jg.MediaPagerAdapter
import app.di.LayoutRes
import app.binding2.PagerIndicatorBinding

class PagerMediaView : LinearLayout {
    private var _binding: PagerIndicatorBinding? = null
    /**
     * Throws if read before initViews has bound the layout; every constructor binds it first.
     */
    private val binding: PagerIndicatorBinding
        get() = _binding!!

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(LayoutRes.layout_pager_media_view, this, false)
        this.addView(view)

        _binding = PagerIndicatorBinding.bind(view)
    }

    fun setMedia(mediaUrl: String, onViewClick: MediaCallback) {
        // An empty string changes nothing, leaving the pager's visibility and adapter as they
        // were.
        if (mediaUrl.isNotEmpty()) {
            binding.viewPager.visibility = View.VISIBLE
            // Trailing empty entries are dropped but inner ones stay: "a,b," gives [a, b], while
            // "a,,b" gives [a, , b].
            val items = mediaUrl.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            binding.viewPager.adapter = MediaPagerAdapter(context, items, onViewClick)

            if (items.size > 1) {
                binding.dotsIndicator.attachTo(binding.viewPager)
                binding.dotsIndicator.visibility = View.VISIBLE
            } else {
                binding.dotsIndicator.visibility = View.GONE
            }
        }
    }

}
