/*
 * Shows an evacuation checklist of users in a list, with per-type "checked/total" counters and a
 * spinner that can narrow the list to children. initData reads centre, user and token strings from
 * AppHelper.prefs and collects the repository flow in viewModelScope, handing each result to
 * syncEvacuationData. initListeners routes uiState and events into EvacuationObserver instances.
 * The users field is the shared list read by the filter, the counters and click handling, and
 * applyHeadCountFilter needs initObservers to have assigned adapter first.
 */
package au.com.dortelio.ui.evacuation

import app.ui.gallery.EditMediaAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.childdetail.ChildDetailActivity
import app.ui.click.ClickHandler
import app.binding2.FormDetailBinding
import app.evacuation.EvacuationObserver
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.ItemClickListener
import app.di.AttrRes as AttrResources
import app.di.ColorRes as ColorResources
import app.di.DrawableRes as DrawableResources
import app.di.LayoutRes as LayoutResources
import app.di.StringResources
import app.di.ViewIds
import app.adapter.SpinnerItemSelectedListener

class EvacuationActivity : Hilt_EvacuationActivity<FormDetailBinding>(),
    ItemClickListener {

    val viewModel by viewModels<EvacuationViewModel>()
    /**
     * Stays null until assigned from outside this file; the counters treat null as empty, while
     * the filter's else branch passes null to setItems.
     */
    var users: List<UserModel>? = null

    /**
     * Assigned only in initObservers, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: EditMediaAdapter

    companion object {
        const val DEFAULT_INDEX = 0

        // With the head-count report selected only children are listed.
        fun EvacuationActivity.applyHeadCountFilter() {
            // Matches the spinner's current text against the head_count string; if users is null,
            // the else branch runs even with that report selected.
            if (binding.spinner.selectedItem.toString() == getString(StringResources.head_count) && users != null) {
                // For example, 3 children and 2 staff leave 3 rows.
                val filtered = users!!.filter { it.userType == "children" }
                adapter.apply {
                    setItems(filtered)
                    notifyDataSetChanged()
                }
            } else {
                adapter.apply {
                    setItems(users)
                    notifyDataSetChanged()
                }
            }
        }
    }

    // Shows "checked/total" for the present, not signed-off users of each type.
    fun updateCounters() {
        // A null list yields "0/0" for all three counters.
        val users = this.users.orEmpty()
        val children = users
            .filter { user ->
                user.userType == "children" && !user.isSignedOff && user.isPresent
            }
        val staff = users
            .filter { user ->
                user.userType == "staff" && !user.isSignedOff && user.isPresent
            }
        val visitors = users
            .filter { user ->
                user.userType == "visitor" && !user.isSignedOff && user.isPresent
            }

        // For example, 4 children who are present and not signed off, with 3 of them checked, give
        // "3/4".
        val checkedChildrenCount = children.count { it.isChecked }
        val checkedStaffCount = staff.count { it.isChecked }
        val checkedVisitorCount = visitors.count { it.isChecked }

        val childrenCounter = "$checkedChildrenCount/${children.size}"
        val staffCounter = "$checkedStaffCount/${staff.size}"
        val visitorCounter = "$checkedVisitorCount/${visitors.size}"

        binding.apply {
            txtChildrenCount.text = childrenCounter
            txtStaffsCount.text = staffCounter
            txtVisitorsCount.text = visitorCounter
        }
    }

    override fun onItemClick(itemView: Any?, view: View, pos: Int) {
        // Throws ClassCastException when the clicked item is null or not a UserModel.
        itemView as UserModel
        // A click on the row's checkbox or exclude switch only recounts; any other click opens
        // details, and only for a child.
        if (view.id == ViewIds.item_evacuation_cb ||
            view.id == ViewIds.item_evacuation_switch_exclude
        ) {
            updateCounters()
        } else if (itemView.userType == "children") {
            // An empty childDetails opens nothing; the second extra flags the detail screen as
            // view-only.
            itemView.childDetails.takeIf { it.isNotEmpty() }?.let { childDetails ->
                Intent(
                    this,
                    ChildDetailActivity::class.java
                ).apply {
                    putExtra("intent_child_details", childDetails)
                    putExtra("intent_child_details_view_only", true)
                }.also { intent ->
                    startActivity(intent)
                }
            }
        }
    }

    override fun inflateBinding(): FormDetailBinding {
        return FormDetailBinding.inflate(layoutInflater)
    }

    override fun initData(bundle: Bundle?) {
        fun getPrefsString(key: String): String {
            // A missing prefs object or key gives an empty string, which is still passed to
            // loadEvacuationUsers.
            return AppHelper.prefs?.getString(key, "") ?: ""
        }
        val viewModel = this@EvacuationActivity.viewModel
        val centreId = getPrefsString("pref_centre_id")
        val userId = getPrefsString("pref_user_id")
        val token = getPrefsString("pref_user_tkn")
        // flowOn moves only the upstream loading onto IO; syncEvacuationData runs in the
        // collector's context in viewModelScope.
        viewModel.repository.loadEvacuationUsers(centreId, userId, token)
            .flowOn(Dispatchers.IO)
            .onEach { result ->
                viewModel.syncEvacuationData(result)
            }.launchIn(viewModel.viewModelScope)
    }

    override fun initListeners() {
        // The same observer class receives 0 for the uiState stream and 1 for the events stream,
        // both bound to this activity's lifecycle.
        viewModel.uiState.asLiveData().observe(this, EvacuationObserver(this, 0))
        viewModel.events.asLiveData().observe(this, EvacuationObserver(this, 1))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        // INVISIBLE hides the button but keeps its layout space.
        toolbarBinding.menuButton.visibility = View.INVISIBLE
        toolbarBinding.titleView.setText(StringResources.evacuation_checklist)
        toolbarBinding.backButton.setImageResource(DrawableResources.ic_action_back)
    }

    override fun initObservers() {
        AppHelper.setupSpinner(this, binding.spinner, LayoutResources.item_spn_belvelix, AttrResources.reportFor)
        binding.recyclerView.apply {
            ViewCompat.setNestedScrollingEnabled(this, false)
            AppHelper.setupRecyclerView(
                activity = this@EvacuationActivity,
                view = this,
                vertical = true,
                fixedSize = true,
                dividerColorRes = ColorResources.screen_bg
            )

            // The same instance becomes both the RecyclerView's adapter and the activity field
            // that the filter uses.
            adapter = EditMediaAdapter(this@EvacuationActivity).also {
                this@EvacuationActivity.adapter = it
            }
        }
        binding.spinner.onItemSelectedListener = SpinnerItemSelectedListener(17, this)

        binding.clickText.setOnClickListener(ClickHandler(2, this))
    }
}
