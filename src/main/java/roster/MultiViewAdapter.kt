/*
 * Drives one RecyclerView list whose rows all share a single layout, picked by the viewType number
 * fixed at construction. Each constructor stores that number, hands the row list to ListAdapter
 * through setItems and, for most numbers, sets listener either to an explicit ItemClickListener or
 * to the context cast to one. onCreateViewHolder inflates the binding and holder for that number.
 * onBindViewHolder casts the row at each position to the model that number expects and fills the
 * holder's views. The collage mode (3) adds selection helpers and a comma-joined media URL string,
 * which read the MediaModel highlighted flag and mediaUrl.
 */
package roster

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.HazardModel
import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.NotificationModel
import au.com.dortelio.domain.model.PublicModeListModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.domain.model.YouTubeFeedModel
import app.ui.ListAdapter
import app.adapter.ClickDispatcher
import app.publicmode.PublicModeItemViewHolder
import boardmember.BoardMemberViewHolder
import app.collage.ProductItemViewHolder
import dates.format as fromDate
import format.toDisplayDate as fromNotificationDate
import dietary.DietaryViewHolder
import app.ui.list.TextViewHolder
import app.dortelio.helper.AppHelper
import app.incident.list.IncidentViewHolder
import app.syvelio.LibraryDetailsAdapter
import likes.LikesViewHolder
import app.ui.ItemClickListener
import com.prof18.rssparser.model.RssItem
import nottagged.NotTaggedViewHolder
import app.melrario.MelraRioViewHolder
import app.ui.list2.ItemViewHolder
import app.privatenotes.PrivateNoteViewHolder
import au.com.dortelio.R
import res.databinding.ItemBoardMemberBinding
import res.databinding.ItemCollageBinding
import res.databinding.ItemDietaryBinding
import res.databinding.ItemHazardLogBinding
import res.databinding.ItemIncidentListBinding
import res.databinding.ItemLikesBinding
import res.databinding.ItemNotTaggedBinding
import res.databinding.ItemParentIncidentReportsBinding
import res.databinding.ItemParentNewsBinding
import res.databinding.ItemPrivateNoteBinding
import res.databinding.ItemRosterLeaveBinding
import res.databinding.ItemSchoolingBinding
import res.databinding.ItemStaffNotificationBinding
import res.databinding.ItemStaffProfileBinding
import app.accounts.adapter.AccountViewHolder
import app.ui.fragment.RelativeItemViewHolder
import app.ui.fragment.StaffNotificationFragment
import staffprofile.StaffProfileViewHolder
import java.util.Locale

/**
 * Create and bind both switch on the same viewType field, so a list must hold only the model type
 * that branch casts to. A row of any other type throws ClassCastException when it is bound.
 */
class MultiViewAdapter : ListAdapter<Any?> {

    /**
     * Used for strings, colors and image loading during binding. Some branches of
     * onCreateViewHolder also use it for inflating instead of the parent's context.
     */
    val context: Context
    /**
     * Fixed for the adapter's lifetime, and it decides the layout for every row.
     */
    val viewType: Int

    /**
     * Types 1, 7, 12 and 13 cast the context to ItemClickListener, so for them the context must
     * implement it or construction throws ClassCastException. Any other number stores the list
     * with no listener set here.
     */
    constructor(viewType: Int, context: Context, list: MutableList<Any>) : super() {
        this.viewType = viewType
        this.context = context

        when (viewType) {
            // YouTube schooling feed
            1 -> {
                super.setItems(list)
                listener = context as ItemClickListener
            }

            // hazard log
            7 -> {
                super.setItems(list)
                listener = context as ItemClickListener
            }

            // parent news
            12 -> {
                super.setItems(list)
                listener = context as ItemClickListener
            }

            // incident list
            13 -> {
                super.setItems(list)
                listener = context as ItemClickListener
            }

            else -> super.setItems(list)
        }
    }

