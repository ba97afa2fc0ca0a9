/*
 * Callback told which TabPagerAdapter a ViewPager had and which it now has.
 */
package ui.widget;

import androidx.viewpager.widget.ViewPager;

public interface AdapterChangeListener {

      void onAdapterChanged(ViewPager pager, TabPagerAdapter oldAdapter, TabPagerAdapter newAdapter);
}
