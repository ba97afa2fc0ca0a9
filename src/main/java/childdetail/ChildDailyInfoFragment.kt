/*
 * Shows one child's details for one day: it inflates the page, binds its views, reveals optional
 * sections according to stored preferences, and fetches the day's info and a UV alert for the
 * centre's location. Views are looked up once in createBinding into a binding object, which the
 * flow observers and onInitObservers read through viewProvider. loadDailyInfo is the only place
 * that fetches, and it runs on first view, on pull-to-refresh, on back press and on each emission
 * of the shared selection. Its results reach the page through the view model's flows, which
 * onInitFlows observes, and the refresh spinner stops when a UI state, a non-empty error or a
 * non-empty success message arrives.
 */
package childdetail

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import childdetail.FragmentChildDailyInfoBinding
import app.calendar.CustomTypefaceSpan
import android.content.Intent
import app.barchart.ClickDispatcher
import au.com.dortelio.domain.model.ChildDetailV2Model
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.childdetail.ChildDetailSharedViewModel
import au.com.dortelio.ui.childdetail.ChildDetailViewModel
import au.com.dortelio.ui.preview.PreviewActivity
import kotlinx.coroutines.coroutineScope
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.DetailFoodView
import au.com.dortelio.ui.view.DetailWatterView
import au.com.dortelio.ui.view.MediaView
import com.google.android.gms.internal.ads.na_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Implements OnRefreshListener so the fragment itself can be handed to the swipe layout as its
 * listener in onInitObservers.
 */
