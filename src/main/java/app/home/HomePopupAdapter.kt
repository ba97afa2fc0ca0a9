/*
 * Binds the home popup's expandable list, where header rows are BaseModel groups and child rows
 * are HomePopupModel entries from the MenuItemProvider's items. Headers show only their title,
 * with an arrow that reflects the holder's expanded flag. Each child row finds the nearest group
 * above it and uses that group's title to pick a style. Likes and viewed-by groups show an avatar
 * with the user's name and type. Every other group shows the row's info text as a cup label, with
 * an icon when the text names a known cup.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.di.DrawableRes
import app.di.StringResources
import app.expandable.BaseViewHolder
import app.expandable.ExpandableViewHolder
import app.expandable.MenuItemProvider
import app.expandable.model.ParentListItem
import app.dortelio.helper.AppHelper
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.HomePopupModel
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.na_2

/**
 * The items list mixes headers and rows. The child binder depends on a BaseModel header appearing
 * somewhere before every child row.
 */
class HomePopupAdapter(
    private val context: Context, data: ArrayList<BaseModel>
) : MenuItemProvider(data) {
    /** Told of a row action: (row view, adapter position, action type, e.g. "closebutton"). */
    var clickListener: ((View?, Int, String) -> Unit)? = null

    /**
     * The header's container is hidden and only the title is shown. The trailing (right-side)
     * drawable is ic_expand_less when rootHolder.expanded is true and ic_expand_more otherwise.
     */
    override fun onBindParentViewHolder(viewHolder: ExpandableViewHolder, i: Int, item: ParentListItem) {
        val rootHolder = viewHolder as HomePopupGroupViewHolder
        val parent = item as BaseModel
        rootHolder.container.visibility = View.GONE
        rootHolder.titleView.visibility = View.VISIBLE
        rootHolder.titleView.text = parent.groupTitle
        rootHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (rootHolder.expanded) DrawableRes.ic_expand_less
            else DrawableRes.ic_expand_more
            , 0
        )
    }

    /**
     * The binding root is wrapped as a RelativeLayout, and the container and title are taken from
     * the same binding. If those views have other types, the casts throw ClassCastException when
     * the holder is created.
     */
    override fun onCreateParentViewHolder(viewGroup: ViewGroup): ExpandableViewHolder {
        val rootBinding =
            na_2.i(LayoutInflater.from(viewGroup.context), viewGroup)
        return HomePopupGroupViewHolder(rootBinding.L as RelativeLayout).apply {
            container = rootBinding.Y as LinearLayout
            titleView = rootBinding.Z as CustomTextView
        }
    }

    /**
     * The child holder receives the whole binding and picks out its own views.
     */
    override fun onCreateChildViewHolder(viewGroup: ViewGroup): BaseViewHolder {
        return HomePopupViewHolder(
            na_2.i(
                LayoutInflater.from(viewGroup.context), viewGroup
            )
        )
    }

    /**
     * Here i is the child's position in items, so subList(0, i) covers only earlier entries, and
     * last returns the closest earlier BaseModel. If no such entry exists, last throws
     * NoSuchElementException.
     */
    override fun onBindChildViewHolder(viewHolder: BaseViewHolder, i: Int, item: Any) {
        val rootHolder = viewHolder as HomePopupViewHolder
        val child = item as HomePopupModel
        // The group above the row decides the row style through its group title.
        val previousParent = items.subList(0, i).last { it is BaseModel } as BaseModel
        // The label view is hidden on every child row, whatever its group.
        rootHolder.labelView.visibility = View.GONE
        // Titles are compared with localized strings, so they match only when the group titles
        // come from the same resources. These rows return early, which skips the cup styling
        // below.
        if (previousParent.groupTitle == context.getString(StringResources.title_likes)
            || previousParent.groupTitle == context.getString(StringResources.viewed_by)
        ) {
            rootHolder.llParent.visibility = View.VISIBLE
            rootHolder.cupLabelView.visibility = View.GONE
            rootHolder.cupIconView.visibility = View.GONE
            rootHolder.imgAvatar.visibility = View.VISIBLE
            rootHolder.txtSubTitle.visibility = View.VISIBLE
            rootHolder.txtTitle.text = child.userName
            rootHolder.txtSubTitle.text = child.userType
            AppHelper.loadAvatar(
                context, rootHolder.imgAvatar, child.id, child.userType, false
            )
            return
        }
        // Every branch sets the icon's visibility, so a recycled holder never keeps a stale cup
        // icon. For example, info equal to the cup_fun string shows ic_cup_fun, while unmatched
        // info hides the icon but still shows as the label.
        rootHolder.cupLabelView.visibility = View.VISIBLE
        rootHolder.llParent.visibility = View.GONE
        when (child.info) {
            context.getString(StringResources.cup_mastery) -> {
                rootHolder.cupIconView.visibility = View.VISIBLE
                rootHolder.cupIconView.setImageResource(DrawableRes.ic_cup_mastery)
            }
            context.getString(StringResources.cup_connection) -> {
                rootHolder.cupIconView.visibility = View.VISIBLE
                rootHolder.cupIconView.setImageResource(DrawableRes.ic_cup_connection)
            }
            context.getString(StringResources.cup_safety) -> {
                rootHolder.cupIconView.visibility = View.VISIBLE
                rootHolder.cupIconView.setImageResource(DrawableRes.ic_cup_safety)
            }
            context.getString(StringResources.cup_fun) -> {
                rootHolder.cupIconView.visibility = View.VISIBLE
                rootHolder.cupIconView.setImageResource(DrawableRes.ic_cup_fun)
            }
            context.getString(StringResources.cup_freedom) -> {
                rootHolder.cupIconView.visibility = View.VISIBLE
                rootHolder.cupIconView.setImageResource(DrawableRes.ic_cup_freedom)
            }
            else -> {
                rootHolder.cupIconView.visibility = View.GONE
            }
        }
        rootHolder.cupLabelView.text = child.info
    }
}
