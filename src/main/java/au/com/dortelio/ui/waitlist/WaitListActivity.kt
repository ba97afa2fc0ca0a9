package au.com.dortelio.ui.waitlist

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.z0_2
import androidx.viewbinding.ViewBindings
import app.ads2.SuppliedViewModelLazy
import app.waitlist.WaitListActivitySupplier
import app.waitlist.WaitListStep1Fragment
import au.com.dortelio.entity.UiCallbackHandler
import app.di.LayoutRes
import app.di.ViewIds
import childdetail.CallbackObserver

/**
 * Wait-list registration, opened from the login screen: hosts the three steps (parent details,
 * children, comment) and submits through [WaitListViewModel].
 */
class WaitListActivity : Hilt_WaitListActivity<ViewBinding>() {

    // The steps reach the view model through the activity (viewModel.value).
    val viewModel: Lazy<WaitListViewModel> = SuppliedViewModelLazy(
        WaitListViewModel::class,
        WaitListActivitySupplier(this, 1),
        WaitListActivitySupplier(this, 0),
        WaitListActivitySupplier(this, 2),
    )

    override fun inflateBinding(): ViewBinding {
        screenName = "WaitListActivity"
        val root = layoutInflater.inflate(LayoutRes.activity_wait_list, null, false)
        // The host holds only the toolbar and the container the steps go into.
        var id = ViewIds.layout_toolbar
        if (ViewBindings.findChildViewById<View>(root, id) != null) {
            id = ViewIds.activity_container
            if (ViewBindings.findChildViewById(root, id) as FrameLayout? != null) {
                return ViewBinding { root }
            }
        }
        val name = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }

    override fun initData(savedInstanceState: Bundle?) {
        // After recreation the restored step is kept rather than starting over.
        if (savedInstanceState == null) {
            replaceFragment(WaitListStep1Fragment(), false)
        }
    }

    override fun initObservers() {
        // Progress, error text or the added message (UiCallbackHandler kind 15).
        z0_2.a(viewModel.value.state).e(this, CallbackObserver(15, UiCallbackHandler(15, this)))
    }
}
