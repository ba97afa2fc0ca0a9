/*
 * Shows a child's medication records as swipeable pages, one record per page, with side arrows and
 * a dot indicator. The activity checks its layout, then asks the view model to load records for
 * the child id passed in the intent. Each state that carries a list rebuilds the pager adapter and
 * reattaches the indicator. updateButtonVisibility compares the pager's current position with the
 * loaded list to set the toolbar send button, the completed label and the arrows, and it runs
 * after every load and on every page change.
 */
package au.com.dortelio.ui.medicationdetail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import androidx.viewpager2.widget.ViewPager2
import au.com.dortelio.domain.model.MedicationModel
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.na_2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.PagerImageLayout
import app.medication.MedicationDetailFragment
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import app.dortelio.helper.AppHelper
import childdetail.DetailPagerAdapter
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.ui.click.UiUtils

@AndroidEntryPoint
class MedicationDetailActivity :
    Hilt_MedicationDetailActivity<PagerImageLayout>() {
    /**
     * Replaced with a new adapter on every list state, so the pager restarts from its first page
     * after each reload.
     */
    lateinit var adapter: DetailPagerAdapter
    private val viewModel: MedicationDetailViewModel by viewModels()
    /**
     * Assigned only inside the state observer; updateButtonVisibility reads it, so calling that
     * method before the first list arrives throws an uninitialized-property exception.
     */
    lateinit var medications: List<MedicationModel>

    /**
     * Inflates without a parent and checks each required child. The banner container and the
     * toolbar must exist but are not kept in the returned binding.
     */
    override fun inflateBinding(): PagerImageLayout {
        val view = layoutInflater.inflate(LayoutRes.activity_medication_detail, null, false)
        // Each required child is looked up in turn; the last id tried names the missing view.
        var id = ViewIds.fragment_banner_ads
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, id) != null) {
            id = ViewIds.imv_left
            val imvLeft: ImageView? = ViewBindings.findChildViewById(view, id)
            if (imvLeft != null) {
                id = ViewIds.imv_right
                val imvRight: ImageView? = ViewBindings.findChildViewById(view, id)
                if (imvRight != null) {
                    id = ViewIds.layout_toolbar
                    val toolbar: View? = ViewBindings.findChildViewById(view, id)
                    if (toolbar != null) {
                        na_2.b(toolbar)
                        id = ViewIds.tv_empty
                        val emptyState: CustomTextView? = ViewBindings.findChildViewById(view, id)
                        if (emptyState != null) {
                            id = ViewIds.view_pager_indicator
                            val viewPagerIndicator: DotsIndicator? = ViewBindings.findChildViewById(view, id)
                            if (viewPagerIndicator != null) {
                                id = ViewIds.viewpager
                                val viewPager: ViewPager2? = ViewBindings.findChildViewById(view, id)
                                if (viewPager != null) {
                                    // The layout root must be a RelativeLayout, or this cast
                                    // throws.
                                    return PagerImageLayout(
                                        view as RelativeLayout,
                                        imvLeft,
                                        imvRight,
                                        emptyState,
                                        viewPagerIndicator,
                                        viewPager
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, so if imv_right is absent the message names
        // imv_right rather than an earlier view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Opened from a push (extra true), back starts the main activity instead of the default
     * handling; a missing extra counts as false.
     */
    override fun runWithCallback(source: OnBackPressedCallback) {
        if (intent.getBooleanExtra("intent_open_from_push", false))
            AppHelper.startMainActivity(this)
        else super.runWithCallback(source)
    }

    /**
     * Goes through the back dispatcher rather than finishing directly, so any enabled back
     * callbacks receive the event.
     */
    override fun hideKeyboardAndFinish() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Without the child extra nothing is requested, and the view model's state stays at its
     * initial loading value.
     */
    override fun initData(bundle: Bundle?) {
        UiUtils.setAdjustResize(this)
        intent.getStringExtra("intent_injury_child")?.let {
            viewModel.loadMedications(it)
        }
    }

    override fun initListeners() {
        // States whose extra is not a list, such as the initial loading state, are skipped; each
        // list state replaces the records, adapter and indicator binding.
        viewModel.state.asLiveData().observe(this) { state ->
            @Suppress("UNCHECKED_CAST")
            val items = state.extra as? List<MedicationModel> ?: return@observe
            medications = items
            adapter = DetailPagerAdapter(supportFragmentManager, lifecycle, medications)
            getBinding().viewPager.adapter = adapter
            getBinding().viewPagerIndicator.attachTo(getBinding().viewPager)
            updateButtonVisibility()
        }
    }

    fun updateButtonVisibility() {
        val position = getBinding().viewPager.currentItem
        // The position is taken to be inside the list; an empty list gives null instead of
        // indexing.
        val medication = if (medications.isEmpty()) null else medications[position]

        // With no record, only the completed label is hidden, and the send button keeps whatever
        // visibility it had.
        if (medication == null) {
            getToolbarBinding().tvCompleted.visibility = View.GONE
        } else if (medication.isCompleted) {
            getToolbarBinding().btnSend.visibility = View.GONE
            getToolbarBinding().tvCompleted.visibility = View.VISIBLE
        } else {
            getToolbarBinding().tvCompleted.visibility = View.GONE
            // A missing preference counts as empty. For example, a user type of "" or "Parent"
            // (case ignored) on an incomplete record that already has a parent signature hides
            // send; any other user type sees send on every incomplete record.
            val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
            if ((userType.isEmpty() || userType.equals("parent", true)) &&
                medication.parentSignature.isNotEmpty()) {
                getToolbarBinding().btnSend.visibility = View.GONE
            } else {
                getToolbarBinding().btnSend.visibility = View.VISIBLE
            }
        }

        // Edge pages hide the outward arrow and show the other. Both arrows are visible on middle
        // pages; a single page hides both.
        if (medications.size == 1) {
            getBinding().imvLeft.visibility = View.INVISIBLE
            getBinding().imvRight.visibility = View.INVISIBLE
        } else if (position == medications.size - 1) {
            getBinding().imvRight.visibility = View.INVISIBLE
            getBinding().imvLeft.visibility = View.VISIBLE
        } else if (position == 0) {
            getBinding().imvLeft.visibility = View.INVISIBLE
            getBinding().imvRight.visibility = View.VISIBLE
        } else {
            getBinding().imvRight.visibility = View.VISIBLE
            getBinding().imvLeft.visibility = View.VISIBLE
        }
    }

    /**
     * A page whose fragment has not been created gives null, and then nothing is called.
     */
    override fun navigateToLoginScreen() {
        // Pages of the pager are tagged "f" followed by their position.
        val fragment = supportFragmentManager
            .findFragmentByTag("f${getBinding().viewPager.currentItem}") as MedicationDetailFragment?
        fragment?.onTitleChanged(null)
    }

    override fun initObservers() {
        getToolbarBinding().btnSend.setImageResource(DrawableRes.ic_action_send)
        getToolbarBinding().btnBack.setImageResource(DrawableRes.ic_action_back)
        getToolbarBinding().tvTitle.setText(StringResources.medication_records)
        // Keeps two pages on each side of the current one alive.
        getBinding().viewPager.offscreenPageLimit = 2
        getBinding().viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // Fires on a swipe and also when a new adapter is set, so the buttons follow the
                // page shown.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateButtonVisibility()
                }
            })
    }
}
