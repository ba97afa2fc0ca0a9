/*
 * Binds grouped rows of an expandable list in one of two modes, fixed by which public constructor
 * is used. The document constructor pairs mode 0 with the activity as source and a Calendar set to
 * today's midnight. The checklist constructor pairs mode 1 with a date string and a yyyy-MM-dd
 * HH:mm parser. The create methods build holders for each mode. The bind methods cast holder,
 * item, source and dateHelper back to the types their mode expects, so a holder from one mode
 * reaching the other mode's bind fails with a class cast. Row taps go to listener objects built
 * from this adapter and the tapped model.
 */
package documents.list.support

import app.expandable.BaseViewHolder
import app.expandable.ExpandableViewHolder
import app.expandable.MenuItemProvider
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.board.ItemClickDispatcher
import app.checklist.ExpandableHeaderViewHolder
import app.checklist.ItemViewHolder
import app.crash.report.CrashFileSystem
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.cybevik.MultiClickListener
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.CheckListModel
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.documents.list.DocumentActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.na_2
import app.ui.ItemClickListener
import app.dortelio.helper.AppHelper as MainActivityPreferences
import app.util.DateFormatUtils
import expandable.ExpandableItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Mode 0 lists document settings for DocumentActivity, mode 1 lists checklist items of a date
class DocumentAdapter private constructor(
    val mode: Int,
    val callbacks: ItemClickListener,
    val source: Any,
    val dateHelper: Any,
    list: ArrayList<BaseModel>?,
) : MenuItemProvider(list) {
    /**
     * Checklist mode: the date is later joined with each item's due time and parsed by the
     * formatter, so it must be in yyyy-MM-dd form for the overdue check to work.
     */
    constructor(
        onClickListener: ItemClickListener,
        groupList: ArrayList<BaseModel>?,
        date: String,
    ) : this(
        mode = 1,
        callbacks = onClickListener,
        source = date,
        dateHelper = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US),
        list = groupList,
    )

    /**
     * Document mode: the activity serves both as the click callbacks and as the context for
     * strings, colours and inflation.
     */
    constructor(
        act: DocumentActivity,
        groupList: ArrayList<BaseModel>?,
    ) : this(
        mode = 0,
        callbacks = act,
        source = act,
        dateHelper =
            Calendar.getInstance().apply {
                // Truncated to midnight once, at construction; the red expiry check compares
                // against this fixed instant for the adapter's whole life.
                time = Date()
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            },
        list = groupList,
    )

    override fun onBindChildViewHolder(
        holder: BaseViewHolder,
        childPosition: Int,
        child: Any,
    ) {
        when (mode) {
            0 -> {
                // Both casts rely on mode 0 holders coming from onCreateChildViewHolder and on
                // children being SettingModel items.
                val documentHolder = holder as DocumentChildViewHolder
                val setting = child as SettingModel
                documentHolder.placeholderView.visibility = View.GONE
                documentHolder.nameView.text = setting.title
                val expiryDateView = documentHolder.expiryDateView
                val dueDateView = documentHolder.dueDateView
                val expiryDate = setting.expiryDate
                // Without an expiry date both date views are hidden; with one, exactly one of them
                // shows the same text.
                if (expiryDate != null) {
                    val activity = source as BaseActivity<*>
                    val expiryText =
                        String.format(
                            "%s : %s",
                            activity.getString(StringResources.due_to_expiries),
                            DateFormatUtils.format(expiryDate, "MMM dd, yyyy"),
                        )
                    // Tablet layouts show the date in a different view
                    val tabletRoot =
                        LayoutInflater.from(activity).inflate(LayoutRes.layout_tablet, null, false)
                    // A fresh copy of layout_tablet is inflated on each bind to test whether it
                    // contains the layout_tablet view id; when it does, the text goes to
                    // dueDateView, otherwise to expiryDateView.
                    val tabletLayout = ViewBindings.findChildViewById<View>(tabletRoot, ViewIds.layout_tablet)
                    tabletRoot as ConstraintLayout
                    if (tabletLayout != null) {
                        dueDateView.text = expiryText
                        dueDateView.visibility = View.VISIBLE
                        expiryDateView.visibility = View.GONE
                    } else {
                        expiryDateView.text = expiryText
                        dueDateView.visibility = View.GONE
                        expiryDateView.visibility = View.VISIBLE
                    }
                    // The date turns red when the expiry falls before the midnight captured in the
                    // constructor. For example, an expiry at 23:00 on the previous day is red,
                    // while one at 08:00 today keeps the normal list colour. Both views get the
                    // colour, whether hidden or not.
                    val textColor =
                        if (expiryDate.time <
                            (dateHelper as Calendar).timeInMillis
                        ) {
                            activity.getColor(ColorRes.red)
                        } else {
                            activity.getColor(ColorRes.item_list_content)
                        }
                    dueDateView.setTextColor(textColor)
                    expiryDateView.setTextColor(textColor)
                } else {
                    dueDateView.visibility = View.GONE
                    expiryDateView.visibility = View.GONE
                }
                val notes = setting.notes
                val notesEmpty = notes.length == 0
                val summary = setting.summary
                val noteView = documentHolder.noteView
                // Summary wins over notes: summary "A" with notes "B" shows A, an empty summary
                // with notes "B" shows B, and both empty hides the view.
                if (notesEmpty && summary.length == 0) {
                    noteView.visibility = View.GONE
                } else {
                    noteView.visibility = View.VISIBLE
                    noteView.text = if (summary.length != 0) summary else notes
                }
                // Reads the signed-in user id from shared preferences, using an empty string when
                // the preferences object is null.
                val userId =
                    MainActivityPreferences.prefs
                        ?.getString("pref_user_id", "") ?: ""
                val track = setting.track
                // The user counts as attending if any entry in the setting's track has that id;
                // the cast fails if track holds anything other than UserModel.
                val attending =
                    track
                        .filter {
                            (it as UserModel).id == userId
                        }.isNotEmpty()
                documentHolder.attendingIcon.setVisibility(
                    if (attending) View.VISIBLE else View.GONE,
                )
                val itemView = documentHolder.itemView
                // Replaces any earlier listener on a recycled row, so a tap always carries the
                // setting bound last.
                itemView.setOnClickListener(
                    ItemClickDispatcher(12, this, setting),
                )
                return
            }
            else -> {
                // Mode 1 children are CheckListModel items shown in holders built by the mode 1
                // branch of onCreateChildViewHolder.
                val itemHolder = holder as ItemViewHolder
                val checkList = child as CheckListModel
                itemHolder.actionText.text = checkList.listType
                // Only the exact status text SignedOff counts as signed off; any other value,
                // including a different letter case, does not.
                val signedOff = checkList.status == "SignedOff"
                val iconView = itemHolder.iconView
                val signOffText =
                    if (signedOff) {
                        iconView.visibility = View.VISIBLE
                        val signOff = checkList.signOff
                        // Only the first sign-off entry is shown, as the staff name above the time
                        // in parentheses. A null dateAdded is formatted as the text null, and an
                        // empty sign-off list gives an empty string.
                        if (signOff.isNotEmpty()) {
                            String.format(
                                Locale.US,
                                "%s\n(%s)",
                                signOff[0].staffName,
                                signOff[0].dateAdded?.let {
                                    DateFormatUtils.format(it, "hh:mma")
                                },
                            )
                        } else {
                            ""
                        }
                    } else {
                        iconView.visibility = View.GONE
                        ""
                    }
                val due = checkList.due
                val hasDue = due.length != 0
                // The icon is hidden first so a recycled row never keeps an overdue icon from a
                // previous item; it only turns visible further down.
                itemHolder.arrowIcon.setVisibility(View.GONE)
                val label = itemHolder.label
                if (hasDue) {
                    label.visibility = View.VISIBLE
                    label.text = String.format("Due by %s", due)
                    // The overdue icon can only show for items that are not signed off.
                    if (!signedOff) {
                        var overdueVisibility = View.GONE
                        try {
                            // The adapter's date and the due time are joined with a space and
                            // parsed; for example, a due time of 14:30 becomes "<date> 14:30". A
                            // result earlier than the current time marks the item overdue.
                            val dueDate =
                                (dateHelper as SimpleDateFormat).parse(
                                    String.format("%s %s", source as String, due),
                                )
                            if (dueDate.time < System.currentTimeMillis()) {
                                overdueVisibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                            // An unreadable due time leaves the icon hidden
                        }
                        itemHolder.arrowIcon.setVisibility(overdueVisibility)
                    }
                } else {
                    label.visibility = View.GONE
                }
                // The text is empty when the item is not signed off, so recycled rows drop an
                // earlier sign-off line.
                itemHolder.editAction.text = signOffText
                val contentLayout = itemHolder.contentLayout
                // Tap handling goes to MultiClickListener with this adapter and the checklist
                // item.
                contentLayout.setOnClickListener(
                    MultiClickListener(8, this, checkList),
                )
            }
        }
    }

    /**
     * Shows the group's title with an end arrow picked from the holder's isOpen state at bind
     * time; parents must be BaseModel items.
     */
    override fun onBindParentViewHolder(
        holder: ExpandableViewHolder,
        groupPosition: Int,
        parent: ExpandableItem,
    ) {
        when (mode) {
            0 -> {
                val documentHolder = holder as DocumentParentViewHolder
                // Document headers keep only the title; the extra header layout is always hidden.
                documentHolder.headerLayout.visibility = View.GONE
                val title = (parent as BaseModel).groupTitle
                val titleView = documentHolder.titleView
                titleView.text = title
                val icon =
                    if (documentHolder.isOpen) DrawableRes.ic_expand_less else DrawableRes.ic_expand_more
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
            }
            else -> {
                val headerHolder = holder as ExpandableHeaderViewHolder
                val title = (parent as BaseModel).groupTitle
                val headerText = headerHolder.headerText
                headerText.text = title
                val icon =
                    if (headerHolder.isOpen) {
                        DrawableRes.ic_expand_less
                    } else {
                        DrawableRes.ic_expand_more
                    }
                headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
            }
        }
    }

    /**
     * Mode 0 builds its child from the same na_2 binding type used for parent rows. Mode 1
     * inflates through CrashFileSystem and assigns each ItemViewHolder view field by hand, and the
     * bind step reads all of these fields.
     */
    override fun onCreateChildViewHolder(childViewGroup: ViewGroup): BaseViewHolder {
        when (mode) {
            0 -> {
                val binding = na_2.h(LayoutInflater.from(childViewGroup.context), childViewGroup)
                val documentHolder = DocumentChildViewHolder(binding)
                return documentHolder
            }
            else -> {
                val binding = CrashFileSystem.inflate(LayoutInflater.from(childViewGroup.context), childViewGroup)
                val itemHolder = ItemViewHolder(binding.root as LinearLayout)
                itemHolder.contentLayout = binding.itemChecklistLl as LinearLayout
                itemHolder.actionText = binding.titleView as CustomClickTextView
                itemHolder.iconView = binding.signOffIcon as ImageView
                itemHolder.editAction = binding.signOffView as CustomClickTextView
                itemHolder.label = binding.dueView as CustomTextView
                itemHolder.arrowIcon = binding.overdueIcon as ImageView
                return itemHolder
            }
        }
    }

    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup): ExpandableViewHolder {
        when (mode) {
            0 -> {
                val binding = na_2.h(LayoutInflater.from(parentViewGroup.context), parentViewGroup)
                val documentHolder = DocumentParentViewHolder(binding)
                return documentHolder
            }
            else -> {
                // Inflated against the parent for its layout params but not attached to it.
                val headerRoot =
                    LayoutInflater
                        .from(parentViewGroup.context)
                        .inflate(
                            LayoutRes.header_checklist_type,
                            parentViewGroup,
                            false,
                        )
                val headerView = ViewBindings.findChildViewById(headerRoot, ViewIds.item_checklist_tv_header) as CustomTextView?
                if (headerView == null) {
                    val missingId = headerRoot.resources.getResourceName(ViewIds.item_checklist_tv_header)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
                val headerHolder = ExpandableHeaderViewHolder(headerRoot as RelativeLayout)
                headerHolder.headerText = headerView
                return headerHolder
            }
        }
    }
}
