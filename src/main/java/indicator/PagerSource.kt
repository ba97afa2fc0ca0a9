package indicator

import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

/** A pager as the dots indicator reads it: its pages, the current one, and page-change listening. */
interface PagerSource {
    fun setCurrentItem(index: Int)
    fun getPosition(): Int
    fun hasItems(): Boolean
    fun isEmpty(): Boolean
    fun getCount(): Int
    fun registerListener(onPageChangeListenerHelper: OnPageChangeListenerHelper)
    fun unregisterListener()
}
