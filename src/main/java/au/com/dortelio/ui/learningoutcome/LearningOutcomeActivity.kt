/*
 * Lets the user pick outcome and tag items from a list and returns the picks to the calling screen
 * as a result. The intent's "intent_upload_type" chooses the mode: 4 to 7 start one view-model
 * loader each, and any other value loads the full set of tagging groups from the tag strings and
 * lists passed in. Loaded data comes back through four view-model flows, whose observers call
 * showOutcomes, which stores the full list and builds the right adapter. The search box re-filters
 * that stored list, and navigateToLoginScreen packs the selected items into RESULT_OK extras keyed
 * by mode.
 */
package au.com.dortelio.ui.learningoutcome

import au.com.dortelio.domain.model.UserModel
import app.adapter.loadOutcomes
import app.adapter.fetchOutcome
import app.adapter.hashTags
import app.adapter.ItemAdapter
import app.adapter.kbcOutcomes
import app.adapter.LearningOutcomeObserver
import app.adapter.loadOutcomeList
import app.adapter.OutcomeAdapter
import app.adapter.pillarOutcomes
import app.adapter.SpinnerItemSelectedListener
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.UploadTagModel
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.GridLayoutManagerWrapper
import app.view.ViewProvider
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.SearchListBinding
import app.dortelio.helper.AppHelper
import app.dortelio.helper.SessionList
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.Period
import au.com.dortelio.R

/**
 * Hilt injects this activity and builds its view model; the binding type is the search list layout
 * inflated in inflateBinding.
 */
@AndroidEntryPoint
class LearningOutcomeActivity : Hilt_LearningOutcomeActivity<SearchListBinding>() {
    /**
     * Mode read in initData (default 1); it picks the loader, the adapter, the toolbar title and
     * the result format.
     */
    var uploadType = 0
    /**
     * Whole months from the latest child date of birth to today, set only in the tagging branch of
     * initData.
     */
    var monthCount = 0
    /**
     * Set once applySelectedTags has run, so achieved counts are never increased twice.
     */
    var tagsApplied = false
    var uploadTag: UploadTagModel? = null
    /**
     * Adapter used only in mode 4; its items are the fallback when outcomes is null.
     */
    var kbcAdapter: ItemAdapter? = null
    var childAdapter: ItemAdapter? = null
    /**
     * Ids of milestones whose achieved count applySelectedTags increases by one each.
     */
    var selectedTags: List<String>? = null
    var outcomeAdapter: OutcomeAdapter? = null
    /**
     * The full unfiltered list last shown; search filters copy from it but never replace it, so
     * picks made in a filtered view are still found here.
     */
    var outcomes: List<OutComeModel>? = null

    /**
     * Scoped to this activity, so loaded state survives a configuration change.
     */
    val viewModel: LearningOutcomeViewModel by viewModels()

    override fun navigateToLoginScreen() {
        val intent = Intent()
        when (uploadType) {
            1 -> if (uploadTag != null) {
                // Each tag group is joined by the view model: types 0 and 4 join outcomeId, 1 and
                // 3 join id, 2 joins outcome text and 5 joins "area - qldOutcome", the last two
                // with ";" between items.
                intent.putExtra(
                    "intent_upload_tagging_nqs",
                    viewModel.joinTags(0, uploadTag?.nqs)
                )
                intent.putExtra(
                    "intent_upload_tagging_theorists",
                    viewModel.joinTags(1, uploadTag?.theorists)
                )
                intent.putExtra(
                    "intent_upload_tagging_learning",
                    viewModel.joinTags(0, uploadTag?.learningOutcomes)
                )
                intent.putExtra(
                    "intent_upload_tagging_principles",
                    viewModel.joinTags(2, uploadTag?.principlesPractices)
                )
                intent.putExtra(
                    "intent_upload_tagging_milestones",
                    viewModel.joinTags(3, uploadTag?.developmentalMilestones)
                )
                intent.putExtra(
                    "intent_upload_tagging_mtop",
                    viewModel.joinTags(4, uploadTag?.mtopOutcome)
                )
                intent.putExtra(
                    "intent_upload_tagging_qld",
                    viewModel.joinTags(5, uploadTag?.qldKindergartenOutcomes)
                )
                // These list groups are sent as ArrayLists of only the selected items, or null
                // when uploadTag has no such list.
                intent.putExtra(
                    "intent_upload_tagging_aboriginal",
                    uploadTag?.aboriginalWays?.filter { it.isSelected }?.toCollection(
                        ArrayList()
                    )
                )
                intent.putExtra(
                    "intent_upload_phoenix_cups",
                    uploadTag?.phoenixCups?.filter { it.isSelected }?.toCollection(ArrayList())
                )
                val veyldfItems =
                    uploadTag?.veyldfs?.filter { it.isSelected }?.toCollection(ArrayList())
                intent.putExtra("intent_upload_veyldf", veyldfItems)
                val upItems =
                    uploadTag?.montessori?.filter { it.isSelected }?.toCollection(ArrayList())
                intent.putExtra("intent_upload_montessori", upItems)
                val selectedRights = uploadTag?.unRights?.filter { it.isSelected }?.toCollection(
                    ArrayList()
                )
                intent.putExtra("intent_upload_un_rights", selectedRights)
            }

            4 -> {
                // Uses the stored list when present, else the grid adapter's items, and returns
                // only selected ones.
                val itemsKBC: ArrayList<OutComeModel>? = (outcomes ?: kbcAdapter?.items?.map { it as OutComeModel })
                    ?.filter { it.isSelected }
                    ?.toCollection(ArrayList())
                intent.putExtra("intent_tag_people", itemsKBC)
            }

            else -> {
                // Pending items are never returned; locked items are returned even if not
                // selected.
                val items: ArrayList<OutComeModel>? = (outcomes ?: outcomeAdapter?.items?.map { it as OutComeModel })
                    ?.filter { !it.pending && (it.isSelected || it.locked) }
                    ?.toCollection(ArrayList())
                intent.putExtra("intent_tag_people", items)
            }
        }
        // The caller gets RESULT_OK with these extras; a mode 1 call with no uploadTag returns an
        // empty intent.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun inflateBinding(): SearchListBinding {
        return SearchListBinding.bind(layoutInflater.inflate(R.layout.activity_learning_outcomes, null, false))
    }

