/*
 * Shows a list of casual bookings with swipe support and reports a tapped booking's child as
 * absent. On creation it asks the view model to load the bookings. The list and the absent call's
 * result reach the screen only through the two flows observed in initListeners. A tap reads child,
 * room and date from the row, adds the centre, user and token stored in preferences, and sends
 * them to callAbsentApi.
 */
package au.com.dortelio.ui.casualdetail

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import au.com.dortelio.domain.model.CasualModel
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.SwipeListBinding2 as ActivityCasualDetailBinding
import app.ui.items.CasualDetailObserver
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import au.com.dortelio.R

@AndroidEntryPoint
class CasualDetailActivity :
    Hilt_CasualDetailActivity<ActivityCasualDetailBinding>(), ItemClickListener {

    private val viewModel: CasualDetailViewModel by viewModels()

    override fun inflateBinding(): ActivityCasualDetailBinding =
        ActivityCasualDetailBinding.inflate(layoutInflater)

    /**
     * Starts the load once per creation; the data comes back through the casualState flow observed
     * in initListeners, not as a return value.
     */
    override fun initData(savedInstanceState: Bundle?) {
        viewModel.loadCasualDetail()
    }

    override fun initListeners() {
        // A new adapter is built for every list (kind 0), so each emitted list replaces the shown
        // one; the absent call's reply (kind 1) is told, and a cancelled day reloads the list.
        viewModel.casualState.asLiveData().observe(this, CasualDetailObserver(this, 0))
        viewModel.eventState.asLiveData().observe(this, CasualDetailObserver(this, 1))
    }

    /**
     * The title and icons are set after super, so these values win over anything super sets;
     * INVISIBLE hides the right button but keeps its space in the layout.
     */
    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.tvTitle.setText(R.string.casual_detail)
        toolbarBinding.imbRight.visibility = View.INVISIBLE
        toolbarBinding.imbAction.setImageResource(R.drawable.ic_action_back)
    }

    override fun initObservers() {
        binding.casualDetailRecyclerView.apply {
            // The list is vertical and not reversed, and the divider below takes its orientation
            // from this same manager, so the two cannot disagree.
            val manager = LinearLayoutManagerWrapper(LinearLayout.VERTICAL, false)
            setHasFixedSize(true)
            layoutManager = manager
            val drawableId: Int = R.color.upload_edt_hint
            if (drawableId > 0) addItemDecoration(
                MaterialDividerItemDecoration(
                    this@CasualDetailActivity,
                    manager.orientation
                ).apply {
                    dividerColor = getColor(drawableId)
                    // Dividers are drawn between rows only, and no line is drawn under the final
                    // row.
                    isLastItemDecorated = false
                }
            )
        }
        binding.casualDetailRecyclerView.setSwipeMode(1)
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {

        // The cast throws ClassCastException for any item that is not a CasualModel, so the
        // adapter must pass only CasualModel rows.
        item as CasualModel

        // Centre, user and token are read from shared preferences at tap time; a missing key, null
        // prefs or a null attendanceDate each becomes an empty string, so the call is still made.
        viewModel.callAbsentApi(
            childId = item.childId,
            roomId = item.roomId,
            centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty(),
            userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty(),
            userToken = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty(),
            attendanceDate = item.attendanceDate.orEmpty()
        )


    }
}
