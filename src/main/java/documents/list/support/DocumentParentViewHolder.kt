/*
 * Parent row holder over the same na_2 binding type as child rows, keeping its header layout and
 * title. setExpanded redraws the title's end arrow, showing expand-less when isOpen is set and
 * expand-more otherwise.
 */
package documents.list.support

import app.expandable.ExpandableViewHolder
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.DrawableRes
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.na_2

class DocumentParentViewHolder(
    binding: na_2,
) : ExpandableViewHolder(binding.L as RelativeLayout) {
    val headerLayout: ConstraintLayout = binding.M as ConstraintLayout
    val titleView: CustomTextView = binding.E0 as CustomTextView
    override fun setExpanded(expanded: Boolean) {
        // The arrow follows the holder's stored state
        val icon =
            if (isOpen) DrawableRes.ic_expand_less else DrawableRes.ic_expand_more
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
    }
}
