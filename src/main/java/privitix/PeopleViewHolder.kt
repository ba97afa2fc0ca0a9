package privitix

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the children to tag (PeopleAdapter, item_people): a child (avatar, name, check box) or a
 * room's header (its name and, where headers select their room, a check box).
 */
class PeopleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var nameView: TextView
    lateinit var avatarView: ImageView
    lateinit var checkBox: CheckBox
    lateinit var headerView: TextView
    lateinit var headerCheckBox: CheckBox
}