    /**
     * An argument whose static type is ArrayList selects this overload over the MutableList one.
     * Here the rule flips: only type 10 (likes) skips the listener, and every other number needs
     * the context to implement ItemClickListener.
     */
    constructor(viewType: Int, context: Context, list: ArrayList<Any>) : super() {
        this.viewType = viewType
        this.context = context

        when (viewType) {
            // likes
            10 -> super.setItems(list)

            else -> {
                super.setItems(list)
                listener = context as ItemClickListener
            }
        }
    }

    /**
     * Fixes the type at 11 and takes the listener directly, so the context need not implement
     * ItemClickListener. Putting the list before the listener is what separates this from the
     * type-6 constructor, which has the same parameter types.
     */
    constructor(context: Context, itemList: MutableList<Any>, listener: ItemClickListener) : super() {
        viewType = 11
        this.context = context
        super.setItems(itemList)
        this.listener = listener
    }

    /**
     * Type 8 sets no items, so the list holds only what ListAdapter starts with until items are
     * supplied elsewhere. The fragment itself becomes the listener.
     */
    constructor(context: Context, fragment: StaffNotificationFragment) : super() {
        viewType = 8
        this.context = context
        listener = fragment
    }

    /**
     * Type 6: putting the listener before the list selects this overload over the type-11 one.
     */
    constructor(context: Context, listener: ItemClickListener, list: MutableList<Any>) : super() {
        this.viewType = 6
        this.context = context
        super.setItems(list)
        this.listener = listener
    }

