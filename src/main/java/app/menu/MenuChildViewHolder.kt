/*
 * Holds the views of one menu child row, looked up once from an ItemMenuBinding and cast to the
 * types that MenuAdapter's child binding uses. Five of the fields come from the nested curriculum
 * binding, cast to DialogBinding; the rest come from the top-level binding. Any of these casts
 * throws ClassCastException if an inflated view has a different type.
 */
package app.menu

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.expandable.BaseViewHolder
import app.binding.DialogBinding
import app.binding2.ItemMenuBinding
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView

public class MenuChildViewHolder(
    public val listener: MenuAdapter,
    binding: ItemMenuBinding,
) : BaseViewHolder(binding.root) {
    public val rowLayout: ConstraintLayout = binding.curriculumRow as ConstraintLayout
    public val divider: View = binding.overlapView
    /**
     * contentLayout, childrenRow, childrenScroll, detailText and selectedIcon all come from the
     * same nested binding, so that layout must keep all five views.
     */
    public val contentLayout: ConstraintLayout = (binding.curriculumBinding as DialogBinding).owner as ConstraintLayout
    public val avatarRow: LinearLayout = binding.infoLayout as LinearLayout
    public val childrenRow: LinearLayout = (binding.curriculumBinding as DialogBinding).data as LinearLayout
    public val childrenScroll: HorizontalScrollView = (binding.curriculumBinding as DialogBinding).host as HorizontalScrollView
    public val avatarImage: ImageView = binding.newIcon as ImageView
    public val circularAvatar: CircularImageView = binding.avatar
    public val checkIcon: ImageView = binding.rootFrame as ImageView
    public val staffIcon: ImageView = binding.detailIcon as ImageView
    public val subtitleText: CustomTextView = binding.ageText
    public val titleText: CustomClickTextView = binding.loyaltyText
    public val detailText: CustomClickTextView = (binding.curriculumBinding as DialogBinding).extra as CustomClickTextView
    public val selectedIcon: AppCompatImageView = (binding.curriculumBinding as DialogBinding).sink as AppCompatImageView
    public val rightText: CustomClickTextView = binding.nameText
    public val arrowIcon: ImageView = binding.medicationIcon as ImageView
}
