package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CasualCalendarView;
import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.j10;

/**
 * Fields are final and assigned once. adView keeps its declared type, so changing that view's
 * class means changing this field and the constructor together.
 */
public final class CalendarBinding2 implements ViewProvider {

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final CheckBox checkBox;

    public final RelativeLayout relativeLayout;

    public final CustomClickTextView clickText1;

    public final LinearLayout layout1;

    public final LinearLayout layout2;

    public final ImageView image1;

    public final ImageView image2;

    public final j10 adView;

    public final CustomClickTextView clickText2;

    public final ViewPager2 pager;

    public final CustomClickTextView clickText3;

    public final CasualCalendarView calendarView;

    /**
     * clickText1 and calendarView come right after rootLayout, unlike the field order. Three
     * CustomClickTextView and two ImageView parameters share types, so a swapped argument compiles
     * but binds the wrong view.
     */
    public CalendarBinding2(LinearLayout rootLayout, CustomClickTextView clickText1,
        CasualCalendarView calendarView, CheckBox checkBox, ImageView image1, ImageView image2,
        j10 adView, LinearLayout layout1, LinearLayout layout2, RecyclerView recyclerView,
        RelativeLayout relativeLayout, CustomClickTextView clickText2, CustomClickTextView clickText3,
        ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.clickText1 = clickText1;
        this.calendarView = calendarView;
        this.checkBox = checkBox;
        this.image1 = image1;
        this.image2 = image2;
        this.adView = adView;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.clickText2 = clickText2;
        this.clickText3 = clickText3;
        this.pager = pager;
    }

    /**
     * Returns rootLayout, not pager or recyclerView.
     */
    @Override
    public final View getView() {
        return rootLayout;
    }
}
