/*
 * Lets the user pick people from a searchable list and hands the picks back to the calling screen.
 * initViews reads the starting people from a shared session list or from the intent and passes
 * them to the view model. Two view-model flows are observed through PriviTixCallback to fill the
 * screen. Users whose stored type is neither empty nor "parent" also load child tags through a
 * repository flow in the view-model scope. The popup-filter setup is keyed on
 * AppHelper.isParentUser. On confirm, the adapter's selected users go back by the same route the
 * input arrived by.
 */
package au.com.dortelio.ui.privitix

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.ScrollView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.uf_2
import com.google.android.material.chip.ChipGroup
import flow.FlowUtils
import app.binding2.SearchPanelBinding
import app.adapter.IntentExtras
import app.dortelio.helper.AppHelper
import app.dortelio.helper.FeatureFlags
import app.sync.CommentRepository
import au.com.dortelio.domain.model.ChildTagModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import app.dortelio.helper.SessionList
import flows.BlockFlow
import app.menu.ClickHandler
import app.bridge.MultiTargetHandler
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.sync.LoadChildTags
import privitix.PeopleAdapter
import privitix.PriviTixCallback
import privitix.PriviTixFlowLoad
import flows.OnEachFlow
import java.io.Serializable
import java.util.Timer

class PriviTixActivity :
    Hilt_PriviTixActivity<SearchPanelBinding>() {

    /**
     * Assigned in initViews; navigateToLoginScreen reads the selection from it, so initViews must
     * have run first.
     */
    lateinit var adapter: PeopleAdapter
    val viewModel: PriviTixViewModel by viewModels()
    // The child tags, the children and their rooms to filter by, and the user's focus group
    var tags: ArrayList<ChildTagModel>? = null
    var people: ArrayList<UserModel>? = null
    var focusGroupPeople: List<UserModel>? = null
    var rooms: ArrayList<RoomModel>? = null
    /**
     * Set only in the non-parent branch of initViews; reading it after the parent branch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filterPopup: PopupWindow
    var isFilterMonChecked = false
    var isFilterTueChecked = false
    var isFilterWedChecked = false
    var isFilterThuChecked = false
    var isFilterFriChecked = false
    /**
     * Null until something assigns a timer; onDestroy cancels it if present.
     */
    var searchTimer: Timer? = null
    /**
     * Assigned only in the non-parent branch of initViews; setFilterCheckBoxesEnabled needs that
     * branch to have run.
     */
    lateinit var dialogBinding: uf_2

    /**
     * Sets the enabled state of the five checkboxes bound in dialogBinding together.
     */
    fun setFilterCheckBoxesEnabled(isEnabled: Boolean) {
        (dialogBinding.C0 as CheckBox).isEnabled = isEnabled
        (dialogBinding.E0 as CheckBox).isEnabled = isEnabled
        (dialogBinding.F0 as CheckBox).isEnabled = isEnabled
        (dialogBinding.D0 as CheckBox).isEnabled = isEnabled
        (dialogBinding.Z as CheckBox).isEnabled = isEnabled
        // Disabling also ticks all five, so a locked filter leaves every box checked; enabling
        // keeps their current ticks.
        if (!isEnabled) {
            (dialogBinding.C0 as CheckBox).isChecked = true
            (dialogBinding.E0 as CheckBox).isChecked = true
            (dialogBinding.F0 as CheckBox).isChecked = true
            (dialogBinding.D0 as CheckBox).isChecked = true
            (dialogBinding.Z as CheckBox).isChecked = true
        }
    }

    override fun inflateBinding(): SearchPanelBinding {
        // Records the screen under the class's simple name before the layout is inflated.
        trackScreen(PriviTixActivity::class.java.simpleName)
        return SearchPanelBinding.inflate(layoutInflater)
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.apply {
            (X as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
            (Z as AppCompatImageButton).setImageResource(DrawableRes.ic_action_check)
        }
    }

    override fun initObservers() {
        // The same callback class serves both flows; 0 and 1 select which state it handles.
        // asLiveData with this as owner delivers updates only while the activity is active.
        viewModel.uiState.asLiveData().observe(this, PriviTixCallback(this, 0))
        viewModel.tagState.asLiveData().observe(this, PriviTixCallback(this, 1))
    }

    override fun initViews() {
        AppHelper.setupRecyclerView(
            this@PriviTixActivity, binding.recyclerView,
            vertical = true, fixedSize = true, ColorRes.screen_bg
        )
        val isFromInjury = intent.getBooleanExtra("intent_is_from_injury", false)
        adapter = PeopleAdapter(this@PriviTixActivity, isFromInjury)
        binding.recyclerView.adapter = adapter
        // Parent users get a different toolbar title, no filter entry and no popup.
        if (AppHelper.isParentUser()) {
            (toolbarBinding.E0 as CustomTextView).setText(StringResources.tag_child)
            binding.listLayout.visibility = View.GONE
        } else {
            binding.listLayout.visibility = View.VISIBLE
            binding.listLayout.setOnClickListener(ClickHandler(29, this))
            filterPopup = PopupWindow(this)
            val inflater = LayoutInflater.from(this)

            val dialogView = inflater.inflate(LayoutRes.dialog_tag_child_filter, binding.listLayout, false)
            // Updated before each lookup so that, when a view is absent, the exception names the
            // ID that failed.
            var missingId = ViewIds.child_filter_chip_group_rooms
            // Binds the filter popup views by hand and fails on the first one that is missing
            dialogBinding = run bind@{
                // Each lookup returns null out of the run block on the first missing or null view,
                // which the elvis below turns into an exception.
                val roomsChipGroup = ViewBindings.findChildViewById(dialogView, missingId) as ChipGroup? ?: return@bind null
                missingId = ViewIds.child_filter_chip_group_tags
                val tagsChipGroup = ViewBindings.findChildViewById(dialogView, missingId) as ChipGroup? ?: return@bind null
                missingId = ViewIds.child_filter_pop_btn_ok
                val okButton = ViewBindings.findChildViewById(dialogView, missingId) as CustomClickTextView? ?: return@bind null
                missingId = ViewIds.child_filter_pop_cb_fri
                val friCheckBox = ViewBindings.findChildViewById(dialogView, missingId) as CheckBox? ?: return@bind null
                missingId = ViewIds.child_filter_pop_cb_mon
                val monCheckBox = ViewBindings.findChildViewById(dialogView, missingId) as CheckBox? ?: return@bind null
                missingId = ViewIds.child_filter_pop_cb_thu
                val thuCheckBox = ViewBindings.findChildViewById(dialogView, missingId) as CheckBox? ?: return@bind null
                missingId = ViewIds.child_filter_pop_cb_tue
                val tueCheckBox = ViewBindings.findChildViewById(dialogView, missingId) as CheckBox? ?: return@bind null
                missingId = ViewIds.child_filter_pop_cb_wed
                val wedCheckBox = ViewBindings.findChildViewById(dialogView, missingId) as CheckBox? ?: return@bind null
                uf_2(
                    dialogView as ScrollView, roomsChipGroup, tagsChipGroup, okButton,
                    friCheckBox, monCheckBox, thuCheckBox, tueCheckBox, wedCheckBox, 12
                )
            } ?: throw NullPointerException(
                "Missing required view with ID: " + dialogView.resources.getResourceName(missingId)
            )
            filterPopup.setContentView(dialogView)
            filterPopup.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            filterPopup.elevation = 10.0f
            // Focusable plus outside-touchable means the popup takes input focus and a tap outside
            // dismisses it.
            filterPopup.isFocusable = true
            filterPopup.isOutsideTouchable = true
        }
        binding.searchView.setCallback(MultiTargetHandler(19, this))
        // A missing preference becomes an empty string.
        val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
        // Tags load only for a non-empty type other than "parent", compared case-insensitively:
        // "Parent" and "" skip it, "educator" loads.
        if (userType.isNotEmpty() && !userType.equals("parent", ignoreCase = true)) {
            // Null when FeatureFlags has no focus group; passed on to the view model as is.
            focusGroupPeople = FeatureFlags.getFocusGroup() as ArrayList<UserModel>?
            val model = viewModel
            // Missing centre, user or token values are sent as empty strings, not skipped.
            val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
            val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
            val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
            // Fetches from the repository and hands each result to the view model
            FlowUtils.launchIn(
                OnEachFlow(
                    BlockFlow(LoadChildTags(CommentRepository(model.dataSource.api), centreId, userId, token)),
                    { PriviTixFlowLoad(model).run(it) }
                ),
                model.viewModelScope
            )
        }
        // The media-upload flag takes precedence; otherwise the people come from the intent, using
        // IntentExtras on Android 13 and later and getSerializableExtra on older versions.
        val people = if (intent.getBooleanExtra("intent_media_from_upload", false)) {
            SessionList.sessions
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentExtras.getPriviTixObject(intent) as List<UserModel>?
        } else {
            // "intent_tag_people" is also the key navigateToLoginScreen writes the selection back
            // under.
            intent.getSerializableExtra("intent_tag_people") as List<UserModel>?
        }
        // The localized "all" and "focus group" labels are passed alongside both lists for the
        // view model to use.
        viewModel.loadPeople(
            getString(StringResources.all),
            getString(StringResources.focus_group),
            focusGroupPeople as ArrayList<UserModel>?,
            people
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending timer task from running after the activity is gone.
        searchTimer?.cancel()
    }

    override fun hideKeyboardAndFinish() {
        // DEFAULT_RESULT is 0, the same value as Activity.RESULT_CANCELED, and carries an empty
        // intent.
        setResult(DEFAULT_RESULT, Intent())
        finish()
    }

    override fun navigateToLoginScreen() {
        // The same flag that chose the input source picks the return route, so caller and result
        // stay paired.
        val isSentFromMediaUpload = intent.getBooleanExtra("intent_media_from_upload", false)
        val data = Intent()
        if (isSentFromMediaUpload) {
            // The media-upload caller reads the selection from SessionList, not from the result
            // intent.
            SessionList.sessions = adapter.getSelectedUsers() as ArrayList<UserModel>
        } else {
            data.putExtra("intent_tag_people", adapter.getSelectedUsers() as Serializable)
        }
        // RESULT_OK is sent on both routes, with an empty intent on the media-upload route.
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {
        const val DEFAULT_RESULT = 0
    }
}
