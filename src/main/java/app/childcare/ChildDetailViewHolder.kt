package app.childcare

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.ui.view.CustomTextView

/**
 * One nappy change of a child (ItemAdapter kind 19, item_child_detail): the time, who changed it and
 * the kind of change; the adapter sets the three labels.
 */
class ChildDetailViewHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
    lateinit var firstLabel: CustomTextView
    lateinit var secondLabel: CustomTextView
    lateinit var thirdLabel: CustomTextView
}
