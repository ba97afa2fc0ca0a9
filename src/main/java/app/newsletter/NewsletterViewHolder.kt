package app.newsletter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A newsletter row (ItemAdapter kind 14): the title, and the icon, avatar and curriculum views
 * that newsletter rows keep hidden. A tap opens the newsletter (ItemClickDispatcher 13).
 */
class NewsletterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var titleView: TextView
    lateinit var iconView: View
    lateinit var avatarView: ImageView
    lateinit var curriculumView: View
}
