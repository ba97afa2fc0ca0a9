/*
 * Callbacks for the pager's scroll state, its scroll position and offset, and page selection.
 */
package ui.widget;

public interface PageChangeListener {

      void onPageScrollStateChanged(int state);
      void onPageScrolled(int position, float offset);
      void onPageSelected(int position);

}
