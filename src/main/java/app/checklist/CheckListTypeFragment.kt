/*
 * Shows the checklist types for one selected day and lets the user pick a type to open. The
 * selected day lives in cal, which the date picker, the previous and next footer buttons,
 * pull-to-refresh and item taps all read or change. Every change ends in loadChecklists, which
 * cancels any running load and starts a repository flow on the IO dispatcher whose results go
 * through handleResult into the view model. The view model's checklistTypes flow is observed
 * through typesObserver, which groups the models into a new DocumentAdapter. The certainStaff
 * argument switches the toolbar buttons, the action text and what hideKeyboard does.
 */
package app.checklist

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.CheckListModel
import app.ui.BaseViewModelObserver
import au.com.dortelio.ui.checklist.ChecklistActivity
import au.com.dortelio.ui.checklist.CheckListTypeViewModel
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.ui.handleResult
import app.sync.getChecklistTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.ItemClickListener
import documents.list.support.DocumentAdapter
import app.dortelio.helper.AppHelper
import au.com.dortelio.R
import app.binding2.SwipeDetailBinding
import java.util.Calendar
import java.util.Date

class CheckListTypeFragment : HiltBaseDialogFragment<SwipeDetailBinding>(),
    ItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The selected day, read by the picker defaults, loadChecklists, onItemClick and the adapter;
     * every change to it is followed by loadChecklists.
     */
    lateinit var cal: Calendar
    var position: Int = 0
    /**
     * Stays false until bindToolbarButtons reads it from the arguments, so any check of it that
     * runs before that sees false.
     */
    private var certainStaff = false
    var adapter: DocumentAdapter? = null
    /**
     * Kept so that each new load cancels the one still running, and a result for an earlier date
     * can't be handled after a later one.
     */
    private var loadJob: Job? = null

    val viewModel by viewModels<CheckListTypeViewModel>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SwipeDetailBinding {
        return SwipeDetailBinding.inflate(inflater, container, false)
    }

    override fun onInitView() {
        cal = Calendar.getInstance()
        cal.time = Date()
        loadChecklists()
    }

    override fun onInitFlows() {
        viewModel.checklistTypes.asLiveData().observe(this, ::observerEvent)
    }

    override fun bindToolbarButtons() {
        super.bindToolbarButtons()
        arguments?.let {
            certainStaff = it.getBoolean("BUNDLE_CERTAIN_STAFF", false)
        }

        // Assign listener
        binding.contentLayout.setOnClickListener {
            // Calendar months and DatePickerDialog months are both zero-based, so the values pass
            // between them unchanged.
            DatePickerDialog(
                requireActivity(),
                { _, year, month, day ->
                    cal.set(year, month, day)
                    loadChecklists()
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        if (certainStaff) {
            (toolbarBinding.btnRight as AppCompatImageButton).setImageResource(R.drawable.ic_action_hazard)
            toolbarBinding.btnRight.visibility = View.VISIBLE
            toolbarBinding.btnLeft.visibility = View.INVISIBLE
        } else { // show the back button only
            toolbarBinding.btnRight.visibility = View.GONE
            (toolbarBinding.btnLeft as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        }
    }

    override fun onInitObservers() {
        binding.footerView.btnUploadDocument.visibility = View.VISIBLE
        binding.secondRefreshLayout.setOnRefreshListener(this)
        val context = requireActivity()
        val dividerColor = R.color.screen_bg
        val linearLayoutManager = LinearLayoutManagerWrapper(RecyclerView.VERTICAL, false)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            if (dividerColor > 0) {
                val decoration = MaterialDividerItemDecoration(context, null, linearLayoutManager.orientation)
                decoration.setDividerColor(context.getColor(dividerColor))
                // Leaves no divider below the last row.
                decoration.isLastItemDecorated = false
                addItemDecoration(decoration)
            }
        }

        if (certainStaff) {
            binding.actionTextView.visibility = View.VISIBLE
        }
        // assign listeners
        binding.actionTextView.setOnClickListener {
            requireActivity().finish()
        }
        // previous day
        binding.footerView.btnUploadDocument.setOnClickListener {
            // Calendar.add rolls over months and years, so going back from 1 March gives the last
            // day of February.
            cal.add(Calendar.DATE, -1)
            loadChecklists()
        }
        // next day
        binding.footerView.imvNext.setOnClickListener {
            cal.add(Calendar.DATE, 1)
            loadChecklists()
        }
    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once, and the reload runs in the background.
        binding.secondRefreshLayout.setRefreshing(false)
        loadChecklists()
    }

    /**
     * Opens ElteRexActivity with the certain-staff flag only for certain staff, and does nothing
     * for anyone else.
     */
    override fun hideKeyboard() {
        if (certainStaff) {
            val context = requireActivity()
            val intent = Intent(context, ElteRexActivity::class.java)
            intent.putExtra("intent_check_list_certain_staff", true)
            context.startActivity(intent)
        }
    }

    override fun finishActivity() {
        (requireActivity() as ChecklistActivity).hideKeyboardAndFinish()
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        // The item must be a CheckListModel, or the cast throws.
        val checkList = item as CheckListModel

        // Uses the same yyyy-MM-dd format as loadChecklists and the adapter, so the opened
        // checklist is for the day on screen.
        val strDate = DateFormat.format("yyyy-MM-dd", cal.time).toString()
        val strCheckListID = checkList.id
        val strCheckListType = checkList.listType

        val fragment = ChecklistFragment();
        val bundle = Bundle();
        bundle.putString("BUNDLE_CHECK_LIST_ID", strCheckListID);
        bundle.putString("BUNDLE_CHECK_LIST_TYPE", strCheckListType);
        bundle.putString("BUNDLE_CHECK_LIST_DATE", strDate);
        fragment.arguments = bundle
        requireBaseActivity().replaceFragment(fragment, true)
    }

    /** The day's checklist types: load and error states, then the checklists grouped by their group. */
    private val typesObserver = object : BaseViewModelObserver(this) {
        override fun onSuccess(extra: Any?) {
            super.onSuccess(extra)
            val groups = ArrayList<BaseModel>()
            (extra as List<*>?)?.map { it as CheckListModel }?.groupBy { it.group }?.forEach { (group, items) ->
                groups.add(BaseModel(group, items))
            }
            // A new adapter is built on each success and takes the date formatted at that moment.
            adapter = DocumentAdapter(this@CheckListTypeFragment, groups, DateFormat.format("yyyy-MM-dd", cal.time).toString())
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * Passed as a method reference in onInitFlows, so every emission of checklistTypes goes
     * through typesObserver.
     */
    fun observerEvent(state: Any?) = typesObserver.onChanged(state)

    fun loadChecklists() {
        val today = Calendar.getInstance()
        today.time = Date()

        // the next arrow is only shown for past days
        binding.footerView.imvNext.visibility =
            if (cal.timeInMillis <= today.timeInMillis && !DateUtils.isToday(cal.timeInMillis)) View.VISIBLE else View.INVISIBLE
        val strDate = DateFormat.format("yyyy-MM-dd", cal.time).toString()
        // show the selected date
        (binding.footerView.tvTitle as CustomTextView).text = strDate

        // Missing preferences become empty strings and are still sent to the repository.
        val userId = AppHelper.preference?.getString("pref_user_id", "") ?: ""
        val userToken = AppHelper.preference?.getString("pref_user_tkn", "") ?: ""
        val siteId = AppHelper.preference?.getString("pref_centre_id", "") ?: ""

        loadJob?.cancel()
        // The flow runs in the view model's scope and only writes view-model state, so it never
        // touches views directly.
        loadJob = viewModel.repository.getChecklistTypes(siteId, userId, userToken, strDate)
            .flowOn(Dispatchers.IO)
            .onEach { handleResult(viewModel, viewModel.checklistTypesState, it) }
            .launchIn(viewModel.viewModelScope)

    }

}
