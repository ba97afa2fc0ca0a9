package au.com.dortelio.ui.waitlist

import android.os.Bundle
import androidx.lifecycle.z0_2
import app.ads2.o_2
import app.waitlist.WaitListActivitySupplier
import app.waitlist.WaitListStep1Fragment
import au.com.dortelio.entity.UiCallbackHandler
import childdetail.CallbackObserver
import databinding.ActivityWaitListBinding

/**
 * Wait-list registration, opened from the login screen: hosts the three steps (parent details,
 * children, comment) and submits through [WaitListViewModel].
 */
class WaitListActivity : Hilt_WaitListActivity<ActivityWaitListBinding>() {

    // The steps reach the view model through the activity (viewModel.value).
    val viewModel: Lazy<WaitListViewModel> = o_2(
        WaitListViewModel::class,
        WaitListActivitySupplier(this, 1),
        WaitListActivitySupplier(this, 0),
        WaitListActivitySupplier(this, 2),
    )

    override fun inflateBinding(): ActivityWaitListBinding {
        screenName = "WaitListActivity"
        return ActivityWaitListBinding.inflate(layoutInflater)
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
