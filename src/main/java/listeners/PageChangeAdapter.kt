package listeners

import androidx.viewpager.widget.ViewPager
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

/** Hands a ViewPager's scrolling to the dots indicator's helper. */
class PageChangeAdapter(private val helper: OnPageChangeListenerHelper) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        helper.onPageScrolled(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