class ChildDailyInfoFragment :
        HiltBaseFragmentA<FragmentChildDailyInfoBinding>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance; every
     * emission of its selectionFlow triggers a reload here.
     */
    val sharedViewModel: ChildDetailSharedViewModel by activityViewModels()

    /**
     * Scoped to this fragment; it holds the repositories that loadDailyInfo calls and the
     * viewModelScope its collections run in.
     */
    val childDetailViewModel: ChildDetailViewModel by viewModels()

    /**
     * Not assigned anywhere in this class; reading it before something else assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var child: UserModel

    /** The running daily-info collection, if any. */
    private var dailyInfoJob: Job? = null

    /** The page's binding under the name the flows' observers below read. */
    val viewProvider: FragmentChildDailyInfoBinding?
        get() = binding

    /**
     * A back press is handled by reloading the day's info, the same as a pull-to-refresh.
     */
    override fun onBackPressed() {
        loadDailyInfo()
    }

    /** Pull-to-refresh reloads the day. */
    override fun onRefresh() {
        loadDailyInfo()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChildDailyInfoBinding {
        // With attachToRoot false the view comes back unattached. The binding below casts it to
        // RelativeLayout, so the layout's root must be one.
        val view = inflater.inflate(LayoutRes.fragment_child_daily_info, container, false)

        // Looks up a required child view; a missing one fails with its resource name
        fun <T : View> findRequired(id: Int): T {
            // The cast inside is unchecked because T is erased, so a view of the wrong class is
            // not caught here. It fails with ClassCastException where the result is assigned to a
            // typed val.
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )
        }

        // Each lookup throws on the first missing id, so the order of these lines only decides
        // which missing view gets reported.
        val addButton: ImageButton = findRequired(ViewIds.check_detail_imv_add)
        val afternoonTeaImage: ImageView = findRequired(ViewIds.child_detail_imv_afternoon_tea)
        val breakfastImage: ImageView = findRequired(ViewIds.child_detail_imv_breakfast)
        val dinnerImage: ImageView = findRequired(ViewIds.child_detail_imv_dinner)
        // Lookups whose result is discarded, like this one, only require the view to exist in the
        // layout; the binding never receives them.
        findRequired<ImageView>(ViewIds.child_detail_imv_insect)
        val lateSnackImage: ImageView = findRequired(ViewIds.child_detail_imv_late_snake)
        val lunch1Image: ImageView = findRequired(ViewIds.child_detail_imv_lunch1)
        val lunch2Image: ImageView = findRequired(ViewIds.child_detail_imv_lunch2)
        val morningTeaImage: ImageView = findRequired(ViewIds.child_detail_imv_morning_tea)
        val sunAmImage: ImageView = findRequired(ViewIds.child_detail_imv_sun_am)
        val sunPmImage: ImageView = findRequired(ViewIds.child_detail_imv_sun_pm)
        findRequired<CustomTextView>(ViewIds.child_detail_lb_afternoon)
        findRequired<CustomTextView>(ViewIds.child_detail_lb_breakfast)
        findRequired<CustomTextView>(ViewIds.child_detail_lb_dinner)
        findRequired<CustomTextView>(ViewIds.child_detail_lb_late_snake)
        val lunch1Label: CustomTextView = findRequired(ViewIds.child_detail_lb_lunch1)
        findRequired<CustomTextView>(ViewIds.child_detail_lb_lunch2)
        findRequired<CustomTextView>(ViewIds.child_detail_lb_morning_tea)
        val afternoonTeaLayout: RelativeLayout = findRequired(ViewIds.child_detail_ll_afternoon_tea)
        val allergyLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_allergy)
        val attendancesLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_attendances)
        val bottleLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_bottle)
        val bottlesLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_bottles)
        val bottlesListLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_bottles_list)
        val breakfastLayout: RelativeLayout = findRequired(ViewIds.child_detail_ll_breakfast)
        val dailyLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_daily)
        val dinnerLayout: RelativeLayout = findRequired(ViewIds.child_detail_ll_dinner)
        val insectLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_insect)
        val lateSnackLayout: RelativeLayout = findRequired(ViewIds.child_detail_ll_late_snake)
        val lunch2Layout: RelativeLayout = findRequired(ViewIds.child_detail_ll_lunch2)
        val medicationLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_medication)
        val menuLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_menu)
        val milkLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_milk)
        val morningTeaLayout: RelativeLayout = findRequired(ViewIds.child_detail_ll_morning_tea)
        val nappyLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_nappy)
        val nappyListLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_nappy_list)
        val noteLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_note)
        val noteListLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_note_list)
        val severeLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_severe)
        val signInOutLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_sign_in_out)
        val sleepLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_sleep)
        val sleepListLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_sleep_list)
        val sunAmLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_sun_am)
        val sunPmLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_sun_pm)
        val sunscreenLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_sunscreen)
        val sunscreenListLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_sunscreen_list)
        val temperatureLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_temperature)
        val temperatureListLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_temperature_list)
        val uvAlertLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_uv_alert)
        val waterLayout: LinearLayout = findRequired(ViewIds.child_detail_ll_water)
        val mediaMenu: MediaView = findRequired(ViewIds.child_detail_media_menu)
        val progressLayout: RelativeLayout = findRequired(ViewIds.child_detail_progress)
        val refreshLayout: SwipeRefreshLayout = findRequired(ViewIds.child_detail_refresh_layout)
        val afternoonNoteText: CustomTextView = findRequired(ViewIds.child_detail_tv_afternoon_note)
        val afternoonTeaFood: DetailFoodView = findRequired(ViewIds.child_detail_tv_afternoon_tea)
        val allergyText: CustomClickTextView = findRequired(ViewIds.child_detail_tv_allergy)
        val bottleValue: DetailWatterView = findRequired(ViewIds.child_detail_tv_bottle_value)
        val breakfastFood: DetailFoodView = findRequired(ViewIds.child_detail_tv_breakfast)
        val breakfastNoteText: CustomTextView = findRequired(ViewIds.child_detail_tv_breakfast_note)
        val dinnerFood: DetailFoodView = findRequired(ViewIds.child_detail_tv_dinner)
        val dinnerNoteText: CustomTextView = findRequired(ViewIds.child_detail_tv_dinner_note)
        val lateNoteText: CustomTextView = findRequired(ViewIds.child_detail_tv_late_note)
        val lateSnackFood: DetailFoodView = findRequired(ViewIds.child_detail_tv_late_snake)
        val lunch1Food: DetailFoodView = findRequired(ViewIds.child_detail_tv_lunch_1)
        val lunch1NoteText: CustomTextView = findRequired(ViewIds.child_detail_tv_lunch1_note)
        val lunch2Food: DetailFoodView = findRequired(ViewIds.child_detail_tv_lunch_2)
        val lunch2NoteText: CustomTextView = findRequired(ViewIds.child_detail_tv_lunch2_note)
        val menuText: CustomTextView = findRequired(ViewIds.child_detail_tv_menu)
        val milkValue: DetailWatterView = findRequired(ViewIds.child_detail_tv_milk_value)
        val morningNoteText: CustomTextView = findRequired(ViewIds.child_detail_tv_morning_note)
        val morningTeaFood: DetailFoodView = findRequired(ViewIds.child_detail_tv_morning_tea)
        val severeText: CustomClickTextView = findRequired(ViewIds.child_detail_tv_severe)
        val attendanceTitleText: CustomTextView = findRequired(ViewIds.child_detail_tv_title_attendance)
        findRequired<CustomTextView>(ViewIds.child_detail_tv_title_daily)
        val uvAlertText: CustomClickTextView = findRequired(ViewIds.child_detail_tv_uv_alert)
        val waterValue: DetailWatterView = findRequired(ViewIds.child_detail_tv_water_value)
        val toolbar: View = findRequired(ViewIds.layout_toolbar)
        na_2.b(toolbar)
        // Arguments are positional and many share a type, so swapping two of them still compiles
        // but binds the wrong views.
        // The meal icons, amounts and notes go to the binding slots the day's observer
        // (ChildDetailObserver) binds each meal into.
        return FragmentChildDailyInfoBinding(
            view as RelativeLayout, addButton,
            dinnerImage, morningTeaImage, lateSnackImage, afternoonTeaImage, lunch1Image,
            breakfastImage, lunch2Image, sunAmImage, sunPmImage, lunch1Label,
            afternoonTeaLayout, allergyLayout, attendancesLayout, bottleLayout,
            bottlesLayout, bottlesListLayout, breakfastLayout, dailyLayout,
            dinnerLayout, insectLayout, lateSnackLayout, lunch2Layout,
            medicationLayout, menuLayout, milkLayout, morningTeaLayout,
            nappyLayout, nappyListLayout, noteLayout, noteListLayout,
            severeLayout, signInOutLayout, sleepLayout, sleepListLayout,
            sunAmLayout, sunPmLayout, sunscreenLayout, sunscreenListLayout,
            temperatureLayout, temperatureListLayout, uvAlertLayout, waterLayout,
            mediaMenu, progressLayout, refreshLayout, morningNoteText,
            breakfastFood, allergyText, bottleValue, lunch1Food, lateNoteText,
            morningTeaFood, lunch2NoteText, lunch1NoteText, lateSnackFood, lunch2Food,
            breakfastNoteText, afternoonTeaFood, menuText, afternoonNoteText, milkValue,
            attendanceTitleText, dinnerFood, severeText, dinnerNoteText, uvAlertText,
            waterValue
        )
    }

    /**
     * First load when the view is set up; later loads come from refresh, back press and selection
     * changes.
     */
    override fun onInitView() {
        loadDailyInfo()
    }

    override fun onInitFlows() {
        // Observed with the fragment as lifecycle owner, not its view lifecycle. Each selection
        // emission reloads, whatever value it carries.
        sharedViewModel.selectionFlow.asLiveData().observe(this) {
            loadDailyInfo()
        }
        // Any UI state emission stops the spinner, whatever the state holds.
        childDetailViewModel.uiState.asLiveData().observe(this) {
            (viewProvider!! as FragmentChildDailyInfoBinding).refreshLayout.isRefreshing = false
        }

        // The footer layout serves as the loading indicator: it is visible while loading is true
        // and gone otherwise.
        childDetailViewModel.loading.asLiveData().observe(this) { loading ->
            (viewProvider!! as FragmentChildDailyInfoBinding).footerLayout.visibility =
                if (loading) View.VISIBLE else View.GONE
        }

        // An empty error string leaves the spinner running; only a non-empty one stops it.
        childDetailViewModel.error.asLiveData().observe(this) { error ->
            if (error.isNotEmpty()) {
                (viewProvider!! as FragmentChildDailyInfoBinding).refreshLayout.isRefreshing = false
            }
        }

        // Both a null and an empty message are ignored. Only real text stops the spinner.
        childDetailViewModel.success.asLiveData().observe(this) { message ->
            if (!message.isNullOrEmpty()) {
                (viewProvider!! as FragmentChildDailyInfoBinding).refreshLayout.isRefreshing = false
            }
        }

        // The results bound into the page: a finished check, the UV info, the day's details, the
        // rooms to add attendance in and the add-attendance results.
        childDetailViewModel.flowDone.asLiveData().observe(this, ChildDetailObserver(this, 0))
        childDetailViewModel.mutableLoading.asLiveData().observe(this, ChildDetailObserver(this, 1))
        childDetailViewModel.mutableUiState.asLiveData().observe(this, ChildDetailObserver(this, 2))
        childDetailViewModel.flowError.asLiveData().observe(this, ChildDetailObserver(this, 3))
        childDetailViewModel.flowSuccess.asLiveData().observe(this, ChildDetailObserver(this, 4))
    }

    override fun onInitObservers() {
        (viewProvider!! as FragmentChildDailyInfoBinding).let { binding ->
            binding.footerLayout.visibility = View.VISIBLE
            // Wiring the fragment as listener routes each swipe to onRefresh and on to
            // loadDailyInfo.
            binding.refreshLayout.setOnRefreshListener(this)
            // Each optional section is only ever made visible here, never hidden, so the layout's
            // own default decides what a false or absent preference shows. A null preferences
            // object also counts as false through the == true comparison.
            if (AppHelper.preferences?.getBoolean("PREF_CONFIG_BOTTLE_ON_DAILY_INFO", false) == true) binding.rowLayout3.visibility = View.VISIBLE
            if (AppHelper.preferences?.getBoolean("PREF_CONFIG_DAILY_SHOW_MILK", false) == true) binding.rowLayout10.visibility = View.VISIBLE
            if (AppHelper.preferences?.getBoolean("PREF_CONFIG_DAILY_SHOW_BREAKFAST", false) == true) binding.panelLayout2.visibility = View.VISIBLE
            if (AppHelper.preferences?.getBoolean("PREF_CONFIG_DAILY_SHOW_WATER", false) == true) binding.rowLayout26.visibility = View.VISIBLE
            // This is the only toggle with an else. With the second lunch turned off, the header
            // text is set to the plain lunch string. With it on, the panel shows and the header
            // keeps its layout text.
            if (AppHelper.preferences?.getBoolean("PREF_CONFIG_DAILY_SHOW_LUNCH2", false) == true) binding.panelLayout5.visibility = View.VISIBLE else binding.headerTextView.setText(StringResources.lunch)
            if (AppHelper.preferences?.getBoolean("PREF_CONFIG_SHOW_LATE_SNACK", false) == true) binding.panelLayout4.visibility = View.VISIBLE
            if (AppHelper.preferences?.getBoolean("PREF_CONFIG_DAILY_SHOW_MORNING_TEA", false) == true) binding.panelLayout6.visibility = View.VISIBLE
            if (AppHelper.preferences?.getBoolean("PREF_CONFIG_SHOW_AFTERNOON_TEA", false) == true) binding.panelLayout1.visibility = View.VISIBLE
            if (AppHelper.preferences?.getBoolean("PREF_CONFIG_SHOW_DINNER", false) == true) binding.panelLayout3.visibility = View.VISIBLE
            // The add button asks for the rooms to add the child's attendance in.
            binding.backButton.setOnClickListener(ClickDispatcher(6, this))
        }
    }

    /** Today's details also refresh the child's profile header (through the shared view model). */
    suspend fun onTodayDetailLoaded(detail: ChildDetailV2Model) = coroutineScope {
        // The emitter is invoked with the coroutineScope's own scope, so this function does not
        // return until every child coroutine the emitter launches in that scope has finished.
        ChildDetailEmitter(this@ChildDailyInfoFragment, detail)(this)
    }

    /** Opens a daily note's picture in the media preview. */
    fun showMediaDialog(item: ReportModel) {
        // The extras mark the media as remote, start at position 0 and keep disk caching on; only
        // the URL comes from the report item.
        startActivity(Intent(requireContext(), PreviewActivity::class.java).apply {
            putExtra("intent_preview_media", item.mediaUrl)
            putExtra("intent_preview_is_local", false)
            putExtra("intent_preview_media_post", 0)
            putExtra("intent_preview_skip_disk_cache", false)
        })
    }

    // Appends a bold "title:" line followed by the value, skipping empty values
    fun appendSection(
        builder: SpannableStringBuilder,
        titleRes: Int,
        value: String?,
    ) {
        // Null and "" are both skipped, so a missing value adds neither a title nor a separator.
        if (!value.isNullOrEmpty()) {
            // The separator goes only between sections, so the first appended section has no
            // leading blank line. For example, appending values "A" and then "B" yields
            // "TitleA:\nA\n\nTitleB:\nB".
            if (builder.isNotEmpty()) builder.append("\n\n")

            val font = AppHelper.getAppTypeface(requireContext(), Typeface.BOLD)
            // Captured before the title is appended, so the span covers the title and ":\n" but
            // not the value.
            val start = builder.length

            builder.append(getString(titleRes)).append(":\n")
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at the span's end outside it, so the
            // value appended next stays in the regular font.
            builder.setSpan(CustomTypefaceSpan(font), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            builder.append(value)
        }
    }


    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments. As the
     * last expression inside with, the UV collection's Job becomes this function's return value.
     */
    fun loadDailyInfo() = with(requireArguments()){
        // A missing date or child id falls back to "" and is passed on unchanged to both requests.
        val conversationDate = getString("detail_child_date", "")
        val childId = getString("detail_child_id", "")
        val dailyModel = childDetailViewModel
        // Centre, user and token fall back to "" both when the key is absent and when preferences
        // is null.
        val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
        // Runs in the view model's scope, so it survives view recreation. Each call starts a new
        // collection and cancels the previous one.
        dailyInfoJob?.cancel()
        // flowOn(Dispatchers.IO) moves only the upstream repository work to IO. The onEach handler
        // runs on viewModelScope's dispatcher, which is the main thread by default, and hands each
        // result to the view model.
        dailyInfoJob = dailyModel.dailyInfoRepository.getDailyInfo(centreId, userId, token, childId, conversationDate)
            .flowOn(Dispatchers.IO)
            .onEach { dailyModel.onDailyInfoLoaded(it) }
            .launchIn(dailyModel.viewModelScope)
        val uvModel = childDetailViewModel
        // This is the same date argument the daily-info request used; because getString was given
        // a "" default, it is not null here.
        val date = conversationDate!!
        // The location falls back to "Sydney" both when the key is absent and when preferences is
        // null.
        val location = AppHelper.preferences?.getString("pref_centre_location", "Sydney") ?: "Sydney"
        // The UV alert uses the same IO-upstream pattern, and onUvAlertLoaded receives each
        // result.
        uvModel.uvRepository.getUvAlert(date, location)
            .flowOn(Dispatchers.IO)
            .onEach { uvModel.onUvAlertLoaded(it) }
            .launchIn(uvModel.viewModelScope)
    }
}
