/*
 * Lists a child's incident reports and lets the user filter them by parent signature and open each
 * one's detail screen. The child and parent ids and the public-mode flag come from the launching
 * intent, and a missing child id ends the screen before any setup. The view model loads reports on
 * start, on pull-to-refresh and when a launched detail screen returns. Each emitted list is stored
 * in `injuries` and then filtered again by the current spinner position, so a reload keeps the
 * chosen filter.
 */
package au.com.dortelio.ui.parentincidentreports

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import roster.MultiViewAdapter
import au.com.dortelio.R
import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.ui.injurydetails.InjuryDetailActivity
import app.binding2.SpinnerListBinding
import dagger.hilt.android.AndroidEntryPoint
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import app.view.ViewProvider

@AndroidEntryPoint
class MelraRioReportsActivity :
    Hilt_MelraRioReportsActivity<SpinnerListBinding>(),
    ItemClickListener,
    AdapterView.OnItemSelectedListener {
    var childId: String? = null
    private var parentId: String? = null
    private var isPublicMode: Boolean = false

    var injuries: List<InjuryModel>? = null
    var adapter: MultiViewAdapter? = null

    val viewModel: MelraRioReportsViewModel by viewModels()
    /**
     * Reloads the reports whenever the detail screen returns, whatever its result code.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.loadIncidentReports(childId)
    }

    /**
     * Goes through the dispatcher so registered back callbacks run instead of the activity just
     * finishing.
     */
    override fun hideKeyboardAndFinish() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun initListeners() {
        viewModel.events.asLiveData().observe(this) { reports ->
            binding.refreshLayout.isRefreshing = false
            // Stores the full list so that later spinner changes can filter it without another
            // load.
            injuries = reports as List<InjuryModel>?
            onItemSelected(null, null, binding.filterSpinner.selectedItemPosition, 0)
        }
    }

    override fun initObservers() {
        childId = intent.getStringExtra("intent_injury_child")
        parentId = intent.getStringExtra("intent_injury_parent_id")
        isPublicMode = intent.getBooleanExtra("intent_is_public_mode", false)
        // A null or empty child id finishes the screen before the adapter is set, so
        // `onItemSelected` then finds a null adapter and does nothing.
        if (childId.isNullOrEmpty()) {
            finish()
            return
        }
        binding.run {
            AppHelper.setupRecyclerView(
                this@MelraRioReportsActivity, listView, true, true,
                R.color.upload_edt_hint
            )
            adapter = MultiViewAdapter(this@MelraRioReportsActivity, arrayListOf(), this@MelraRioReportsActivity)
            listView.adapter = adapter
            AppHelper.setupSpinner(
                this@MelraRioReportsActivity, filterSpinner,
                R.layout.item_spn_reflection, R.array.melraRioReportType
            )
            refreshLayout.setOnRefreshListener {
                viewModel.loadIncidentReports(childId)
            }
            filterSpinner.onItemSelectedListener = this@MelraRioReportsActivity
            viewModel.loadIncidentReports(childId)
        }

    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.run {
            ibLeft.setImageResource(R.drawable.ic_action_back)
            btnNotice.visibility = View.GONE
            tvTitle.setText(getString(R.string.injury_reports))
        }
    }

    /**
     * When opened from a push, back starts the main activity and skips the default back handling.
     */
    override fun runWithCallback(event: OnBackPressedCallback) {
        if (intent.getBooleanExtra("intent_open_from_push", false)) {
            AppHelper.startMainActivity(this)
            return
        }
        super.runWithCallback(event)
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        val detail = item as InjuryModel
        val intent = Intent(this, InjuryDetailActivity::class.java)
        intent.putExtra("intent_injury_parent_id", parentId)
        intent.putExtra("intent_injury_detail", detail)
        when {
            // In public mode the detail opens and this screen closes, so no reload follows;
            // otherwise the launcher reloads on return.
            isPublicMode -> {
                startActivity(intent)
                finish()
            }

            else -> launcher.launch(intent)
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // With three reports, one of them with a non-empty signature, position 1 shows one,
        // position 2 shows two, and position 0 or any other shows all three; a null list passes
        // null to the adapter.
        val filteredInjuries = when (position) {
            PARENT_INCIDENT_REPORT_SIGNED -> injuries?.filter { it.parentSignature.isNotEmpty() }
            PARENT_INCIDENT_REPORT_UNSIGNED -> injuries?.filter { it.parentSignature.isEmpty() }
            else -> injuries
        }
        adapter?.updateItems(filteredInjuries)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    override fun inflateBinding(): SpinnerListBinding = SpinnerListBinding.inflate(layoutInflater)

    companion object {
        // These values must match the spinner entry positions in melraRioReportType.
        private const val PARENT_INCIDENT_REPORT_SIGNED = 1
        private const val PARENT_INCIDENT_REPORT_UNSIGNED = 2
    }
}
