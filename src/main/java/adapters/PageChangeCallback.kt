package adapters

import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

/**
 * A ViewPager2 page callback, its role picked by [kind]: kind 6 hands the pager's scroll to the
 * dots indicator's helper in [target].
 */
class PageChangeCallback(@JvmField val kind: Int, @JvmField val target: Any?) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            6 -> (target as OnPageChangeListenerHelper).onPageScrolled(position, positionOffset)
        }
    }
}
