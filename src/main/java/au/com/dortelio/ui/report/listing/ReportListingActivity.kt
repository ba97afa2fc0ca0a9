/*
 * Hosts the report listing screen inside two drawers for staff users. initData sends users whose
 * stored type is empty or parent to login. For other users it starts the listing flow in the view
 * model's scope, on first creation only. initListeners attaches an observer to listingEventsFlow.
 * onPostCreateHook toggles the secondary drawer, and back presses open login while redirectToLogin
 * is set.
 */
package au.com.dortelio.ui.report.listing

import android.view.View
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.z0_2
import androidx.viewbinding.ViewBindings
import app.binding2.DualDrawerFrameLayout
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.navigation.NavigationView
import app.store.MultiTypeHolder
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.listing.ListingCollectorCoroutine
import app.listing.NotificationPermissionRequest
import branotor.ResultObserver
import app.di.LayoutRes
import app.di.ViewIds
import app.view.ViewProvider

class ReportListingActivity : Hilt_ReportListingActivity<DualDrawerFrameLayout>() {
    var redirectToLogin = false
    private val viewModel by viewModels<ListingViewModel>()

    override fun inflateBinding(): DualDrawerFrameLayout {
        val view = layoutInflater.inflate(LayoutRes.activity_report_listing, null, false)
        // id tracks the view being looked up, so the exception names the first missing view of the
        // container, toolbar, menu container and navigation view.
        var id = ViewIds.activity_container
        val container = ViewBindings.findChildViewById(view, id) as FrameLayout?
        if (container != null) {
            val drawerLayout = view as DrawerLayout
            id = ViewIds.layout_toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, id)
            if (toolbar != null) {
                na_2.b(toolbar)
                id = ViewIds.menu_container
                val menuContainer = ViewBindings.findChildViewById(view, id) as FrameLayout?
                if (menuContainer != null) {
                    id = ViewIds.navigation_view
                    if (ViewBindings.findChildViewById(view, id) as NavigationView? != null) {
                        // The root DrawerLayout fills two slots of the binding; the navigation
                        // view is checked but not kept.
                        return DualDrawerFrameLayout(drawerLayout, container, drawerLayout, menuContainer)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onPostCreateHook() {
        // Acts as a toggle: an open start drawer is closed (closeDrawers closes any open drawer),
        // and a closed one is opened.
        if (binding.drawerSecondary.isDrawerOpen(Gravity.START)) binding.drawerSecondary.closeDrawers()
        else binding.drawerSecondary.openDrawer(Gravity.START)
    }

    override fun initListeners() {
        z0_2.a(viewModel.listingEventsFlow).e(this, ResultObserver(25, this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        val type = AppHelper.prefs?.getString("pref_user_type", "").orEmpty()
        // equals with true ignores case, so PARENT also leads to login; the return skips the
        // permission request and the data load.
        if (type.isEmpty() || type.equals("parent", true)) {
            AppHelper.navigateToLogin(this)
            return
        }
        // This scope belongs to no lifecycle, so the request is not cancelled when the activity
        // goes away.
        CoroutineScope(Dispatchers.IO).launch { NotificationPermissionRequest()() }
        // A null bundle means a fresh start rather than a recreation, so the flow is not started
        // again after, for example, a rotation.
        if (savedInstanceState == null) {
            val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
            val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
            val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
            MultiTypeHolder.createUidFlow(viewModel.listingRepository, centreId, userId, token)
                .onEach(ListingCollectorCoroutine(viewModel, null))
                .launchIn(viewModel.viewModelScope)
        }
    }

    override fun runWithCallback(it: OnBackPressedCallback) {
        // While redirectToLogin is true, back opens login instead of the default back handling.
        if (redirectToLogin) AppHelper.navigateToLogin(this) else super.runWithCallback(it)
    }
}
