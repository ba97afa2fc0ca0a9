/*
 * Holds a menu group header's views, read from a CrashFileSystem whose generic fields carry the
 * header layout's views, and switches the collapse button's icon when the expanded state changes.
 */
package app.menu

import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.expandable.ExpandableViewHolder
import app.crash.report.CrashFileSystem
import app.di.DrawableRes
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView

public class MenuHeaderViewHolder(
    binding: CrashFileSystem,
) : ExpandableViewHolder(binding.payload as ConstraintLayout) {
    /**
     * Each field casts one CrashFileSystem field to its view type, so the pairing must match what
     * MenuAdapter puts into it.
     */
    public val headerText: CustomTextView = binding.priorityDir as CustomTextView
    public val ratioChildText: CustomTextView = binding.nativeDir as CustomTextView
    public val staffReqText: CustomTextView = binding.pendingFlag as CustomTextView
    public val collapseButton: CustomImageButton = binding.primaryDir as CustomImageButton
    public val ratioHlStaffLayout: LinearLayout = binding.reportDir as LinearLayout
    public val ratioHsStaffScroll: HorizontalScrollView = binding.sessionDir as HorizontalScrollView

    public override fun setArrowExpanded(isExpanded: Boolean) {
        collapseButton.setImageResource(if (isExpanded) DrawableRes.ic_menu_arrow_right else DrawableRes.ic_arrow_down)
    }
}
