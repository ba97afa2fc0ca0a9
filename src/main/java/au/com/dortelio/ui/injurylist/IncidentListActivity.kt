/*
 * Lists injury reports for the stored centre and user, filtered by status, in a swipe-capable list
 * with pull-to-refresh. loadIncidents reads the centre id, user id and token from preferences and
 * hands them with the current status to IncidentListViewModel. The results arrive through the
 * state flow observed in initListeners. On an item, the edit button opens GalneZaActivity for that
 * report, while any other tap goes through GalneZaViewModel instead of opening a screen directly.
 * Every return from GalneZaActivity reloads the list, whatever its result.
 */
package au.com.dortelio.ui.injurylist

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.binding2.SwipeListTextBinding
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.ui.injurydetails.InjuryDetailActivity
import au.com.dortelio.ui.galneza.GalneZaActivity
import au.com.dortelio.ui.galneza.GalneZaViewModel
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.swipelistview.SwipeListView
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.ui.ItemClickListener
import app.incident.list.IncidentListCallback
import app.incident.list.sendData
import app.ui.click.ClickHandler

class IncidentListActivity : Hilt_IncidentListActivity<SwipeListTextBinding>(),
    ItemClickListener {

    /**
     * This filter is sent with every load. It starts as "unsigned" and is replaced by the type
     * chosen in the filter menu.
     */
    var status: String = "unsigned"
    /**
     * Both view models come from the viewModels delegate, so they are scoped to this activity and
     * survive configuration changes.
     */
    val listViewModel: IncidentListViewModel by viewModels()
    val galneZaViewModel: GalneZaViewModel by viewModels()
    /**
     * The result code is ignored, so an OK result and a cancelled one both trigger a reload.
     */
    val reportLauncher = registerForActivityResult(StartActivityForResult(), {
        loadIncidents()
    })

    // Looks up the required child views; reports the id of the first one that is missing.
    override fun inflateBinding(): SwipeListTextBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_incident_list, null, false)
        var missingId = ViewIds.incident_list_imv_down
        if ((ViewBindings.findChildViewById(view, missingId) as CustomImageButton?) != null) {
            missingId = ViewIds.incident_list_ll_filter
            val filterLayout = ViewBindings.findChildViewById(view, missingId) as RelativeLayout?
            if (filterLayout != null) {
                missingId = ViewIds.incident_list_rv
                val listView = ViewBindings.findChildViewById(view, missingId) as SwipeListView?
                if (listView != null) {
                    missingId = ViewIds.incident_list_srl
                    val swipeRefresh = ViewBindings.findChildViewById(view, missingId) as SwipeRefreshLayout?
                    if (swipeRefresh != null) {
                        missingId = ViewIds.incident_list_tv_filter
                        val filterText = ViewBindings.findChildViewById(view, missingId) as CustomTextView?
                        if (filterText != null) {
                            missingId = ViewIds.layout_toolbar
                            val toolbarView = ViewBindings.findChildViewById<View>(view, missingId)
                            if (toolbarView != null) {
                                na_2.b(toolbarView)
                                // The down-arrow button is only checked for presence. The binding
                                // takes the root, filter layout, list, refresh layout and filter
                                // text, in that order.
                                return SwipeListTextBinding(
                                    view as RelativeLayout,
                                    filterLayout,
                                    listView,
                                    swipeRefresh,
                                    filterText
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The first load uses the starting status, "unsigned".
     */
    override fun initData(savedInstanceState: Bundle?) {
        loadIncidents()
    }

    override fun initListeners() {
        // The loaded list fills the list view (kind 0); a report loaded by a tap opens its detail
        // screen (kind 1).
        listViewModel.state.asLiveData().observe(this, IncidentListCallback(this, 0))
        galneZaViewModel.navigationEventsFlow.asLiveData().observe(this, IncidentListCallback(this, 1))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()

        (toolbarBinding.X as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding.Z as AppCompatImageButton).setImageResource(DrawableRes.ic_action_add)
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        // Items must be InjuryModel; any other item type makes this cast throw ClassCastException.
        val model = item as InjuryModel
        val id = model.id
        // Which action runs depends on the id of the clicked child view, not on the position.
        if (view.id == ViewIds.item_injury_btn_edit) {
            reportLauncher.launch(
                Intent(
                    this,
                    GalneZaActivity::class.java,
                ).apply {
                    putExtra("intent_injury_edit", id)
                }
            )
        } else {
            // Nothing opens here directly; the result of submitReport arrives later through
            // navigationEventsFlow.
            this.galneZaViewModel.submitReport(id)
        }
    }

    override fun navigateToLoginScreen() {

        // Unlike the edit path in onItemClick, no report id is put in the intent. The result still
        // reloads the list through reportLauncher.
        reportLauncher.launch(
            Intent(
                this,
                GalneZaActivity::class.java,
            )
        )
    }

    override fun initObservers() {
        with(binding) {
            // This holds a color resource id; a zero id skips the divider decoration.
            val divider = ColorRes.upload_edt_hint
            val layoutManager: LinearLayoutManager =
                LinearLayoutManagerWrapper(LinearLayoutManager.VERTICAL, false)
            // The RecyclerView's own size does not depend on how many reports it holds, so adapter
            // changes skip a full layout pass.
            listView.setHasFixedSize(true)
            listView.layoutManager = layoutManager
            if (divider > 0) {
                val decoration = MaterialDividerItemDecoration(
                    this@IncidentListActivity,
                    null,
                    layoutManager.orientation
                )
                decoration.dividerColor = getColor(divider)
                // No divider is drawn after the final row.
                decoration.isLastItemDecorated = false
                listView.addItemDecoration(decoration)
            }

            listView.setSwipeMode(1)

            // The spinner shows at once, before the load started in initData has returned.
            swipeRefresh.isRefreshing = true
            swipeRefresh.setOnRefreshListener {
                loadIncidents()
            }
            // The filter menu's choice replaces status before the list reloads.
            secondLayout.setOnClickListener(ClickHandler(6, this@IncidentListActivity))
        }
    }


    fun loadIncidents() {
        // Setting the spinner here means the first load, a pull-to-refresh and each return from
        // GalneZaActivity all show it.
        binding.swipeRefresh.isRefreshing = true
        // A missing preference, or a null prefs object, becomes an empty string, so sendData
        // always receives non-null values.
        val centreId = (AppHelper.prefs?.getString("pref_centre_id", "")) ?: ""
        val userId = (AppHelper.prefs?.getString("pref_user_id", "")) ?: ""
        val token = (AppHelper.prefs?.getString("pref_user_tkn", "")) ?: ""
        listViewModel.sendData(centreId, userId, token, status)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
