/*
 * Loads market listings. loadListings reads the saved user id and token and asks the repository
 * for listings at the given offset and filter on the io dispatcher. Each emission is wrapped in a
 * MarketCollectJob with this view model.
 */
package au.com.dortelio.ui.lanlenix.list

import app.sync.fetchMarketListings
import androidx.lifecycle.z0_2

import app.ui.BaseViewModel

import coroutines.CoroutineDispatchers

import flow.FlowUtils

import app.dortelio.helper.AppHelper

import app.market.MarketCollectJob

import app.sync.ReportRepository2

import flows.OnEachFlow

class MarketViewModel constructor(
    val repository: ReportRepository2,
) : BaseViewModel() {
    val mutableResults = FlowUtils.mutableSharedFlow<Any>()
    val results = mutableResults

    fun loadListings(offset: Int, filter: String) {
        // A missing id or token, or a null prefs, is sent as an empty string.
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        FlowUtils.launchIn(
            OnEachFlow(
                FlowUtils.flowOn(
                    repository.fetchMarketListings(userId, token, filter, offset),
                    CoroutineDispatchers.io
                ),
                { MarketCollectJob(it, this) }
            ),
            z0_2.j(this)
        )
    }
}
