/*
 * Pages through a child's goals in a ViewPager2, with left and right arrows and a toolbar title
 * that follow the current page. initData reads the child id from the intent and the centre, user
 * and token from preferences, then collects the repository's goal flow on the IO dispatcher into
 * the view model. initObservers passes goalStateFlow to ResultCallback with kind 13, and every
 * page change calls updateNavigationButtons. That method reads goals, which must be assigned
 * before any page change reaches it, since reading an unassigned lateinit throws.
 */
package au.com.dortelio.ui.garnoto.goals

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import au.com.dortelio.domain.model.GarnoToModel
import au.com.dortelio.ui.garnoto.addgoal.AddGarnoToActivity
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.na_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import app.binding2.ImagePagerBinding
import addtocart.ResultCallback

class GarnoToActivity : Hilt_GarnoToActivity<ImagePagerBinding>() {

    companion object {
        /**
         * An empty list returns without touching the title or the arrows. The title is read from
         * goals at the pager's current item, so goals and the pager adapter must hold the same
         * number of pages.
         */
        fun updateNavigationButtons(activity: GarnoToActivity) {
            if (activity.goals.isEmpty()) return
            val position = activity.binding.pager.currentItem
            // The title shows the current goal's title.
            val childName = activity.goals[position].title
            (activity.toolbarBinding.E0 as CustomTextView).text = childName
            activity.binding.run {
                // With a single goal both arrows are GONE. Because of this early return, the
                // last-page branch below never matches position 0 of a one-page list.
                if (activity.goals.size == 1) {
                    imageLeft.visibility = View.GONE
                    imageRight.visibility = View.GONE
                    return
                }
                // INVISIBLE keeps an arrow's space so the layout does not shift. With 3 goals,
                // position 2 hides only the right arrow, 0 hides only the left, and 1 shows both.
                // adapter!! throws if the pager has no adapter.
                when (position) {
                    pager.adapter!!.itemCount - 1 -> {
                        imageRight.visibility = View.INVISIBLE
                        imageLeft.visibility = View.VISIBLE
                    }

                    0 -> {
                        imageRight.visibility = View.VISIBLE
                        imageLeft.visibility = View.INVISIBLE
                    }

                    else -> {
                        imageLeft.visibility = View.VISIBLE
                        imageRight.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    val viewModel by viewModels<GarnoToViewModel>()
    /**
     * Assigned outside the code shown here; read by updateNavigationButtons.
     */
    lateinit var goals: List<GarnoToModel>

    /**
     * missingId is advanced before each lookup, so the id reported is the first view not found.
     * The banner container is checked but not kept, and the root must be a RelativeLayout or the
     * cast throws.
     */
    override fun inflateBinding(): ImagePagerBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_child_goal, null, false)
        // Every required child view must exist; the first missing one is reported by name.
        var missingId = ViewIds.fragment_banner_ads
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, missingId) != null) {
            missingId = ViewIds.imv_left
            val imageLeft = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (imageLeft != null) {
                missingId = ViewIds.imv_right
                val imageRight = ViewBindings.findChildViewById<ImageView>(view, missingId)
                if (imageRight != null) {
                    missingId = ViewIds.layout_toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(view, missingId)
                    if (toolbar != null) {
                        na_2.b(toolbar)
                        missingId = ViewIds.view_pager
                        val pager = ViewBindings.findChildViewById<ViewPager2>(view, missingId)
                        if (pager != null) {
                            return ImagePagerBinding(view as RelativeLayout, imageLeft, imageRight, pager)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * In this screen this override opens AddGarnoToActivity.
     */
    override fun navigateToLoginScreen() {
        startActivity(Intent(this, AddGarnoToActivity::class.java))
    }

    override fun initData(bundle: Bundle?) {
        // The child id may be null when the extra is absent; it is passed on as it is.
        val injuryChildId = intent.getStringExtra("intent_injury_child")
        val model = viewModel
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        // Each preference falls back to "" when prefs is null or the key is missing. Collection
        // runs in viewModelScope and is cancelled when the view model is cleared.
        model.repository.getChildGoals(centreId, userId, token, injuryChildId)
            .flowOn(Dispatchers.IO)
            .onEach { model.onGoalsLoaded(it) }
            .launchIn(model.viewModelScope)
    }

    override fun initObservers() {
        // Each loaded list replaces the whole list and the pages before the arrows and title are
        // refreshed (the screens' result callback, kind 13).
        viewModel.goalStateFlow.asLiveData().observe(this, ResultCallback(13, this))
    }

    override fun initListeners() {
        binding.pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // Every selected page refreshes both arrows and replaces the title with that
                // goal's title.
                override fun onPageSelected(position: Int) {
                    updateNavigationButtons(this@GarnoToActivity)
                }
            }
        )
    }

    /**
     * Sets child_goal as the title after the base class's setup; once a page is selected,
     * updateNavigationButtons replaces it with the current goal's title.
     */
    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.E0 as CustomTextView).setText(StringResources.child_goal)
        (toolbarBinding.X as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding.Z as AppCompatImageButton).setImageResource(DrawableRes.ic_action_add)
        (toolbarBinding.Z as AppCompatImageButton).visibility = View.INVISIBLE
    }
}
