/*
 * Shows one child's details. It inflates a layout with a holder frame, a banner slot and a
 * toolbar. initData copies four intent extras into arguments for a ChildDetailFragment: the
 * details string, the push flag, the view-only flag and the left-menu flag. It then adds the
 * fragment to the holder. Back handling opens the main screen when the activity came from a push.
 * Finishing is done by dispatching a back press, not by calling finish directly.
 */
package au.com.dortelio.ui.childdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import childdetail.ChildDetailFragment;

import com.google.android.gms.internal.ads.na_2;

import androidx.activity.OnBackPressedCallback;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;

import app.view.ViewProvider;

import app.binding.RoomItemBinding;

import app.dortelio.helper.AppHelper;

public final class ChildDetailActivity extends Hilt_ChildDetailActivity<RoomItemBinding> {
    public ChildDetailActivity() {
        super();
    }

    @Override
    public final RoomItemBinding inflateBinding() {
        View inflate = getLayoutInflater().inflate(LayoutRes.activity_child_details, null, false);
        int id = ViewIds.child_detail_holder;
        // Lookups run in order, and id tracks the current one, so a missing toolbar produces an
        // exception naming layout_toolbar.
        FrameLayout holder = (FrameLayout) ViewBindings.findChildViewById(inflate, id);
        if (holder != null) {
            id = ViewIds.fragment_banner_ads;
            // The banner is only required to exist; the binding does not keep it.
            if (ViewBindings.findChildViewById(inflate, id) != null) {
                id = ViewIds.layout_toolbar;
                View toolbar = ViewBindings.findChildViewById(inflate, id);
                if (toolbar != null) {
                    na_2.b(toolbar);
                    return new RoomItemBinding(1, (LinearLayout) inflate, holder);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void runWithCallback(OnBackPressedCallback navigationEvent) {
        if (getIntent().getBooleanExtra("intent_open_from_push", false)) {
            AppHelper.startMainActivity(this, false, 0, null, 30);
        } else {
            super.runWithCallback(navigationEvent);
        }
    }

    @Override
    public final void hideKeyboardAndFinish() {
        // The finish request goes through the back dispatcher, so any registered back callbacks
        // handle it instead of the activity closing straight away.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public final void initData(Bundle bundle) {
        // getStringExtra returns null when the extra is absent, and that null is passed to the
        // fragment unchanged.
        String childDetails = getIntent().getStringExtra("intent_child_details");
        boolean fromPush = getIntent().getBooleanExtra("intent_open_from_push", false);
        boolean viewOnly = getIntent().getBooleanExtra("intent_child_details_view_only", false);
        boolean fromLeftMenu = getIntent().getBooleanExtra("bundle_child_from_left_menu", false);
        ChildDetailFragment fragment = new ChildDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("bundle_child_detail", childDetails);
        arguments.putBoolean("bundle_child_from_push", fromPush);
        arguments.putBoolean("bundle_child_view_only", viewOnly);
        arguments.putBoolean("bundle_child_from_left_menu", fromLeftMenu);
        fragment.setArguments(arguments);
        // The fragment is added, not replaced, into the holder, and its class name is the tag so
        // findFragmentByTag can find it.
        int holderId = ViewIds.child_detail_holder;
        // If the transaction throws, for example when commit runs after state is saved, the
        // exception is dropped and the holder stays empty.
        try {
            getSupportFragmentManager().beginTransaction()
                    .add(holderId, fragment, ChildDetailFragment.class.getName())
                    .commit();
        } catch (Exception e) {}
    }
}
