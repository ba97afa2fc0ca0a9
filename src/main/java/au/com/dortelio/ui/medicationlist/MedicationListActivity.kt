/*
 * Shows a paged, pull-to-refresh list of medication records and opens the detail screen for a
 * tapped record. loadMedications either resets the list and offset or continues from the current
 * offset, then passes the filter and offset to the view model. Each result event appends its
 * records, advances the offset by their count and refreshes one adapter, which is created on the
 * first result. A refresh, a tap on the filter layout and the initial setup all load from scratch;
 * a ListEndScrollListener is also attached to the list with this activity.
 */
package au.com.dortelio.ui.medicationlist

import app.adapter.ItemAdapter
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.MedicationModel
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.SwipeListBinding
import app.ui.ItemClickListener
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.ViewIds
import app.library.ListEndScrollListener
import app.model.RequestOptions

@AndroidEntryPoint
class MedicationListActivity : Hilt_MedicationListActivity<SwipeListBinding>(),
    ItemClickListener {
    private val viewModel: MedicationListViewModel by viewModels()
    /**
     * Builds up across pages and is cleared only by a load that is not a continuation.
     */
    var medications: ArrayList<MedicationModel> = arrayListOf()
    lateinit var adapter: ItemAdapter

    /**
     * Example: from 0, a result of 20 records moves it to 20, so the next continuing load asks for
     * records from 20.
     */
    var offset = initialOffset
    @JvmField
    var filter = "Incomplete"
    /**
     * Checks each required child. The toolbar and the down button must exist but are not kept; the
     * view at medication_list_tv_filter becomes the binding's last view.
     */
    override fun inflateBinding(): SwipeListBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_medication_list, null, false)
        // Each required child is looked up in turn; the last id tried names the missing view.
        var id = ViewIds.layout_toolbar
        val toolbar: View? = ViewBindings.findChildViewById(view, id)
        if (toolbar != null) {
            na_2.b(toolbar)
            id = ViewIds.medication_list_imv_down
            if (ViewBindings.findChildViewById<CustomImageButton>(view, id) != null) {
                id = ViewIds.medication_list_ll_filter
                val typeFilterLayout: RelativeLayout? = ViewBindings.findChildViewById(view, id)
                if (typeFilterLayout != null) {
                    id = ViewIds.medication_list_rv
                    val recyclerView: RecyclerView? = ViewBindings.findChildViewById(view, id)
                    if (recyclerView != null) {
                        id = ViewIds.medication_list_srl
                        val swipeRefresh: SwipeRefreshLayout? = ViewBindings.findChildViewById(view, id)
                        if (swipeRefresh != null) {
                            id = ViewIds.medication_list_tv_filter
                            val emptyState: CustomTextView? = ViewBindings.findChildViewById(view, id)
                            if (emptyState != null) {
                                // The layout root must be a RelativeLayout, or this cast throws.
                                return SwipeListBinding(
                                    view as RelativeLayout,
                                    typeFilterLayout,
                                    recyclerView,
                                    swipeRefresh,
                                    emptyState
                                )
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, so the message names the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initListeners() {
        // Any event stops the refresh spinner, even one without records. An event that is not a
        // RequestOptions throws here.
        viewModel.events.asLiveData().observe(this) { state ->
            getBinding().swipeRefresh.isRefreshing = false
            @Suppress("UNCHECKED_CAST")
            val items = (state as RequestOptions).extra as? List<MedicationModel> ?: return@observe
            medications.addAll(items)
            // The next page starts after the records loaded so far.
            offset += items.size
            // The adapter is created once and then reused; setting this activity as its listener
            // sends taps to onItemClick.
            if (!::adapter.isInitialized) {
                adapter = ItemAdapter(6).apply { listener = this@MedicationListActivity }
                getBinding().recyclerView.adapter = adapter
            }
            adapter.setItems(medications)
            // Rebinds the whole list, because the appended range is not reported separately.
            adapter.notifyDataSetChanged()
        }
    }

    fun loadMedications(isNext: Boolean) {
        getBinding().swipeRefresh.isRefreshing = true
        // A fresh load empties the list before the request, so a continuing load never repeats
        // earlier records under a reset offset.
        if (!isNext) {
            medications.clear()
            offset = initialOffset
        }
        viewModel.loadMedications(filter, offset, isNext)
    }

    companion object {
        const val initialOffset = 0
    }

    /**
     * The item must be a MedicationModel or the cast throws. The detail screen loads its records
     * from the child id sent under "intent_injury_child".
     */
    override fun onItemClick(item: Any?, view: View, position: Int) {
        val medicationModel = item as MedicationModel
        val intent = Intent(this, MedicationDetailActivity::class.java)
        intent.putExtra("intent_injury_child",
            medicationModel.childId)
        intent.putExtra("intent_injury_child_name",
            medicationModel.child)
        intent.putExtra("intent_injury_id", medicationModel.id)
        startActivity(intent)
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        getToolbarBinding().btnBack.setImageResource(DrawableRes.ic_action_back)
        // INVISIBLE keeps the button's space in the toolbar while hiding it.
        getToolbarBinding().btnSend.visibility = View.INVISIBLE
    }

    override fun initObservers() {
        val dividerColor = ColorRes.upload_edt_hint
        val layoutManager: LinearLayoutManager =
            LinearLayoutManagerWrapper(RecyclerView.VERTICAL, false)
        val recyclerView = getBinding().recyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        // The divider is added only when the colour resource id is positive.
        if (dividerColor > 0) {
            val decoration = MaterialDividerItemDecoration(this, null, layoutManager.orientation)
            decoration.dividerColor = getColor(dividerColor)
            // No divider is drawn below the final row.
            decoration.isLastItemDecorated = false
            recyclerView.addItemDecoration(decoration)
        }

        getBinding().swipeRefresh.setOnRefreshListener {
            loadMedications(false)
        }

        getBinding().recyclerView.addOnScrollListener(ListEndScrollListener(4, this))

        getBinding().typeFilterLayout.setOnClickListener {
            loadMedications(false)
        }
        // Loads the first page as soon as the list is set up.
        loadMedications(false)
    }

}
