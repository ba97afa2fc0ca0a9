/*
 * Supplies spinner rows for a nullable list of rooms, with the closed spinner view and the
 * drop-down rows both built by getRowView. The isEnabled flag tells them apart: drop-down rows get
 * a white background and colorPrimary text, and the closed view a transparent background and white
 * text, unless textColor has been set. Row views are reused through a RoomViewHolder kept in the
 * view's tag.
 */
package privitix

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.di.ColorRes
import au.com.dortelio.domain.model.RoomModel
import java.util.ArrayList
import app.binding.RoomItemBinding
class RoomSpinnerAdapter(
    resource: Int,
    private val context: Context,
    private val rooms: ArrayList<RoomModel>?
) : ArrayAdapter<RoomModel>(context, resource) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Color resource id; any value above 0 overrides both default text colors, and 0 keeps them.
     */
    var textColor = 0

    override fun getDropDownView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {
        return getRowView(position, convertView, parent, true)
    }

    private fun getRowView(
        position: Int, convertView: View?, parent: ViewGroup,
        isEnabled: Boolean
    ): View {
        lateinit var view: View
        val holder: RoomViewHolder
        if (convertView == null) {
            val binding = RoomItemBinding.inflate(inflater, parent)
            holder = RoomViewHolder().apply {
                // Throws if the inflated binding's textView is null.
                textView = binding.textView!!
            }
            view = binding.root
            // Stores the holder in the tag so a recycled convertView can be rebound without
            // another lookup.
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as RoomViewHolder
        }
        val tv = holder.textView
        tv.setBackgroundColor(if (isEnabled) Color.WHITE else Color.TRANSPARENT)
        if (textColor > 0) {
            tv.setTextColor(context.getColor(textColor))
        } else {
            tv.setTextColor(
                context.getColor(
                    if (isEnabled) ColorRes.colorPrimary
                    else ColorRes.white
                )
            )
        }
        // getCount returns 0 when rooms is null, so this !! is only reached with a non-null list.
        tv.text = rooms!![position].roomName
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getRowView(position, convertView, parent, false)
    }

    override fun getCount(): Int = rooms?.size ?: 0

}
