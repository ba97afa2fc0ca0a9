package app.listing

import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.sync.ReportRepository3
import au.com.dortelio.ui.report.listing.ListingViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/*
 * The staff hub's loads (ReportListingFragment.onResume).
 */

/**
 * Reloads the signed-in staff member (ReportRepository2.loadReports) into listingItems; with
 * notifyUser the feature grid is built again as well (ListingStateCollector, ListingOptionsLoader).
 */
fun ListingViewModel.refreshListing(notifyUser: Boolean, notifyOwner: Boolean) {
    listingSource.loadReports(prefString("pref_username"), prefString("pref_centre_id"), prefString("pref_user_id"), prefString("pref_user_tkn"))
        .onEach { result ->
            ListingStateCollector(this, notifyUser, notifyOwner, null).apply { event = result }.invokeSuspend(Unit)
        }
        .launchIn(viewModelScope)
}

/** Loads the staff member's unread message count into listingStatus (ListingCollector). */
fun ListingViewModel.loadCentre() {
    ReportRepository3(listingCentre.api)
        .fetchReportsByCentre(prefString("pref_centre_id"), prefString("pref_user_id"), prefString("pref_user_tkn"))
        .onEach { result -> ListingCollector(this)(result as ApiError) }
        .launchIn(viewModelScope)
}

private fun prefString(key: String) = app.dortelio.helper.AppHelper.prefs?.getString(key, "").orEmpty()
