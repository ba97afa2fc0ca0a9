/*
 * Presents the dietary requirements screen. inflateBinding builds a RecyclerWithHeaderBinding from
 * the activity layout, and initData asks the view model for the list. initListeners attaches two
 * DietaryCallback handlers, one to the view model's uiState2 and one to its uiState. The remaining
 * overrides adjust toolbar and header visibility and configure the recycler view.
 */
package au.com.dortelio.ui.dietaryrequirement

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.z0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.j10
import com.google.android.gms.internal.ads.na_2
import app.binding2.RecyclerWithHeaderBinding
import au.com.dortelio.domain.model.RoomModel
import app.dietary.DietaryCallback
import app.dortelio.helper.AppHelper
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds

class DietaryActivity : Hilt_DietaryActivity<RecyclerWithHeaderBinding>() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    val viewModel by viewModels<DietaryViewModel>()
    var dietaryItems: MutableList<String>? = null
    /** The rooms of the room filter ("All" first). */
    var rooms: List<RoomModel> = emptyList()

    /**
     * Each required child is looked up in turn, and id is reassigned before every lookup. When a
     * child is missing, the exception below names that first missing view; for example, with no
     * layout_spinners child the message carries the layout_spinners resource name. The banner ad
     * container must exist but is not kept in the binding.
     */
    override fun inflateBinding(): RecyclerWithHeaderBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_dietary, null, false)
        var id = ViewIds.dietary_recycler_view
        val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
        if (recyclerView != null) {
            id = ViewIds.fragment_banner_ads
            if (ViewBindings.findChildViewById(view, id) as FragmentContainerView? != null) {
                id = ViewIds.layout_spinners
                val spinnersView = ViewBindings.findChildViewById(view, id) as View?
                if (spinnersView != null) {
                    val spinners = j10.a(spinnersView)
                    id = ViewIds.layout_toolbar
                    val toolbarView = ViewBindings.findChildViewById(view, id) as View?
                    if (toolbarView != null) {
                        na_2.b(toolbarView)
                        return RecyclerWithHeaderBinding(view as LinearLayout, recyclerView, spinners)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData(savedInstance: Bundle?) {
        viewModel.getDietaryList()
    }

    override fun initListeners() {
        z0_2.a(viewModel.uiState2).e(this, DietaryCallback(this, 0))
        z0_2.a(viewModel.uiState).e(this, DietaryCallback(this, 1))
    }

    override fun bindToolbarClicks() {
        // Runs the base toolbar setup first and then overrides it; visibility 4 is View.INVISIBLE,
        // which hides the button but keeps its space in the layout.
        super.bindToolbarClicks()
        (toolbarBinding.Z as AppCompatImageButton).setVisibility(4)
        (toolbarBinding.E0 as CustomTextView).setText(StringResources.title_allergies)
        (toolbarBinding.X as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
    }

    override fun initObservers() {
        (binding.headerBinding.F0 as LinearLayout).setVisibility(0)
        // Visibility 8 is View.GONE, so on phones the second header spinner is removed from the
        // layout and only tablets show it.
        if (!AppHelper.isTablet(this)) (binding.headerBinding.G0 as Spinner).setVisibility(
            8
        )
        AppHelper.setupRecyclerView(
            this, binding.recyclerView,
            true,
            false,
            ColorRes.upload_edt_hint
        )
    }
}
