/*
 * Shows the add-child-goal screen. inflateBinding checks that the banner container, the toolbar
 * and three edit-text fields all exist in the layout, and fails with the resource name of the
 * first one that is missing. bindToolbarClicks replaces the toolbar title with add_child_goal
 * after the base class's setup.
 */
package au.com.dortelio.ui.garnoto.addgoal

import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import binding.CallAdapter
import com.google.android.gms.internal.ads.na_2
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds

class AddGarnoToActivity : Hilt_AddGarnoToActivity<CallAdapter>() {

    private val viewModel by viewModels<AddGarnoToViewModel>()

    /**
     * The same fixed-order check is used as in the other screens, with missingId advanced before
     * each lookup. The three edit texts are only checked for presence; the binding receives only
     * 13 and the root view.
     */
    override fun inflateBinding(): CallAdapter {
        val view = layoutInflater.inflate(LayoutRes.activity_add_child_goal, null, false)
        // Every required child view must exist; the first missing one is reported by name.
        var missingId = ViewIds.fragment_banner_ads
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, missingId) != null) {
            missingId = ViewIds.layout_toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, missingId)
            if (toolbar != null) {
                na_2.b(toolbar)
                missingId = ViewIds.staff_diary_add_tv_note
                if (ViewBindings.findChildViewById<CustomEditText>(view, missingId) != null) {
                    missingId = ViewIds.staff_diary_add_tv_s
                    if (ViewBindings.findChildViewById<CustomEditText>(view, missingId) != null) {
                        missingId = ViewIds.staff_diary_add_tv_title
                        if (ViewBindings.findChildViewById<CustomEditText>(view, missingId) != null) {
                            // Throws ClassCastException if the layout root is not a LinearLayout.
                            return CallAdapter(13, view as LinearLayout)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.E0 as CustomTextView).setText(StringResources.add_child_goal)
    }
}