    override fun hideKeyboardAndFinish() {
        val intent = Intent()
        // Cancelling returns an empty intent, so the caller keeps its earlier picks.
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    fun applySelectedTags() {
        // Runs at most once and only after uploadTag has been set.
        if (tagsApplied || uploadTag == null) return
        if (selectedTags != null) {
            // For each id, only the first non-pending milestone with that id gets achieved
            // increased; ids with no match are skipped.
            selectedTags?.map { id: String? ->
                uploadTag!!.developmentalMilestones.filter { i: OutComeModel -> !i.pending }
                    .firstOrNull { i: OutComeModel -> i.id == id }
                    ?.let { i: OutComeModel -> i.achieved++ }
            }
        }
        tagsApplied = true
        // The list is redrawn only when the group spinner is showing milestones, the only view
        // that shows these counts.
        if ((binding.layoutSpinners.H0 as Spinner).selectedItem?.toString() == getString(R.string.tagging_milestones)) {
            outcomeAdapter?.notifyDataSetChanged()
        }
    }

    fun showOutcomes(outcomes: List<OutComeModel>?) {
        this.outcomes = outcomes
        // Clearing the search first means the new list is shown unfiltered.
        binding.searchView.clearSearch()
        setupAdapter(this.outcomes, false)
    }

    fun setupAdapter(outcomes: List<OutComeModel>?, isInitList: Boolean) {
        // Mode 4 takes priority over isInitList; both ItemAdapter branches replace the current
        // adapter outright.
        if (uploadType == 4) {
            kbcAdapter = ItemAdapter(0).apply {
                setItems(outcomes)
            }
            binding.recyclerView.adapter = kbcAdapter
        }
        else if (isInitList) {
            childAdapter = ItemAdapter(1).apply {
                setItems(outcomes)
            }
            binding.recyclerView.adapter = childAdapter
        }
        else {
            // A null list becomes an empty adapter rather than leaving the old one.
            outcomeAdapter = OutcomeAdapter(this, outcomes.orEmpty(), uploadType)
            binding.recyclerView.adapter = outcomeAdapter
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun initData(savedInstanceState: Bundle?) {
        // From API 33 the typed getSerializableExtra is used; older versions cast the result,
        // giving null if the extra is missing.
        uploadType = intent.getIntExtra("intent_upload_type", 1)
        val sdkInt = Build.VERSION.SDK_INT
        val priviTix = (
            if (sdkInt >= 33) intent.getSerializableExtra("intent_tag_people", ArrayList::class.java)
            else intent.getSerializableExtra("intent_tag_people") as? ArrayList<*>
            ) as ArrayList<OutComeModel>?
        val linkTo = intent.getStringExtra("intent_upload_link_to").orEmpty()

        when (uploadType) {
            4 -> {
                // Mode 4 shows its items in a three-column grid; other modes keep the layout
                // manager set in initObservers.
                binding.recyclerView.layoutManager = GridLayoutManagerWrapper(3)
                val model = viewModel
                model.viewModelScope.launch { model.kbcOutcomes(priviTix) }
            }

            5 -> {
                val model = viewModel
                model.viewModelScope.launch { model.pillarOutcomes(priviTix) }
            }

            6 -> {
                val model = viewModel
                model.viewModelScope.launch { model.hashTags(priviTix) }
            }

            7 -> {
                val model = viewModel
                model.viewModelScope.launch { model.loadOutcomes(linkTo, priviTix) }
            }

            else -> {
                (binding.layoutSpinners.F0 as LinearLayout).visibility = View.VISIBLE
                val nqsTags = intent.getStringExtra("intent_upload_tagging_nqs").orEmpty()
                val learningTags = intent.getStringExtra("intent_upload_tagging_learning").orEmpty()
                val theoristsTags = intent.getStringExtra("intent_upload_tagging_theorists").orEmpty()
                val principlesTags = intent.getStringExtra("intent_upload_tagging_principles").orEmpty()
                val milestonesTags = intent.getStringExtra("intent_upload_tagging_milestones").orEmpty()
                val mtopTags = intent.getStringExtra("intent_upload_tagging_mtop").orEmpty()
                val qldTags = intent.getStringExtra("intent_upload_tagging_qld").orEmpty()
                val aboriginal = (
                    if (sdkInt >= 33) intent.getSerializableExtra("intent_upload_tagging_aboriginal", ArrayList::class.java)
                    else intent.getSerializableExtra("intent_upload_tagging_aboriginal") as? ArrayList<*>
                    ) as ArrayList<OutComeModel>?
                val phoenixCup = (
                    if (sdkInt >= 33) intent.getSerializableExtra("intent_upload_phoenix_cups", ArrayList::class.java)
                    else intent.getSerializableExtra("intent_upload_phoenix_cups") as? ArrayList<*>
                    ) as ArrayList<OutComeModel>?
                val veyldf = (
                    if (sdkInt >= 33) intent.getSerializableExtra("intent_upload_veyldf", ArrayList::class.java)
                    else intent.getSerializableExtra("intent_upload_veyldf") as? ArrayList<*>
                    ) as ArrayList<OutComeModel>?
                val upItems = (
                    if (sdkInt >= 33) intent.getSerializableExtra("intent_upload_montessori", ArrayList::class.java)
                    else intent.getSerializableExtra("intent_upload_montessori") as? ArrayList<*>
                    ) as ArrayList<OutComeModel>?
                val unRights = (
                    if (sdkInt >= 33) intent.getSerializableExtra("intent_upload_un_rights", ArrayList::class.java)
                    else intent.getSerializableExtra("intent_upload_un_rights") as? ArrayList<*>
                    ) as ArrayList<OutComeModel>?
                val model = viewModel
                // The strings go to loadOutcomeList in this order, which is not the order their
                // keys are written in navigateToLoginScreen.
                val tags = arrayOf(nqsTags, learningTags, theoristsTags, milestonesTags, principlesTags, mtopTags, qldTags)
                model.loadOutcomeList(tags, aboriginal, phoenixCup, veyldf, upItems, unRights)

                // Whole months between the latest session date and today
                val sessions = SessionList.sessions
                val months: Int
                if (!sessions.isNullOrEmpty()) {
                    // Children with no date of birth are skipped. If none has a date, latestTime
                    // stays 0 and the count runs from the epoch.
                    var latestTime = 0L
                    // Non-UserModel entries are skipped. For example, a latest birth date 2 years
                    // and 5 months ago gives 2 * 12 + 5 = 29 months.
                    for (session in sessions.filterIsInstance<UserModel>()) {
                        val date = session.dob
                        if (date != null && date.time > latestTime) {
                            latestTime = date.time
                        }
                    }
                    val period = Period(LocalDate.fromDateFields(Date(latestTime)), LocalDate())
                    months = period.years * 12 + period.months
                } else {
                    months = 0
                }
                monthCount = months

                // With exactly one child, that child's own outcomes are fetched as well.
                if (SessionList.sessions.size == 1) {
                    val childId = (SessionList.sessions[0] as UserModel).id
                    val outcomeModel = viewModel
                    outcomeModel.viewModelScope.launch { outcomeModel.fetchOutcome(childId) }
                }
            }
        }
    }

    override fun initObservers() {
        // The second spinner is kept only on tablets.
        if (!AppHelper.isTablet(this)) (binding.layoutSpinners.G0 as Spinner).visibility = View.GONE

        AppHelper.setupRecyclerView(this, binding.recyclerView, true, false, R.color.screen_bg)

        // The text typed filters the outcomes shown
        binding.searchView.setCallback { text ->
            setupAdapter(outcomes?.filter { it.outcome.contains(text, ignoreCase = true) }, false)
        }

        (binding.layoutSpinners.H0 as Spinner).onItemSelectedListener = SpinnerItemSelectedListener(0, this)
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        with(toolbarBinding) {
            (E0 as CustomTextView).setText(
                when (uploadType) {
                    4 -> R.string.kbc_title
                    5 -> R.string.pillars_title
                    6 -> R.string.hash_tag_with
                    7 -> R.string.child_goal
                    else -> R.string.tag_tagging
                },
            )
            (X as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
            (Z as AppCompatImageButton).setImageResource(R.drawable.ic_action_check)
        }
    }

    override fun initListeners() {
        // Each flow gets the shared observer with its own index (0 list, 1 save, 2 items, 3 tags),
        // and asLiveData stops delivery while the activity is not active.
        viewModel.listState.asLiveData().observe(this, LearningOutcomeObserver(this, 0))

        viewModel.saveState.asLiveData().observe(this, LearningOutcomeObserver(this, 1))

        viewModel.itemsState.asLiveData().observe(this, LearningOutcomeObserver(this, 2))

        viewModel.tagsState.asLiveData().observe(this, LearningOutcomeObserver(this, 3))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