    /**
     * The second parameter is RecyclerView's view type, not a position, and it is never read; the
     * when on the viewType field picks the layout instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val binding = ItemSchoolingBinding.inflate(inflater, parent, false)
                AccountViewHolder(this, binding)
            }

            3 -> {
                val binding = ItemCollageBinding.inflate(LayoutInflater.from(context), parent, false)
                ProductItemViewHolder(this, binding)
            }

            12 -> {
                val binding =
                    ItemParentNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(this, binding)
            }

            2 -> {
                val binding =
                    ItemPrivateNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PrivateNoteViewHolder(this, binding)
            }

            6 -> {
                val binding =
                    ItemStaffProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                StaffProfileViewHolder(this, binding)
            }

            8 -> {
                val binding =
                    ItemStaffNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RelativeItemViewHolder(this, binding)
            }

            5 -> {
                val binding =
                    ItemDietaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DietaryViewHolder(binding)
            }

            9 -> {
                val binding =
                    ItemNotTaggedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NotTaggedViewHolder(binding)
            }

            4 -> {
                val binding =
                    ItemBoardMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BoardMemberViewHolder(binding)
            }

            10 -> {
                val binding =
                    ItemLikesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LikesViewHolder(binding)
            }

            7 -> {
                val binding =
                    ItemHazardLogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextViewHolder(this, binding)
            }

            0 -> {
                val binding =
                    ItemRosterLeaveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AvatarViewHolder(binding)
            }

            11 -> {
                val binding =
                    ItemParentIncidentReportsBinding.inflate(LayoutInflater.from(context), parent, false)
                MelraRioViewHolder(binding)
            }

            14 -> {
                // The kiosk home's tiles (PublicModeListModel): icon and title; a tap hands the
                // tile to the listener.
                val view = inflater.inflate(R.layout.item_public_mode_listing, parent, false)
                // The holder's views are looked up here rather than through a binding, so binding
                // for type 14 depends on these two assignments. The dispatcher receives the code
                // 21, this adapter and the holder.
                PublicModeItemViewHolder(view).apply {
                    thumbnail = view.findViewById(R.id.imv_logo)
                    linkText = view.findViewById(R.id.tv_name)
                    view.setOnClickListener(ClickDispatcher(21, this@MultiViewAdapter, this))
                }
            }

            else -> {
                // Reached for 13 and for any number without its own branch, such as 15.
                val binding =
                    ItemIncidentListBinding.inflate(LayoutInflater.from(context), parent, false)
                IncidentViewHolder(this, binding)
            }
        }
    }

    /**
     * Each branch casts items[position] to its model without checking the type first. Visibility
     * is set in both directions wherever a row hides or shows a view, because RecyclerView reuses
     * holders between rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            1 -> {
                holder as AccountViewHolder
                val youTubeFeedModel = items[position] as YouTubeFeedModel
                holder.emailText.text = youTubeFeedModel.title
                // Builds the second line as views, " views - ", average and a trailing symbol. For
                // example, views 120 and average 4.5 give "120 views - 4.5 " followed by that
                // symbol.
                holder.nameText.text = StringBuilder().append(youTubeFeedModel.views).append(" views").append(" - ")
                    .append(youTubeFeedModel.average).append(" \u2b50").toString()
                AppHelper.loadImageSized(
                    context,
                    holder.avatarImage,
                    youTubeFeedModel.url,
                    R.drawable.ic_type_image,
                    0
                )
            }

            3 -> {
                holder as ProductItemViewHolder
                val item = items[position] as MediaModel
                // A video's thumbnail URL replaces every occurrence of mp4 with jpg, so
                // .../clip.mp4 becomes .../clip.jpg. For images, INVISIBLE hides the badge but
                // keeps its space in the layout.
                val thumb = if (item.isVideo) {
                    holder.badgeView.visibility = View.VISIBLE
                    item.mediaUrl.replace("mp4", "jpg")
                } else {
                    holder.badgeView.visibility = View.INVISIBLE
                    item.mediaUrl
                }
                // Mirrors the highlighted flag that clearSelection resets and getSelectedItems
                // reads.
                holder.selectCheckBox.isChecked = item.highlighted
                AppHelper.loadImageWithHolder(context, holder.photoView, thumb, 2)
            }

            12 -> {
                holder as ItemViewHolder
                val parentNewsModel = items[position] as RssItem
                holder.titleView.text = parentNewsModel.title
                holder.subtitleView.text = parentNewsModel.content
                // only the date and time part of the timestamp is shown
                holder.timeView.text = String.format(
                    "%s: %s",
                    context.getString(R.string.date),
                    parentNewsModel.pubDate?.substring(0, 16)
                )
            }

            6 -> {
                holder as StaffProfileViewHolder
                val user = items[position] as UserModel
                AppHelper.loadAvatar(
                    context,
                    holder.avatarView,
                    user.id,
                    "staff",
                    false
                )
                val jobTitle = user.position

                // The main line shows the position field when it has text and falls back to name
                // when it is empty.
                holder.nameView.text = if (jobTitle.isEmpty()) user.name else jobTitle

                // The second line shows info and collapses entirely when info is empty.
                holder.jobTitleView.apply {
                    user.info.let {
                        visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                        text = it
                    }
                }
            }

            2 -> {
                holder as PrivateNoteViewHolder
                val reportModel = items[position] as ReportModel

                val userName = reportModel.staffName
                holder.firstTextView.text = userName
                // A null dateAdded makes the formatted value null, which clears the view's text.
                val dateAdded = reportModel.dateAdded?.fromDate("yyyy-MM-dd")
                holder.secondTextView.text = dateAdded
                val note = reportModel.notes
                holder.thirdTextView.text = note
                val mediaUrl = reportModel.mediaUrl
                // An empty mediaUrl hides the nested list. Otherwise a fresh LibraryDetailsAdapter
                // is built and attached on every bind.
                holder.recyclerView.apply {
                    if (mediaUrl.isEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        LibraryDetailsAdapter(this@MultiViewAdapter.context, mediaUrl).let {
                            adapter = it
                        }
                    }
                }
            }

            4 -> {
                holder as BoardMemberViewHolder
                val userModel = items[position] as UserModel
                // Board members get only an avatar, loaded with the "staff" argument; no text is
                // bound.
                AppHelper.loadAvatar(
                    context,
                    holder.avatarView,
                    userModel.id,
                    "staff",
                    false
                )
            }

            5 -> {
                holder as DietaryViewHolder
                val userModel = items[position] as UserModel
                holder.nameView.apply {
                    setText(userModel.name)
                    // A name is struck through when the person is not attending. Attending clears
                    // only the strike bit via and with inv(), leaving other paint flags intact.
                    // Both branches are needed because a reused view may still carry the strike
                    // from an earlier row.
                    if (userModel.isAttending) {
                        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    } else {
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }

                val allergies = userModel.allergiesDescription
                holder.allergiesView.apply {
                    // Each text is hidden together with its title when empty, so no heading is
                    // left without content beneath it.
                    if (allergies.isEmpty()) {
                        visibility = View.GONE
                        holder.allergiesTitleView.visibility = View.GONE
                    } else {
                        text = allergies
                        visibility = View.VISIBLE
                        holder.allergiesTitleView.visibility = View.VISIBLE
                    }
                }

                val severeAllergies = userModel.severeMedicalCondition
                holder.severeView.apply {
                    if (severeAllergies.isEmpty()) {
                        visibility = View.GONE
                        holder.severeTitleView.visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        holder.severeTitleView.visibility = View.VISIBLE
                        text = severeAllergies
                    }
                }

                // Uses the "children" argument, unlike the "staff" one used by types 0, 4 and 6.
                AppHelper.loadAvatar(
                    context,
                    holder.avatarView,
                    userModel.id,
                    "children",
                    false
                )
            }

            7 -> {
                holder as TextViewHolder
                val model = items[position] as HazardModel
                holder.titleText.text = model.issue
                holder.subtitleText.text = model.staff
                holder.actionText.text = model.status

                val dateText = String.format("%s: %s", context.getString(R.string.hazard_due_date), model.dueDate)
                holder.dateText.text = dateText

                // Priority 1 to 5 picks both a label and a background color; for example, priority
                // 3 shows the medium string on R.color.medium. Any other value, such as 0, leaves
                // an empty label on the colorPrimary default.
                var color = R.color.colorPrimary
                val priority = when (model.priority) {
                    1 -> {
                        color = R.color.very_low
                        context.getString(R.string.very_low)
                    }

                    2 -> {
                        color = R.color.low
                        context.getString(R.string.low)
                    }

                    3 -> {
                        color = R.color.medium
                        context.getString(R.string.medium)
                    }

                    4 -> {
                        color = R.color.high
                        context.getString(R.string.high)
                    }

                    5 -> {
                        color = R.color.very_high
                        context.getString(R.string.very_high)
                    }

                    else -> {
                        ""
                    }
                }
                // The due-date text is always built, but it is hidden when dueDate is empty so no
                // label appears with nothing after it.
                holder.dateText.visibility = if (model.dueDate.isEmpty()) View.GONE else View.VISIBLE
                holder.statusText.text = priority
                holder.statusText.setBackgroundColor(context.getColor(color))
            }

            8 -> {
                holder as RelativeItemViewHolder
                val notificationModel = items[position] as NotificationModel

                val date = notificationModel.createdDate
                // fromNotificationDate is the import alias for format.toDisplayDate. A null
                // createdDate sets null, leaving the time view empty.
                holder.timeView.text = date?.fromNotificationDate(context)

                val userName = notificationModel.userName
                // The message is assembled as the colored userName, then the liked or commented
                // phrase, then the colored title. Each span covers its whole part, from 0 to that
                // part's length.
                val first = SpannableString(userName)

                val end = first.length
                first.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.colorPrimary)),
                    0,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                var titleString = notificationModel.title
                // Line breaks in the title become spaces, so the title joins the sentence without
                // breaks.
                titleString = titleString.replace("\n", " ").replace("\r", " ")
                val second = SpannableString(titleString)
                second.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.colorPrimary)),
                    0,
                    second.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val messageId: Int

                // The action is lowercased with Locale.US before comparing, so Like and LIKE both
                // match. Every other action, not only comments, gets the commented phrase and
                // icon.
                if (notificationModel.action.lowercase(Locale.US) == "like") {
                    messageId = R.string.has_liked
                    holder.iconView.setImageResource(R.drawable.ic_staff_notification_like)
                } else {
                    messageId = R.string.has_commented
                    holder.iconView.setImageResource(R.drawable.ic_staff_notification_comment)
                }

                holder.messageView.setText(
                    SpannableStringBuilder().append(first).append(context.getString(messageId))
                        .append(second), TextView.BufferType.SPANNABLE
                )
            }

            9 -> {
                holder as NotTaggedViewHolder
                val model = items[position] as UserModel
                // Header rows show only the header text; ordinary rows hide it and show the name
                // and avatar instead.
                if (model.isHeader) {
                    holder.container.visibility = View.GONE
                    holder.headerView.apply {
                        visibility = View.VISIBLE
                        text = model.title
                    }
                } else {
                    holder.headerView.visibility = View.GONE
                    holder.container.visibility = View.VISIBLE
                    holder.nameView.text = model.name
                    AppHelper.loadAvatar(
                        context,
                        holder.avatarView,
                        model.id,
                        "children",
                        false
                    )
                }
            }

            10 -> {
                holder as LikesViewHolder

                val model = items[position] as UserModel
                if (model.isHeader) {
                    holder.container.visibility = View.GONE
                    holder.outcomeView.apply {
                        visibility = View.VISIBLE
                        text = model.title
                    }
                } else {
                    holder.outcomeView.visibility = View.GONE
                    holder.container.visibility = View.VISIBLE

                    // With showText, the row shows the title and the type view and loads no
                    // avatar. Otherwise it hides the type view and shows the name and avatar.
                    if (model.showText) {
                        holder.typeView.visibility = View.VISIBLE
                        holder.nameView.text = model.title
                    } else {
                        holder.typeView.visibility = View.GONE
                        holder.nameView.text = model.name
                        AppHelper.loadAvatar(
                            context,
                            holder.avatarView,
                            model.id,
                            "children",
                            false
                        )
                    }
                }
            }

            0 -> {
                holder as AvatarViewHolder
                val userModel = items[position] as UserModel
                holder.nameView.text = userModel.name
                // Day 1 is Monday through 6 for Saturday; 0, 7 or any other value falls to Sunday.
                val day = when (userModel.day) {
                    1 -> context.getString(R.string.monday)
                    2 -> context.getString(R.string.tuesday)
                    3 -> context.getString(R.string.wednesday)
                    4 -> context.getString(R.string.thursday)
                    5 -> context.getString(R.string.friday)
                    6 -> context.getString(R.string.saturday)
                    else -> context.getString(R.string.sunday)
                }

                holder.roleView.text = day
                AppHelper.loadAvatar(
                    context,
                    holder.avatarView,
                    userModel.id,
                    "staff",
                    false
                )
            }

            14 -> {
                holder as PublicModeItemViewHolder
                val tile = items[position] as PublicModeListModel
                // Both values are resource ids, a drawable and a string, so the tile's text comes
                // from resources rather than from model text.
                holder.thumbnail.setImageResource(tile.drawableId)
                holder.linkText.setText(tile.nameResId)
            }

            11 -> {
                holder as MelraRioViewHolder
                val injuryModel = items[position] as InjuryModel

                val createdDate = injuryModel.incidentDate

                // titleView receives the incident date and dateView receives the location.
                holder.titleView.text = createdDate
                holder.dateView.text = injuryModel.location


                if (injuryModel.parentSignature.isEmpty()) {
                    holder.statusView.setText(R.string.not_signed)
                    holder.statusView.setTextColor(context.getColor(R.color.red))
                } else {
                    holder.statusView.setText(R.string.signed)
                    holder.statusView.setTextColor(context.getColor(R.color.colorSigned))
                }

                // A new click listener is attached on every bind. It carries this adapter, the
                // model, the position the row was bound at and the number 3.
                holder.layout.setOnClickListener(
                    MibeNoChildFragmentComponent(
                        this,
                        injuryModel,
                        position,
                        3
                    )
                )
            }

            else -> {
                holder as IncidentViewHolder
                val injuryModel = items[position] as InjuryModel
                holder.titleView.text = injuryModel.child

                // A row counts as unsigned when parentSignature is empty.
                holder.dateView.text = if (injuryModel.parentSignature.isEmpty()) {
                    context.getString(R.string.unsigned)
                } else {
                    context.getString(R.string.signed)
                }
                holder.detailsButton.text = injuryModel.staffName

                val incidentDate = injuryModel.dateAdded
                // The date text is shown only when dateAdded is present.
                if (incidentDate != null) {
                    val txBy = incidentDate.fromDate("dd MMM, yyyy")
                    holder.statusButton.text = txBy
                } else {
                    // Clearing the text matters because a reused holder would otherwise keep the
                    // previous row's date.
                    holder.statusButton.text = ""
                }

                val viewedUsers = injuryModel.viewed

                // The last entry of viewed is named in countView, and the entry count goes to
                // timeView; with 3 entries, timeView shows 3 and countView names the third. The
                // date pattern starts with a space so it does not run into the name. That entry's
                // datetime must be non-null, or !! throws NullPointerException.
                if (viewedUsers.isEmpty()) {
                    holder.extraContainer.visibility = View.GONE
                } else {
                    holder.extraContainer.visibility = View.VISIBLE
                    val size = viewedUsers.size.toString()
                    holder.timeView.text = size

                    val userModel = viewedUsers[viewedUsers.size - 1] as UserModel
                    val viewHolder = context.getString(R.string.last_view_holder)
                    holder.countView.text = String.format(
                        viewHolder, userModel.name + userModel.datetime!!.fromDate(" dd MMM, yyy hh:mm a")
                    )
                }

                // selected when already signed, or when a non-admin is not the reporting staff member
                val staffType = AppHelper.prefs?.getString("pref_staff_type", "").orEmpty()
                // Example: for an unsigned report with a non-admin staff type, a stored user id of
                // 42 and staffId 42 gives false, while staffId 7 gives true. Missing prefs read as
                // empty strings through orEmpty, so a non-empty staffId never matches them.
                val selected = if (injuryModel.parentSignature.isNotEmpty()) {
                    true
                } else if (staffType == "admin") {
                    false
                } else {
                    AppHelper.prefs?.getString("pref_user_id", "").orEmpty() != injuryModel.staffId
                }

                holder.rootLayout.isSelected = selected
            }
        }
    }

    companion object {
        /**
         * Returns an empty string when filteredItems is null. Otherwise it joins the mediaUrl of
         * every entry in items, and every entry must be a MediaModel or the cast throws.
         */
        fun joinMediaIds(releaseAdapter: MultiViewAdapter): String {
            var arrayToString: String
            val returnVal = releaseAdapter.filteredItems
            if (returnVal != null) {
                val myStringBuilder = StringBuilder()
                // The delimiter starts empty and becomes a comma after the first item, so commas
                // fall only between entries: a.jpg and b.mp4 give a.jpg,b.mp4.
                var delimiter = ""
                for (item in releaseAdapter.items) {
                    item as MediaModel

                    myStringBuilder.append(delimiter).append(item.mediaUrl)
                    delimiter = ","
                }
                arrayToString = myStringBuilder.toString()
            } else {
                arrayToString = ""
            }
            return arrayToString
        }
    }

    /**
     * Resets highlighted on every item and redraws the whole list so all collage checkboxes clear.
     * It applies only to a list of MediaModel.
     */
    fun clearSelection() {
        for (item in items) {
            item as MediaModel
            item.highlighted = false
        }
        notifyDataSetChanged()
    }

    /**
     * Collects the highlighted MediaModel items in list order; an empty result means nothing is
     * selected.
     */
    fun getSelectedItems(): ArrayList<BaseModel> {
        val selectedItems = ArrayList<BaseModel>()
        for (item in items) {
            item as MediaModel
            if (item.highlighted) selectedItems.add(item)
        }
        return selectedItems
    }
}
