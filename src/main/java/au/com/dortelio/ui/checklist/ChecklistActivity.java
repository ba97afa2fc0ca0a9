/*
 * Hosts the checklist screen, which only staff-type users reach. The activity inflates a layout
 * with a fragment container, a banner slot and a toolbar. In initData it reads the stored user
 * type and either sends the user to the main screen or shows a CheckListTypeFragment told whether
 * the "certain staff" intent flag is set. Back handling and finishing both check intent extras, so
 * a screen opened from a push notification or in certain-staff mode does not simply close.
 */
package au.com.dortelio.ui.checklist;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.ads.na_2;

import androidx.activity.OnBackPressedCallback;
import androidx.viewbinding.ViewBindings;

import app.main.events.ChecklistBackListener;

import app.di.LayoutRes;
import app.di.ViewIds;

import app.view.ViewProvider;

import app.binding2.SwitchableBinding;

import app.checklist.CheckListTypeFragment;

import app.dortelio.helper.AppHelper;

public final class ChecklistActivity extends Hilt_ChecklistActivity<SwitchableBinding> {
    public static final int DEFAULT_FLAGS = 0;

    public ChecklistActivity() {
        super();
    }

    @Override
    public final SwitchableBinding inflateBinding() {
        View inflate = getLayoutInflater().inflate(LayoutRes.activity_checklist, null, false);
        int id = ViewIds.activity_container;
        // The views are checked in order, and id is reset before each lookup, so the exception
        // names the first missing view. For example, if the container is found but the banner is
        // not, the message names fragment_banner_ads.
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(inflate, id);
        if (container != null) {
            id = ViewIds.fragment_banner_ads;
            if (ViewBindings.findChildViewById(inflate, id) != null) {
                id = ViewIds.layout_toolbar;
                View toolbar = ViewBindings.findChildViewById(inflate, id);
                if (toolbar != null) {
                    na_2.b(toolbar);
                    // The banner view is only checked for presence; it is not kept in the binding.
                    return new SwitchableBinding((LinearLayout) inflate, container, 0);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void runWithCallback(OnBackPressedCallback navigationEvent) {
        // In certain-staff mode back is ignored: neither the main-screen jump nor the default
        // handling runs.
        if (!getIntent().getBooleanExtra("intent_check_list_certain_staff", false)) {
            if (getIntent().getBooleanExtra("intent_open_from_push", false)) {
                AppHelper.startMainActivity(this, false, 0, null, 30);
            } else {
                super.runWithCallback(navigationEvent);
            }
        }
    }

    @Override
    public final void hideKeyboardAndFinish() {
        // When opened from a push, this returns without finishing, so the activity stays open.
        if (!getIntent().getBooleanExtra("intent_open_from_push", false)) {
            finish();
        }
    }

    @Override
    public final void initData(Bundle bundle) {
        SharedPreferences prefs = AppHelper.prefs;
        String userType = "";
        // If the preferences object is null or holds no value, userType stays empty and the user
        // is sent to the main screen.
        if (prefs != null) {
            String storedType = prefs.getString("pref_user_type", "");
            if (storedType != null) {
                userType = storedType;
            }
        }
        // Parents and users without a stored type are sent back to the main screen
        if (userType.length() == 0 || userType.equalsIgnoreCase("parent")) {
            AppHelper.startMainActivity(this, false, 0, null, 30);
            return;
        }
        // A missing extra counts as false, which gives the fragment the ordinary checklist mode.
        boolean certainStaff = getIntent().getBooleanExtra("intent_check_list_certain_staff", false);
        CheckListTypeFragment fragment = new CheckListTypeFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("BUNDLE_CERTAIN_STAFF", certainStaff);
        fragment.setArguments(arguments);
        replaceFragment(fragment, false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // This is registered only after the user-type check passes and the first fragment is
        // placed; the early return skips it.
        ChecklistBackListener backListener = new ChecklistBackListener(this, 1);
        fragmentManager.addOnBackStackChangedListener(backListener);
    }
}
