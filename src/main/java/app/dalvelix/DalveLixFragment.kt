/*
 * Shows diary entries in a refreshable list, with a floating button that is hidden on the task
 * screen, and handles taps on those entries. setDiaries hands incoming entries to
 * diaryFilterCoroutine2 on an IO coroutine. setupAdapter sorts a list, builds the adapter and
 * scrolls to a starting row. A tap on the view-post control opens PostDetailActivity, and any
 * other tap opens a completion dialog. The arguments read in onInitObservers, and the
 * layoutManager set there, must be in place before setupAdapter runs, because layoutManager is
 * lateinit and reading it unset throws.
 */
package app.dalvelix

import android.app.AlertDialog
import android.content.Intent
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.barchart.ClickDispatcher
import app.binding2.FabListBinding
import app.ui.ResultContract
import dates.format as formatDate
import app.di.ColorRes
import app.di.LayoutRes
import app.di.ViewIds
import app.ui.ItemClickListener
import comparators.ComparatorFactory
import app.ui.listeners.MedicationFormCheckedListener
import app.viewbinding.LanreZaHolder
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity
import au.com.dortelio.entity.UiCallbackHandler
import au.com.dortelio.ui.calendar.CalendarViewModel
import au.com.dortelio.ui.postdetails.PostDetailActivity
import au.com.dortelio.ui.staffcommunications.diary.DalveLixViewModel
import au.com.dortelio.ui.view.CustomCheckbox
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import childdetail.CallbackObserver
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

@AndroidEntryPoint
class DalveLixFragment : HiltFragmentBase<FabListBinding>(), ItemClickListener {

    var isTaskScreen = false
    /**
     * Id of an entry to scroll to; setupAdapter uses it only when redirect is allowed and it is
     * non-empty.
     */
    var dalveLixId: String? = null
    var adapter: RecordListAdapter? = null
    var diaryList: ArrayList<DiaryModel>? = null
    lateinit var layoutManager: LinearLayoutManagerWrapper

    val dalveLixViewModel: DalveLixViewModel by viewModels()
    val calendarViewModel: CalendarViewModel by viewModels()

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is created; results are passed to DiaryFragmentCallback.
     */
    val activityLauncher =
        registerForActivityResult(ResultContract(4), DiaryFragmentCallback(this))


