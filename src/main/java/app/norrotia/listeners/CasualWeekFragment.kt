/*
 * Shows a casual-week date range in a single text view and builds its own view binding with
 * required-view checks. createBinding hands off to inflateBinding, which inflates the layout
 * without attaching it to root and then requires both the text view and the toolbar before
 * building a SingleTextBinding; onInitView later fills that text from the fragment arguments.
 */
package app.norrotia.listeners

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding2.SingleTextBinding
import app.di.LayoutRes
import app.di.ViewIds
import app.ui.BaseFragment
import app.view.ViewProvider
import au.com.dortelio.domain.model.GarnoToModel
import au.com.dortelio.ui.view.CustomTextView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.na_2

class CasualWeekFragment : BaseFragment<SingleTextBinding>() {
    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): SingleTextBinding = inflateBinding(inflater, root)

    private fun inflateBinding(inflater: LayoutInflater, root: ViewGroup?): SingleTextBinding {
        val rootView = inflater.inflate(LayoutRes.fragment_casaul_week, root, false)
        // viewId is reassigned before each lookup, so after a failed lookup it still holds the ID
        // of the view that was missing, and the exception message names that view.
        var viewId = ViewIds.casual_week_tv

        val casualWeekTv: CustomTextView? = ViewBindings.findChildViewById(rootView, viewId)
        if (casualWeekTv != null) {
            viewId = ViewIds.layout_toolbar
            val layoutToolbar: View? = ViewBindings.findChildViewById(rootView, viewId)
            if (layoutToolbar != null) {
                na_2.b(layoutToolbar)
                // The layout root must be a LinearLayout, or this cast throws.
                return SingleTextBinding(rootView as LinearLayout, casualWeekTv)
            }
        }

        val missingId = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     * Without a GarnoToModel under BUNDLE_CASUAL_WEEK the text is left unchanged; startDate
     * "Mon" and endDate "Fri" show "Mon - Fri".
     */
    override fun onInitView() {
        (requireArguments().getParcelable<Parcelable>("BUNDLE_CASUAL_WEEK") as? GarnoToModel)?.let { goal ->
            binding!!.textView.text = "%s - %s".format(goal.startDate, goal.endDate)
        }
    }
}
