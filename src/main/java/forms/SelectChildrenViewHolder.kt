package forms

import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.ui.view.CustomTextView
import collage.CollageItemBinding

/**
 * One child row of a form's "select children" list (ItemAdapter kind 9): the tick box and the
 * child's name.
 */
class SelectChildrenViewHolder(binding: CollageItemBinding) : RecyclerView.ViewHolder(binding.root as LinearLayout) {
    val checkBox: CheckBox = binding.first as CheckBox
    val nameView: CustomTextView = binding.second as CustomTextView
}
