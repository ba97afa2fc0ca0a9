package indicator

import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

/** A pager as the dots indicator reads it (a ViewPager's pages and page changes). */
interface IndicatorPager {
    fun isNotEmpty(): Boolean
    fun getCurrentItem(): Int
    fun isEmpty(): Boolean
    fun getCount(): Int
    fun setCurrentItem(item: Int)
    fun removeOnPageChangeListener()
    fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper)
}
