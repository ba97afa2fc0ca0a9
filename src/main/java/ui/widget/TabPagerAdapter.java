/*
 * Base class for pager adapters: subclasses give the page count and titles, create and destroy
 * page objects, and tell whether a view belongs to a page. The observable carries change
 * notifications to registered observers. The update and hidden-page hooks do nothing unless
 * overridden.
 */
package ui.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class TabPagerAdapter {

    public final DataSetObservable observable;
    public DataSetObserver         observer;

    public TabPagerAdapter() {
        this.observable = new DataSetObservable();
    }

    public abstract int getPageCount();

    public abstract boolean isPageView(View view, Object item);

    public abstract Object createPage(ViewPager pager, int position);

    public abstract void destroyPage(ViewPager pager, Object item);

    public abstract CharSequence getPageTitle(int index);

    public void startUpdate(ViewPager pager) {
        // No-op by default.
    }

    public void beginUpdate() {
        // No-op by default.
    }

    public void onPageHidden(Object item) {
        // No-op by default.
    }

    public int getItemPosition(Object item) {
        return -1;
    }
}