    override fun onItemClick(item: Any?, v: View, position: Int) {
        // A view-post tap sends the item, cast to String, as the post media extra and skips the
        // dialog; any other item type here would fail the cast.
        if (v.id == ViewIds.item_staff_diary_tv_view_post) {
            startActivity(
                Intent(requireActivity(), PostDetailActivity::class.java)
                    .putExtra("intent_post_media", item as String)
            )
            return
        }
        val builder = AlertDialog.Builder(requireActivity())
        val view = LayoutInflater.from(requireActivity()).inflate(
            LayoutRes.dialog_diary_complete_task,
            null,
            false
        )
        // Each required dialog view is looked up and, if absent, throws an NPE naming its
        // resource, so a layout mismatch fails at once rather than later.
        val btnSubmit = view.findViewById<CustomClickTextView>(ViewIds.dialog_diary_complete_btn_submit)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.dialog_diary_complete_btn_submit)
            )
        val checkBox = view.findViewById<CustomCheckbox>(ViewIds.dialog_diary_complete_cb)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.dialog_diary_complete_cb)
            )
        val edtComment = view.findViewById<CustomEditText>(ViewIds.dialog_diary_complete_edt_comment)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.dialog_diary_complete_edt_comment)
            )
        // The title is only checked for presence; its result is not kept.
        view.findViewById<CustomTextView>(ViewIds.dialog_diary_complete_lb_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.dialog_diary_complete_lb_title)
            )
        val itemBinding = LanreZaHolder(
            view as ConstraintLayout,
            btnSubmit,
            checkBox,
            edtComment
        )
        builder.setCancelable(true)
        builder.setView(view)
        val dialog = builder.create()
        checkBox.setOnCheckedChangeListener(MedicationFormCheckedListener(1, itemBinding))
        // Submit gets the item, its adapter position and the dialog, so the listener can act on
        // the right row and close the dialog.
        btnSubmit.setOnClickListener(
            DiaryDialogClickListener(
                this@DalveLixFragment,
                item as Any,
                itemBinding,
                position,
                dialog,
                0
            )
        )

        dialog.show()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FabListBinding {
        // Inflated without attaching; the same missing-view check as the dialog guards each view
        // that FabListBinding needs.
        val v = inflater.inflate(LayoutRes.fragment_staff_diary, container, false)
        val layoutToolbar = v.findViewById<View>(ViewIds.layout_toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(ViewIds.layout_toolbar)
            )
        na_2.b(layoutToolbar)
        val fab = v.findViewById<FloatingActionButton>(ViewIds.staff_diary_btn_event)
            ?: throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(ViewIds.staff_diary_btn_event)
            )
        val refreshLayout = v.findViewById<SwipeRefreshLayout>(ViewIds.staff_diary_rl)
            ?: throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(ViewIds.staff_diary_rl)
            )
        val recyclerView = v.findViewById<RecyclerView>(ViewIds.staff_diary_rv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(ViewIds.staff_diary_rv)
            )

        return FabListBinding(
            v as ConstraintLayout,
            fab,
            refreshLayout,
            recyclerView
        )
    }

    override fun onInitFlows() {
        // Both observers are bound to the fragment's lifecycle, so updates stop when it is
        // destroyed; the second argument selects which DiaryObserver handles state and which
        // handles events.
        dalveLixViewModel.state.asLiveData().observe(this, DiaryObserver(this, 0))
        dalveLixViewModel.events.asLiveData().observe(this, DiaryObserver(this, 1))
        calendarViewModel.events.asLiveData().observe(this, CallbackObserver(8, UiCallbackHandler(9, this)))
    }

    override fun onInitObservers() {
        // Read here rather than in the constructor, since arguments are only reliable once the
        // fragment is set up.
        isTaskScreen = arguments?.getBoolean("BUNDLE_IS_TASK_SCREEN", false) as Boolean
        dalveLixId = arguments?.getString("BUNDLE_STAFF_DIARY_ID")
        val context = requireContext()
        val recyclerView = binding.recyclerView
        val dividerColorRes = ColorRes.screen_bg
        val manager = LinearLayoutManagerWrapper(LinearLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = manager
        // The divider is added only for a positive resource id, so a zero id leaves the list
        // undivided instead of failing the colour lookup.
        if (dividerColorRes > 0) {
            recyclerView.addItemDecoration(
                MaterialDividerItemDecoration(
                    context,
                    null,
                    manager.orientation
                ).apply {
                    dividerColor = context.getColor(dividerColorRes)
                    // Leaves no divider under the final row.
                    isLastItemDecorated = false
                }
            )
        }
        layoutManager = manager

        binding.refreshLayout.setOnRefreshListener(DiaryFragmentCallback(this@DalveLixFragment))
        binding.fab.setOnClickListener(ClickDispatcher(28, this@DalveLixFragment))
        // A page made after the list came takes the list the activity loaded.
        (requireActivity() as DalveLixActivity).loadedDiaries?.let { setDiaries(it) }

    }

    fun updateDiaries() {
        // Runs only when the adapter exists and has rows; with no adapter or an empty list, no
        // progress dialog is shown and nothing loads.
        adapter?.items?.takeIf(List<Any?>::isNotEmpty)?.let {
            showProgressDialog()
            lifecycleScope.launch(Dispatchers.IO) {
                // The current adapter rows are passed as a snapshot to the calendar load, which
                // runs off the main thread.
                calendarLoadCoroutine(it as List<DiaryModel>)
            }

        }
    }

    fun setDiaries(diaries: List<DiaryModel>) {
        // The launch returns at once, so on a non-task screen the button is shown again before
        // filtering ends; it stays hidden only on the task screen.
        binding.fab.visibility = View.GONE
        lifecycleScope.launch(Dispatchers.IO) {
            diaryFilterCoroutine2(diaries, this@DalveLixFragment)
        }
        if (!isTaskScreen) binding.fab.visibility = View.VISIBLE
    }

    fun setupAdapter(list: ArrayList<DiaryModel>?, isAllowRedirect: Boolean) {
        var position = 0
        // A null or empty list gives an empty adapter and leaves the scroll position at 0.
        val diaries = if (!list.isNullOrEmpty()) {

            // Dates are compared as fixed-width yyyyMMdd strings, so string order matches date
            // order.
            val today = DateFormat.format("yyyyMMdd", Date()).toString()
            list.sortedWith(ComparatorFactory(26)).apply {
                run {
                    for (index in indices) {
                        // With redirect allowed and an id set, the first row with that id is
                        // chosen; if none matches, position stays 0 and the date rule is not
                        // tried.
                        if (isAllowRedirect && !dalveLixId.isNullOrEmpty()) {
                            if (this[index].id == dalveLixId) {
                                position = index
                                break
                            }
                        } else {
                            val startDate =
                                this[index].startDateTime?.formatDate("yyyyMMdd").orEmpty()
                            // Picks the first row dated today or later; both branches do the same
                            // thing. If every row is earlier than today, position stays 0.
                            if (startDate == today) {
                                position = index
                                break
                            } else if (startDate > today) {
                                position = index
                                break
                            }
                        }
                    }
                }
            }
        } else arrayListOf()
        adapter = RecordListAdapter(requireBaseActivity(), diaries, isTaskScreen, this)
        binding.recyclerView.adapter = adapter
        // Puts the chosen row at the top of the list with no offset.
        layoutManager.scrollToPositionWithOffset(position, 0)
        // Unseen tracking runs only on the task screen, on an IO coroutine.
        if (isTaskScreen) lifecycleScope.launch(Dispatchers.IO) {
            unseenDiaryCoroutine()
        }

    }


}
