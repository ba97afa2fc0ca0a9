/*
 * Pairs a LinearLayout root with a DailyInfoView, both set once by the constructor; getView
 * returns the root, so a ViewProvider user receives the whole layout.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.ui.view.dailyinfoviews.DailyInfoView;

import app.view.ViewProvider;

public final class DailyInfoBinding implements ViewProvider {
    public final LinearLayout rootLayout;
    public final DailyInfoView dailyInfoView;

    public DailyInfoBinding(LinearLayout rootLayout, DailyInfoView dailyInfoView) {
        this.rootLayout = rootLayout;
        this.dailyInfoView = dailyInfoView;
    }

    @Override public View getView() {
        return rootLayout;
    }
}
