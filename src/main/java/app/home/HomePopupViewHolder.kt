/*
 * Holds the views of one child row in the home popup list. Each view is taken from the inflated
 * binding by casting one of its fields to the type the adapter uses.
 */
package app.home

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.expandable.BaseViewHolder
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.na_2

/**
 * All casts run at construction, so a binding whose fields have other types fails as soon as the
 * holder is built.
 */
class HomePopupViewHolder(root: na_2) : BaseViewHolder(root.L as RelativeLayout) {
    val imgAvatar: CircularImageView = root.M as CircularImageView
    val txtTitle: CustomClickTextView = root.C0 as CustomClickTextView
    val txtSubTitle: CustomClickTextView = root.E0 as CustomClickTextView
    val llParent: LinearLayout = root.Y as LinearLayout
    val labelView: CustomTextView = root.Z as CustomTextView
    val cupLabelView: CustomClickTextView = root.D0 as CustomClickTextView
    val cupIconView: ImageView = root.X as ImageView
}
