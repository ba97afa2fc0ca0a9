/*
 * Shows the daily information report to staff only. When the stored user type is empty or
 * "parent", the activity closes before anything loads. For other users, initData asks
 * GarsaLixViewModel to load with the stored centre, user and token. Two observers then feed one
 * DailyInfoView: the uiState extra gives the per-child details, and the events extra gives the
 * room list. initObservers only calls setAct on that view.
 */
package au.com.dortelio.ui.garsalix

import app.garsalix.loadData
import app.model.RequestOptions
import app.report.nappy.DailyChildResult
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import androidx.viewbinding.ViewBindings
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.dailyinfoviews.DailyInfoView
import app.view.ViewProvider
import com.google.android.gms.internal.ads.na_2
import app.binding2.DailyInfoBinding
import app.dortelio.helper.AppHelper
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds

class GarsaLixActivity : Hilt_GarsaLixActivity<DailyInfoBinding>() {
    val viewModel: GarsaLixViewModel by viewModels()

    /**
     * Looks up the report view, banner container and toolbar in that order, and names the first
     * missing one in the exception; only the report view goes into the binding.
     */
    override fun inflateBinding(): DailyInfoBinding {
        val inflate = layoutInflater.inflate(LayoutRes.activity_daily_info_detail, null, false)
        // Tracks the id of the view being looked up, for the error message
        var id = ViewIds.daily_info_detail_view
        val viewById = ViewBindings.findChildViewById(inflate, id) as DailyInfoView?
        if (viewById != null) {
            id = ViewIds.fragment_banner_ads
            val findViewById = ViewBindings.findChildViewById(inflate, id) as FragmentContainerView?
            if (findViewById != null) {
                id = ViewIds.layout_toolbar
                val toolbar = ViewBindings.findChildViewById(inflate, id) as View?
                if (toolbar != null) {
                    na_2.b(toolbar)
                    return DailyInfoBinding(
                        inflate as LinearLayout,
                        viewById
                    )
                }
            }
        }
        val name = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.E0 as CustomTextView).setText(StringResources.daily_info_report)
        (toolbarBinding.X as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding.Z as AppCompatImageButton).visibility = View.INVISIBLE
    }

    override fun initData(savedInstanceState: Bundle?) {
        // An empty type, as when nothing has been stored, counts like parent. "parent" matches in
        // any letter case, so "Parent" also closes the screen.
        if (AppHelper.prefs?.getString("pref_user_type", "").orEmpty()
                .let { userType ->
                    userType.isEmpty() || userType.equals("parent", true)
                }
        ) {
            finish()
        } else {
            // Missing credentials are passed on as empty strings.
            viewModel.loadData(
                centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: "",
                userId = AppHelper.prefs?.getString("pref_user_id", "") ?: "",
                token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
            )
        }
    }

    override fun initListeners() {
        viewModel.let {
            // A null extra or a null child list leaves the current details untouched.
            it.uiState.asLiveData().observe(this) { state ->
                ((state as RequestOptions).extra as DailyChildResult?)?.child?.let { children ->
                    binding.dailyInfoView.setDetails(children as List<ReportModel>)
                }
            }
            // Rooms arrive on the separate events flow, so they update independently of the
            // details. A null list is ignored, and setRooms always gets null as its second
            // argument.
            it.events.asLiveData().observe(this) { event ->
                ((event as RequestOptions).extra as List<RoomModel>?)?.let { rooms ->
                    binding.dailyInfoView.setRooms(rooms, null)
                }
            }
        }
    }

    override fun initObservers() {
        binding.dailyInfoView.setAct()
    }

    companion object {
        const val defaultMode = 0
    }
}
