package app.collage

import android.widget.CompoundButton
import au.com.dortelio.domain.model.MediaModel
import roster.MultiViewAdapter

/**
 * A collage picture's check box (MultiViewAdapter's collage rows): the picture is selected or not,
 * and the screen (the adapter's listener) is told with the check box as the view.
 */
class CollageCheckListener(
    private val adapter: MultiViewAdapter,
    private val holder: ProductItemViewHolder,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val position = holder.bindingAdapterPosition
        if (position < 0) return
        val item = adapter.items[position] as MediaModel
        item.highlighted = isChecked
        adapter.listener?.onItemClick(item, button, position)
    }
}
