package app.home

import android.view.View
import android.widget.LinearLayout
import app.expandable.ExpandableViewHolder
import au.com.dortelio.ui.view.CustomTextView

/**
 * Group row holder of the post info popup (HomePopupAdapter). It uses the child rows' layout, so
 * the adapter sets container (the child part, hidden on a group row) and titleView after building it.
 */
class HomePopupGroupViewHolder(view: View) : ExpandableViewHolder(view) {
    lateinit var container: LinearLayout
    lateinit var titleView: CustomTextView
}
