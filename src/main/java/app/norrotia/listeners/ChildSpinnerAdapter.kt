/*
 * Spinner adapter that shows each UserModel's childFullName, reading from its own items list
 * rather than from ArrayAdapter's storage. getCount returns 0 when items is null, and the closed
 * view and the drop-down rows both go through bindView, which reuses a recycled view's holder
 * through its tag.
 */
package app.norrotia.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.binding.RoomItemBinding
import au.com.dortelio.domain.model.UserModel

class ChildSpinnerAdapter(resId: Int, context: Context, val items: List<UserModel>?) : ArrayAdapter<UserModel>(context, resId) {
    override fun getCount() = items?.size ?: 0
    override fun getView(position: Int, convertView: View?, parent: ViewGroup) = bindView(position, convertView, parent)
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) = bindView(position, convertView, parent)

    fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ChildSpinnerViewHolder
        val view: View

        if (convertView == null) {
            val binding = RoomItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            holder = ChildSpinnerViewHolder()
            holder.textView = binding.textView!!
            view = binding.rootView
            view.tag = holder
        } else {
            holder = convertView.tag as ChildSpinnerViewHolder
            view = convertView
        }

        // Positions are only asked for when getCount is above zero, which implies items is
        // non-null here.
        val model = items!![position].childFullName
        holder.textView.text = model

        return view
    }
}
