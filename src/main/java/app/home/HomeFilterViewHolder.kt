package app.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.ui.view.CustomClickTextView

/**
 * A row of the timeline's filter popup (app.feedback.MultiTypeAdapter kind 4, item_popup_home_filter):
 * a room or filter name; a tap picks it, a long press offers to make it the default.
 */
class HomeFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var textView: CustomClickTextView
}
