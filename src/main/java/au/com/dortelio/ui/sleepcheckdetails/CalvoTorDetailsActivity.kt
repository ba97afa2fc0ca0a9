/*
 * Shows the sleep-check details for a centre, with a room filter in the header and a list whose
 * items can be deleted after confirmation. initObservers reads the centre, user and token from
 * preferences and starts a report sync. Each sync result goes through the view model's
 * handleResult into its events stream. initListeners routes the events stream to the room spinner
 * (CalvoTorObserver mode 0) and the results stream to the list (mode 1). The rooms property reads
 * items as a RoomModel list for the spinner's selection.
 */
package au.com.dortelio.ui.sleepcheckdetails

import app.shop.ProductListAdapter
import app.calvotor.CalvoTorObserver
import app.calvotor.deleteCalvoTor
import app.error.ApiError
import au.com.dortelio.domain.model.RoomModel
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.view.CustomTextView
import app.binding2.ReportDetailsBinding
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.ItemClickListener
import app.di.DrawableRes
import app.di.StringResources

class CalvoTorDetailsActivity : Hilt_CalvoTorDetailsActivity<ReportDetailsBinding>(),
    ItemClickListener {
    var adapter: ProductListAdapter? = null

    override fun inflateBinding(): ReportDetailsBinding {
        return ReportDetailsBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<CalvoTorDetailsViewModel> { defaultViewModelProviderFactory }

    /**
     * Rather than a login screen, this override opens the sleep-check reports page. It then
     * finishes this screen so Back does not return to it.
     */
    override fun navigateToLoginScreen() {
        val intent = Intent(this, ReportActivity::class.java)
        intent.putExtra("intent_report_page", getString(StringResources.sleep_check))
        startActivity(intent)
        finish()
    }

    override fun initListeners() {
        viewModel.run {
            // The rooms for the room spinner (0) and the room's sleep checks (1).
            eventsReadOnly.asLiveData().observe(this@CalvoTorDetailsActivity, CalvoTorObserver(this@CalvoTorDetailsActivity, 0))
            resultsReadOnly.asLiveData().observe(this@CalvoTorDetailsActivity, CalvoTorObserver(this@CalvoTorDetailsActivity, 1))
        }
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()

        toolbarBinding.apply {
            (Z as AppCompatImageButton).setImageResource(DrawableRes.ic_action_clock)
            (X as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
            (E0 as CustomTextView).setText(StringResources.title_sleep_check_details)
        }
    }

    override fun initObservers() {
        // On phones the children spinner is hidden. The filter layout is shown on every device.
        if (!AppHelper.isTablet(this)) {
            (binding.headerBinding.chipChildren as Spinner).visibility = View.GONE
        }
        (binding.headerBinding.filterLayout as LinearLayout).visibility = View.VISIBLE

        AppHelper.setupRecyclerView(this, binding.recyclerView, true, false, 0)

        // Missing preferences read as empty strings, so the sync is still started when nothing is
        // stored.
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        // Each sync result is cast to ApiError and handed to handleResult with the events flow,
        // which the mode 0 observer watches. The collection runs in the view model's scope, so it
        // survives the activity being recreated.
        viewModel.session.syncReports(centreId, userId, token, true)
            .onEach { viewModel.handleResult(viewModel.events, it as ApiError) }
            .launchIn(viewModel.viewModelScope)
    }

    var items: List<*>? = null

    /** The rooms (items) as the room spinner's selection reads them. */
    val rooms: List<RoomModel> get() = items as List<RoomModel>

    override fun onItemClick(item: Any?, view: View, position: Int) {
        // The confirm dialog gets the delete title and message with OK and Cancel labels. Its
        // lambda deletes the tapped item through the view model, and nothing is removed before
        // that lambda runs.
        AppHelper.showAlert(
            this,
            getString(StringResources.delete),
            getString(StringResources.msg_are_you_sure_want_to_delete),
            getString(StringResources.ok),
            getString(StringResources.cancel),
            { _, _ -> viewModel.deleteCalvoTor(item) },
            null,
            false,
        )
    }
}
