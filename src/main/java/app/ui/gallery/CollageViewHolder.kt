/*
 * Holds one collage cell's grid media view and card, cast from its binding so the adapter can set
 * them on each bind.
 */
package app.ui.gallery

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.ui.view.thumbmediaview.CustomGridMediaView
import collage.CollageItemBinding
class CollageViewHolder(binding: CollageItemBinding) : RecyclerView.ViewHolder(binding.root as CardView) {
    val mediaView: CustomGridMediaView = binding.mediaView as CustomGridMediaView
    val cardView: CardView = binding.cardView as CardView
}
