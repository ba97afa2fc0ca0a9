package childdetail

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.LayoutRes
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import app.ui.ListAdapter
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.base.BaseActivity

/**
 * The list of a child's parents and guardians in the profile's contact dialog
 * (item_child_detail_parent_contact rows: photo, name, relationship and phone; the phone icon
 * dials the number). kind 1 is this contact list.
 */
class HomeMenuClickListener(
    private val activity: BaseActivity<*>,
    items: List<Any?>,
    private val kind: Int
) : ListAdapter<Any?>() {

    init {
        setItems(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutRes.item_child_detail_parent_contact, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val parent = items[position] as UserModel
        val view = holder.itemView
        view.findViewById<TextView>(ViewIds.item_parent_contact_tv_name)?.text = parent.name
        view.findViewById<TextView>(ViewIds.item_parent_contact_tv_relationship)?.text = parent.relationship
        view.findViewById<TextView>(ViewIds.item_parent_contact_tv_contact)?.text = parent.phone
        view.findViewById<ImageView>(ViewIds.item_parent_contact_imv_photo)?.let {
            AppHelper.loadAvatar(activity, it, parent.id, "parents", false)
        }
        view.findViewById<ImageView>(ViewIds.item_parent_contact_imv)?.apply {
            // Without a phone number there is nothing to dial.
            visibility = if (parent.phone.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener { activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parent.phone))) }
        }
    }
}
