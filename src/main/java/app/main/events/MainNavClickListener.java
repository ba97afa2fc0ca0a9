/*
 * Click handler for MainActivity controls, with index choosing the action: 0 runs
 * onPostCreateHook, 1 and 2 toggle the home menu popup, and any other index drives the
 * bottom-navigation tabs. A tap on an already selected tab may only re-initialise the current
 * fragment; otherwise the tapped button is highlighted and the container fragment is swapped for
 * the tab's fragment when its class differs. Tab handling runs only while activity.isInitialized
 * is true, and a swap sets it to false.
 */
package app.main.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import au.com.dortelio.ui.main.MainActivity;

import app.shop.ShopFragment;

import app.account.SettingFragment;

import app.ui.BaseFragment;

import app.di.ViewIds;
import app.di.LayoutRes;

import app.home.HomeFragment;

import databinding.ActivityMainBinding;

import calendar.CalendarFragment;

import fragment.NotificationsFragment;

import app.ui.fragment.StaffNotificationFragment;

public final class MainNavClickListener implements
        View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public /* synthetic */ MainNavClickListener(
            MainActivity mainActivity,
            int index
    ) {
        this.index = index;
        activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (index) {
            case 0 -> {
                int i = MainActivity.ZERO;

                activity.onPostCreateHook();
            }
            case 1 -> {
                int i2 = MainActivity.ZERO;

                // 0 is View.VISIBLE, so this passes whether the popup is currently shown.
                boolean bRequired = activity.requireBinding().mainRlPopup.getVisibility() == 0;
                // Both popup indexes pass the current visibility and leave the decision to
                // showHomeMenu.
                activity.showHomeMenu(bRequired);
            }
            case 2 -> {
                int i3 = MainActivity.ZERO;

                boolean bRequired2 = activity.requireBinding().mainRlPopup.getVisibility() == 0;
                activity.showHomeMenu(bRequired2);
            }
            default -> {
                // Taps are ignored while isInitialized is false, and this listener sets it false
                // just before replacing a fragment.
                if (activity.isInitialized) {
                    if (view.isSelected()) {
                        // On a re-tap with an empty container nothing happens, not even
                        // highlighting.
                        BaseFragment baseFragment = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.activity_container);
                        if (baseFragment == null) {
                            return;
                        }
                        // The tablet layout is inflated only to test whether it contains the
                        // layout_tablet view.
                        View tabletView = LayoutInflater.from(activity).inflate(LayoutRes.layout_tablet, null, false);
                        View tabletLayout = ViewBindings.findChildViewById(tabletView, ViewIds.layout_tablet);
                        ConstraintLayout layout = (ConstraintLayout) tabletView;
                        // Without the tablet layout, or on one of the main screens, re-selecting only re-initialises the current screen
                        if (tabletLayout == null || (baseFragment instanceof HomeFragment) || (baseFragment instanceof CalendarFragment) || (baseFragment instanceof NotificationsFragment) || (baseFragment instanceof StaffNotificationFragment) || (baseFragment instanceof SettingFragment) || (baseFragment instanceof ShopFragment)) {
                            baseFragment.onInitData();
                            return;
                        }
                    }

                    // Reached on a tap of an unselected button, or on a re-tap when the tablet
                    // layout exists and the shown fragment is none of the six listed types; the
                    // button is highlighted even when no swap follows.
                    activity.highlightBottomButton(view.getId());

                    BaseFragment baseFragment2 = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.activity_container);
                    if (baseFragment2 != null) {
                        int id = view.getId();
                        BaseFragment target;
                        if (id == ViewIds.main_bottom_btn_calendar) {
                            target = new CalendarFragment();
                        } else if (id == ViewIds.main_bottom_btn_clock) {
                            target = new NotificationsFragment();
                        } else if (id == ViewIds.main_bottom_btn_setting) {
                            target = new SettingFragment();
                        } else if (id == ViewIds.main_bottom_btn_evvelin) {
                            target = new ShopFragment();
                        } else {
                            // Any id other than the four matched above yields a HomeFragment whose
                            // arguments carry the activity's current timeline title and filter
                            // under home_title and home_filter.
                            String filter = activity.timelineFilter;

                            String title = activity.timelineTitle;

                            HomeFragment homeFragment = new HomeFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("home_title", title);
                            bundle.putString("home_filter", filter);
                            homeFragment.setArguments(bundle);
                            target = homeFragment;
                        }
                        // Only the class is compared, so tapping the tab of the fragment already
                        // shown keeps it and drops the new instance; for example, with
                        // CalendarFragment shown, tapping the calendar button replaces nothing.
                        if (!baseFragment2.getClass().equals(target.getClass())) {
                            activity.isInitialized = false;
                            activity.replaceFragment(target, true);
                        }
                    }
                }
            }
        }
    }
}
