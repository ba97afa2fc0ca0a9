/*
 * Binds the menu's expandable list, which is made of group headers and the rows under them; a room
 * supplies its own children as its rows. Parent binding styles a header in one of two ways. A room
 * gets a ratio header with its name, required-staff label, staff avatars, session count and a red
 * or green background; any other model gets a plain titled header. Child binding resets a recycled
 * row and then fills it according to whether the model is a user, a form or a diary entry. When
 * filteredItems has entries, they override which model a header shows. Both bind paths use
 * setScrollWidth to size their avatar strips, and each holder looks up its views once, when it is
 * created.
 */
package app.menu

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.expandable.BaseViewHolder
import expandable.ExpandableItem
import app.expandable.ExpandableViewHolder
import app.expandable.MenuItemProvider
import app.binding2.ItemMenuBinding
import childdetail.ViewClickListener
import app.crash.report.CrashFileSystem
import app.di.ColorRes
import app.di.DimensionIds
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import app.listener.ScrollTouchListener
import app.util.DateFormatUtils
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.domain.model.FormBuilderModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.menu.MenuFragment
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView

/**
 * The activity supplies resources, colors and the inflater; items is handed unchanged to
 * MenuItemProvider.
 */
public class MenuAdapter(
    public val activity: BaseActivity<*>,
    items: List<ExpandableItem>,
    public val fragment: MenuFragment,
) : MenuItemProvider(items) {
    /**
     * When non-empty, this replaces the bound item for headers, indexed by the group's place.
     */
    public var filteredItems: ArrayList<BaseModel> = ArrayList<BaseModel>()

    /**
     * Created once from the activity and reused by both bind methods, for avatar rows and for the
     * default header template.
     */
    public val inflater: LayoutInflater = LayoutInflater.from(activity)

    /** A room (staff menu) lists its children under it. */
    override fun childrenOf(group: ExpandableItem): List<*> =
        if (group is RoomModel) group.child else super.childrenOf(group)

    /**
     * Sizes a horizontal avatar strip so it fits a number of avatars: the width becomes the avatar
     * dimension times totalChildren, so a 40px avatar and 3 children give 120px. A count of zero
     * leaves the width untouched, which is how the header path calls it just to apply the touch
     * rule below.
     */
    public fun setScrollWidth(recyclerView: HorizontalScrollView, totalChildren: Int) {
        val currentActivity: AppCompatActivity = activity
        // toInt() drops the fraction of the dimension before it is multiplied.
        val px: Int = currentActivity.getResources().getDimension(DimensionIds.item_curriculum_avatar_all).toInt()
        if (totalChildren > 0) {
            val params: ViewGroup.LayoutParams = recyclerView.getLayoutParams()
            params.width = px * totalChildren
        }
        // Touches are only handed to the listener when the tablet layout lacks its container view.
        val tabletView: View = LayoutInflater.from(currentActivity).inflate(LayoutRes.layout_tablet, null, false)
        val tabletContainer: View? = ViewBindings.findChildViewById(tabletView, ViewIds.layout_tablet)
        // The cast throws ClassCastException if the root of the tablet layout is not a
        // ConstraintLayout.
        tabletView as ConstraintLayout
        if (tabletContainer == null) {
            recyclerView.setOnTouchListener(ScrollTouchListener(1))
        }
    }

    /**
     * Every conditional view is first set to GONE (8) because holders are recycled, and then the
     * branch for the model's type turns on what it needs. A UserModel fills the title, age and
     * avatar row. A FormBuilderModel shows the content layout with the form name. A DiaryModel
     * shows either the loyalty row or the content layout with staff avatars. Any other type gets
     * only the click listener and the resets.
     */
    public override fun onBindChildViewHolder(holder: BaseViewHolder, position: Int, item: Any) {
        val viewHolder: MenuChildViewHolder = holder as MenuChildViewHolder
        val model: BaseModel = item as BaseModel
        // Set on every bind so a recycled row reports the model it now shows, not the one it
        // showed before.
        viewHolder.itemView.setOnClickListener(ViewClickListener(viewHolder.listener, model, viewHolder, 6))
        // Stays GONE unless an excursion permission matches the signed-in user; the user branch
        // also borrows it as the hidden value for the new-tag icon.
        var selectedVisibility: Int = 8
        viewHolder.avatarRow.setVisibility(8)
        viewHolder.contentLayout.setVisibility(8)
        val selectedIcon: ImageView = viewHolder.selectedIcon
        selectedIcon.setVisibility(8)
        val avatar: CircularImageView = viewHolder.circularAvatar
        val subTitle: CustomTextView = viewHolder.subtitleText
        val overlapView: View = viewHolder.divider
        val curriculumRow: ConstraintLayout = viewHolder.rowLayout
        val navigation: ImageView = viewHolder.arrowIcon
        if (model is UserModel) {
            val userModel: UserModel = model
            val userName: String = userModel.name
            val title: TextView = viewHolder.titleText
            title.setText(userName)
            navigation.setVisibility(8)
            subTitle.setVisibility(0)
            curriculumRow.setVisibility(0)
            avatar.setVisibility(0)
            val checkIcon: ImageView = viewHolder.checkIcon
            var visibility: Int = if (userModel.isChecked) 0 else 8
            checkIcon.setVisibility(visibility)
            // INVISIBLE (4) keeps the divider's space for pending users so rows stay aligned;
            // other users show the divider.
            overlapView.setVisibility(if (userModel.isPending) 4 else 0)
            val staffIcon: ImageView = viewHolder.staffIcon
            visibility = if (userModel.isStaff) 0 else 8
            staffIcon.setVisibility(visibility)
            val ivNew: ImageView = viewHolder.avatarImage
            // Any non-empty newTag shows the new icon.
            visibility = if (userModel.newTag.length != 0) 0 else selectedVisibility
            ivNew.setVisibility(visibility)
            subTitle.setText(DateFormatUtils.formatAge(userModel.dob))
            AppHelper.loadAvatar(activity, avatar, userModel.id, "children", false)
            // Inactive children are struck through unless a parent is signed in.
            if (!userModel.isAttending && !AppHelper.isParentUser()) {
                title.setPaintFlags(title.getPaintFlags() or 0x10)
            } else {
                // Clearing the strike-through bit matters because a recycled title may still carry
                // it from an inactive child.
                title.setPaintFlags(title.getPaintFlags() and 0x10.inv())
            }
        } else {
            val tvStaff: CustomClickTextView = viewHolder.detailText
            // Forms show only the content layout, labelled with the form name, and pass null in
            // place of staff ids.
            if (model is FormBuilderModel) {
                subTitle.setVisibility(8)
                overlapView.setVisibility(8)
                avatar.setVisibility(8)
                curriculumRow.setVisibility(8)
                viewHolder.contentLayout.setVisibility(0)
                navigation.setVisibility(8)
                val formBuilderModel: FormBuilderModel = model
                AppHelper.bindAvatars(activity, inflater, tvStaff, viewHolder.childrenRow, formBuilderModel.formName, null)
            } else {
                if (model is DiaryModel) {
                    subTitle.setVisibility(8)
                    overlapView.setVisibility(8)
                    avatar.setVisibility(8)
                    val diaryModel: DiaryModel = model
                    // Only an entry that both has a document and is a loyalty entry uses the
                    // right-hand text; the main row goes INVISIBLE rather than GONE, so it still
                    // takes up space.
                    if (diaryModel.hasDocument && diaryModel.isLoyalty) {
                        navigation.setVisibility(8)
                        val loyaltyText: CustomClickTextView = viewHolder.rightText
                        loyaltyText.setText(diaryModel.getDisplayTitle(activity))
                        curriculumRow.setVisibility(4)
                        viewHolder.avatarRow.setVisibility(0)
                    } else {
                        curriculumRow.setVisibility(8)
                        viewHolder.contentLayout.setVisibility(0)
                        val list: List<String>? = diaryModel.staffIds
                        // With more than three staff, the strip is sized for three avatars so the
                        // rest scroll; with three or fewer, this branch leaves its width as it is.
                        if (list != null && list.size > 3) {
                            setScrollWidth(viewHolder.childrenScroll, 3)
                        }
                        navigation.setVisibility(8)
                        // Shows the selected icon when the signed-in user has given permission.
                        if (diaryModel.isExcursion) {
                            val parentPermission: List<DiaryModel>? = diaryModel.parentPermission
                            if (parentPermission != null && (!parentPermission.isEmpty())) {
                                // The signed-in user's id is read from the shared preferences key
                                // pref_user_id, but only when the preferences exist.
                                val prefs: SharedPreferences? = AppHelper.prefs
                                var parentId: String = ""
                                if (prefs != null) {
                                    val storedId: String? = prefs.getString("pref_user_id", "")
                                    if (storedId != null) {
                                        parentId = storedId
                                    }
                                }
                                // Stops at the first permission whose parentId equals that id, so
                                // duplicate permissions change nothing.
                                for (permission: DiaryModel in parentPermission) {
                                    if (permission.parentId == parentId) {
                                        selectedVisibility = 0
                                        break
                                    }
                                }
                            }
                        }
                        selectedIcon.setVisibility(selectedVisibility)
                        // Binds the entry's display title together with all of its staff ids.
                        AppHelper.bindAvatars(activity, inflater, tvStaff, viewHolder.childrenRow, diaryModel.getDisplayTitle(activity), diaryModel.staffIds)
                    }
                }
            }
        }
    }

    /**
     * If filteredItems is non-empty, it must hold every group, or get() throws
     * IndexOutOfBoundsException.
     */
    public override fun onBindParentViewHolder(
        holder: ExpandableViewHolder,
        position: Int,
        item: ExpandableItem,
    ) {
        // The cast expects a MenuHeaderViewHolder, so only holders from onCreateParentViewHolder
        // can be bound here.
        val viewHolder: MenuHeaderViewHolder = holder as MenuHeaderViewHolder
        var partItem: BaseModel = item as BaseModel
        if (filteredItems.size > 0) {
            partItem = filteredItems.get(position)
        }
        // A RoomModel gets the ratio header. Every other model gets the plain header, whose
        // styling undoes anything a recycled room header left behind.
        val ratioHeader: Boolean = partItem is RoomModel
        val btnCollapse: CustomImageButton = viewHolder.collapseButton
        val headerText: TextView = viewHolder.headerText
        val ratioChild: CustomTextView = viewHolder.ratioChildText
        val currentActivity: Context = activity
        val horizontalScrollView: HorizontalScrollView = viewHolder.ratioHsStaffScroll
        if (ratioHeader) {
            horizontalScrollView.setVisibility(0)
            ratioChild.setVisibility(0)
            val roomItem: RoomModel = partItem as RoomModel
            headerText.setText(roomItem.roomName)
            headerText.setTextColor(currentActivity.getColor(ColorRes.white))
            // Shows the required-staff label followed by the room's staffRatio; for example, a
            // ratio of 3 gives the reqd string, a colon and 3.
            viewHolder.staffReqText.setText("${currentActivity.getString(StringResources.reqd)}: ${roomItem.staffRatio}")
            btnCollapse.setImageTintList(ColorStateList.valueOf(currentActivity.getColor(ColorRes.white)))
            val staffRatio: List<UserModel> = roomItem.staffMembers
            val sessionNumber: Int = roomItem.sessionNumber
            // With no staff members, the avatar row is cleared and only the session number shows.
            // Otherwise the members' userIds go to bindAvatars, with the session number as the
            // text.
            if (staffRatio.isEmpty()) {
                viewHolder.ratioHlStaffLayout.removeAllViews()
                ratioChild.setText(sessionNumber.toString())
            } else {
                val staffIds: ArrayList<String> = ArrayList<String>()
                for (user: UserModel in staffRatio) {
                    staffIds.add(user.userId)
                }
                // Zero leaves the strip's width alone, so this call only applies the
                // touch-listener rule.
                setScrollWidth(horizontalScrollView, 0)
                val sessionRatio: String = sessionNumber.toString()
                AppHelper.bindAvatars(activity, inflater, ratioChild, viewHolder.ratioHlStaffLayout, sessionRatio, staffIds)
            }
            // Red marks an inactive room that still has sessions, for example active false with
            // sessionNumber 2. An active room, or one with sessionNumber 0, is green.
            if (!roomItem.active && sessionNumber != 0) {
                ratioChild.setBackgroundResource(DrawableRes.menu_ratio_bg_red)
                viewHolder.itemView.setBackgroundColor(currentActivity.getColor(ColorRes.ratio_red))
            } else {
                ratioChild.setBackgroundResource(DrawableRes.menu_ratio_bg_green)
                viewHolder.itemView.setBackgroundColor(currentActivity.getColor(ColorRes.ratio_green))
            }
        } else {
            horizontalScrollView.setVisibility(8)
            ratioChild.setVisibility(8)
            // A fresh default header is inflated only to copy its background and title colors,
            // which restores the look a recycled room header overwrote.
            val defaultHeader: View = inflater.inflate(LayoutRes.item_menu_header, null, false)
            viewHolder.itemView.setBackground(defaultHeader.getBackground())
            val defaultTitle: TextView? = ViewBindings.findChildViewById(defaultHeader, ViewIds.item_menu_tv_header) as TextView?
            if (defaultTitle != null) {
                headerText.setTextColor(defaultTitle.getTextColors())
            }
            val groupTitle: String = partItem.groupTitle
            var headerTitle: String = groupTitle
            // An empty groupTitle falls back to itemId() read as a string resource id.
            if (groupTitle.length == 0) {
                headerTitle = currentActivity.getString(partItem.itemId().toInt())
            }
            headerText.setText(headerTitle)
            btnCollapse.setImageTintList(ColorStateList.valueOf(currentActivity.getColor(ColorRes.colorPrimary)))
        }
        // Set last so both header kinds show the arrow for the holder's current state; the down
        // arrow means expanded.
        btnCollapse.setImageResource(if (viewHolder.isExpanded) DrawableRes.ic_arrow_down else DrawableRes.ic_menu_arrow_right)
    }

    public override fun onCreateChildViewHolder(childViewGroup: ViewGroup): BaseViewHolder {
        // The adapter is passed to the holder so the click listener set during child binding can
        // reach it.
        val binding: ItemMenuBinding = ItemMenuBinding.inflate(LayoutInflater.from(childViewGroup.getContext()), childViewGroup)
        return MenuChildViewHolder(this, binding)
    }

    /**
     * Looks up six required views in a fixed order. viewId always holds the id being looked up, so
     * when a view is missing, the exception names that first missing view rather than a later one.
     */
    public override fun onCreateParentViewHolder(parentViewGroup: ViewGroup): ExpandableViewHolder {
        val view: View = LayoutInflater.from(parentViewGroup.getContext()).inflate(LayoutRes.item_menu_header, parentViewGroup, false)
        var viewId: Int = ViewIds.item_menu_btn_collapse
        val itemMenuBtnCollapse: CustomImageButton? = ViewBindings.findChildViewById(view, viewId) as CustomImageButton?
        if (itemMenuBtnCollapse != null) {
            viewId = ViewIds.item_menu_header_ratio_hl_staff
            val itemMenuHeaderRatioHlStaff: LinearLayout? = ViewBindings.findChildViewById(view, viewId) as LinearLayout?
            if (itemMenuHeaderRatioHlStaff != null) {
                viewId = ViewIds.item_menu_header_ratio_hs_staff
                val itemMenuHeaderRatioHsStaff: HorizontalScrollView? = ViewBindings.findChildViewById(view, viewId) as HorizontalScrollView?
                if (itemMenuHeaderRatioHsStaff != null) {
                    viewId = ViewIds.item_menu_tv_header
                    val itemMenuTvHeader: CustomTextView? = ViewBindings.findChildViewById(view, viewId) as CustomTextView?
                    if (itemMenuTvHeader != null) {
                        viewId = ViewIds.item_menu_tv_ratio_child
                        val itemMenuTvRatioChild: CustomTextView? = ViewBindings.findChildViewById(view, viewId) as CustomTextView?
                        if (itemMenuTvRatioChild != null) {
                            viewId = ViewIds.item_menu_tv_staff_req
                            val itemMenuTvStaffReq: CustomTextView? = ViewBindings.findChildViewById(view, viewId) as CustomTextView?
                            if (itemMenuTvStaffReq != null) {
                                // The found views are handed to CrashFileSystem, which
                                // MenuHeaderViewHolder then reads back into typed fields.
                                val binding: CrashFileSystem = CrashFileSystem(view as ConstraintLayout, itemMenuBtnCollapse, itemMenuHeaderRatioHlStaff, itemMenuHeaderRatioHsStaff, itemMenuTvHeader, itemMenuTvRatioChild, itemMenuTvStaffReq, 9)
                                return MenuHeaderViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its resource name for the message.
        val missingId: String = view.getResources().getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
