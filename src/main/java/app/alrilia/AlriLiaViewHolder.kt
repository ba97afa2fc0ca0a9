package app.alrilia

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.ui.view.CustomClickTextView

/**
 * One helpful website (ItemAdapter kind 18, item_helpful_website): its title and description; the
 * adapter sets the views and the row's click (ItemClickDispatcher 25).
 */
class AlriLiaViewHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
    lateinit var descriptionView: CustomClickTextView
    lateinit var titleView: CustomClickTextView
}
