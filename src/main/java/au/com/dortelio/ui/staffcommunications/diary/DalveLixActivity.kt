/*
 * Shows a staff diary as a two-tab pager, calendar and tasks, and marks the tasks tab with a count
 * badge. initObservers builds the pager and tabs and then calls loadDiaryCount, whose repository
 * flow is fed to the view model. The view model's state and events reach DalveLixCallback.
 * navigateToLoginScreen launches AddDalveLixActivity through addDiaryLauncher, and that result
 * comes back to DiaryActivityCallbacks.
 */
package au.com.dortelio.ui.staffcommunications.diary

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity
import com.google.android.material.tabs.TabLayoutMediator
import app.barchart.ClickDispatcher
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.TabPagerBinding
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.activity.OnBackPressedCallback
import app.di.DrawableRes
import app.di.StringResources
import app.di.ViewIds
import contract.ResultContract
import app.dalvelix.DiaryActivityCallbacks
import app.dalvelix.DiaryPagerAdapter
import app.dalvelix.DalveLixCallback

@AndroidEntryPoint
class DalveLixActivity : Hilt_DalveLixActivity<TabPagerBinding>() {
    private val viewModel: DalveLixViewModel by viewModels()

    lateinit var adapter: DiaryPagerAdapter

    /** The diary list last loaded; a page made after it came takes it from here. */
    var loadedDiaries: List<DiaryModel>? = null

    /**
     * Registered as a field initializer because a result launcher must be registered before the
     * activity is started; registering later throws.
     */
    private val addDiaryLauncher =
        registerForActivityResult(ResultContract(6), DiaryActivityCallbacks(this))

    override fun inflateBinding(): TabPagerBinding {
        // screenName is set here, before the layout is inflated.
        screenName = getString(StringResources.staff_communication_diary)
        return TabPagerBinding.inflate(layoutInflater)
    }

    // Opened from a push notification: go to the main screen instead of the default handling
    override fun runWithCallback(event: OnBackPressedCallback) =
        if (intent.getBooleanExtra("intent_open_from_push", false)) {
            AppHelper.startMainActivity(this)
        } else super.runWithCallback(event)

    override fun navigateToLoginScreen() {
        addDiaryLauncher.launch(Intent(this, AddDalveLixActivity::class.java))
    }

    override fun hideKeyboardAndFinish() {
        // Goes through the back dispatcher rather than calling finish(), so any registered back
        // callbacks decide what happens.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun initObservers() {
        val labelIds = arrayListOf(StringResources.diary_calendar, StringResources.diary_tasks)
        // Null when the intent has no such extra; it is passed to the pager adapter as is.
        val staffId = intent?.getStringExtra("intent_staff_diary_id")

        adapter = DiaryPagerAdapter(
            this, supportFragmentManager, lifecycle, labelIds, staffId
        )

        binding.viewPager.adapter = adapter
        // With only two pages, a limit of 2 keeps both pages alive instead of rebuilding them on
        // each tab switch.
        binding.viewPager.offscreenPageLimit = 2

        TabLayoutMediator(binding.tabLayout, binding.viewPager, DiaryActivityCallbacks(this)).attach()


        loadDiaryCount()


        if (intent.getBooleanExtra("intent_open_from_push", false)) {
            // Index 1 is the tasks page, the second entry in labelIds.
            binding.viewPager.currentItem = 1
        }

        binding.innerLayout.setOnClickListener(ClickDispatcher(27, this))
    }

    override fun initListeners() {
        viewModel.state.asLiveData().observe(this, DalveLixCallback(this, 0))
        viewModel.events.asLiveData().observe(this, DalveLixCallback(this, 1))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        with(toolbarBinding) {
            imvLeft.setImageResource(DrawableRes.ic_action_back)
            imvRight.setImageResource(DrawableRes.ic_action_add)
        }
    }

    fun loadDiaryCount() {
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty()
        val userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty()
        val authKey = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()

        viewModel.repository.getDiaryCount(centreId, userId, authKey)
            .flowOn(Dispatchers.IO)
            .onEach { viewModel.onDiaryCountLoaded(it) }
            .launchIn(viewModel.viewModelScope)
    }

    fun updateTaskBadge(count: Int) {
        // Does nothing if the second tab, its custom view or the badge view is missing, for
        // example before the mediator has created the tabs.
        val tab = binding.tabLayout.getTabAt(1) ?: return
        val badge = tab.customView?.findViewById<TextView>(ViewIds.diary_tab_tv_badge) ?: return
        // Counts above 0 show the number, so 3 shows "3"; 0 or any negative count removes the
        // badge from the layout with GONE.
        if (count > DEFAULT_VALUE) {
            badge.text = count.toString()
            badge.visibility = View.VISIBLE
        } else {
            badge.visibility = View.GONE
        }
    }
    companion object {
        /**
         * Threshold for the badge count; only values above it are shown.
         */
        const val DEFAULT_VALUE = 0
    }
}
