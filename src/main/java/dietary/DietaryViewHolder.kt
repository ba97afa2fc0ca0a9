/*
 * Caches the views of one dietary row from its ItemDietaryBinding, so filling a row needs no view
 * lookups. Allergies and severe conditions each come as a title view plus a value view.
 */
package dietary

import androidx.recyclerview.widget.RecyclerView
import res.databinding.ItemDietaryBinding

/** A child's dietary row (MultiViewAdapter kind 5): name, allergies and severe conditions. */
class DietaryViewHolder(binding: ItemDietaryBinding) : RecyclerView.ViewHolder(binding.root) {
    val avatarView = binding.itemDietaryImvAvatar
    val nameView = binding.itemDietaryTvName
    val allergiesView = binding.itemDietaryTvAllergies
    val allergiesTitleView = binding.itemDietaryTvAllergiesTitle
    val severeView = binding.itemDietaryTvSevere
    val severeTitleView = binding.itemDietaryTvSevereTitle
}
