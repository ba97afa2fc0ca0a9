/*
 * Drives one RecyclerView list in one of four fixed modes, chosen by which constructor builds the
 * adapter: attendance reports, gallery media, diary entries or sunscreen reports. Each constructor
 * stores the mode in adapterType and loads the items, and three of them also set the listener; the
 * gallery constructor does not. onCreateViewHolder and onBindViewHolder both branch on the same
 * mode, so every item must be of the model type that mode expects, or the casts throw
 * ClassCastException. Gallery selection lives on each MediaModel's expanded flag, which
 * getSelectedMedia and applySelectionPadding read while rows are bound.
 */
package app.dalvelix

import android.view.View
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.ItemAdapter
import app.attendances.ReportViewHolder
import app.binding2.DalveLixItemBinding as DiaryDateBinding
import app.binding2.ItemAttendanceBinding
import app.binding2.ItemGalleryBinding
import app.binding2.ItemSunscreenDetailBinding
import app.board.ItemClickDispatcher
import roster.MultiViewAdapter
import dates.format as formatAs
import app.ui.ItemClickListener as SubmitCommentAction
import au.com.dortelio.domain.model.UserModel
import app.di.ColorRes
import app.di.DimensionIds
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.gallery.ItemViewHolder
import app.dortelio.helper.AppHelper
import app.ui.ListAdapter
import app.ui.swipe.SwipeItemViewHolder
import extensions.hide
import extensions.show
import au.com.dortelio.domain.model.AttendanceModel
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.SunscreenReportModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.report.attendances.AttendancesFragment
import au.com.dortelio.ui.sunscreendetail.SunscreenDetailActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.gms.internal.ads.uf_2
import java.text.DecimalFormat
import java.util.ArrayList

class RecordListAdapter : ListAdapter<Any?> {

    /**
     * Used for inflating, for resource and colour lookups and for avatar loading; in sunscreen
     * mode it is cast back to SunscreenDetailActivity during binding, so that mode needs that
     * activity here.
     */
    val activity: BaseActivity<*>
    /**
     * Set once by the chosen constructor to one of the companion TYPE_ constants; every create and
     * bind path switches on it.
     */
    val adapterType: Int
    /**
     * Only read in sunscreen mode, where it decides whether a room header appears above the first
     * report of each room.
     */
    val showGroupHeaders: Boolean

    /**
     * Gallery mode: items are MediaModel entries, and no listener is assigned here.
     */
    constructor(activity: BaseActivity<*>, reportList: ArrayList<Any>, showGroupHeaders: Boolean) {
        adapterType = TYPE_GALLERY
        this.activity = activity
        setItems(reportList)
        this.showGroupHeaders = showGroupHeaders
    }

    /**
     * Attendance mode: the fragment is kept only as the listener; it is not stored anywhere else.
     */
    constructor(activity: BaseActivity<*>, fragment: AttendancesFragment, reportList: List<Any>, showGroupHeaders: Boolean) {
        adapterType = TYPE_BOOST
        this.activity = activity
        setItems(reportList)
        this.showGroupHeaders = showGroupHeaders
        listener = fragment
    }

    /**
     * Sunscreen mode: the detail activity serves both as the context and as the listener.
     */
    constructor(activity: SunscreenDetailActivity, list: List<Any>, showGroupHeaders: Boolean) {
        adapterType = TYPE_SUNSCREEN
        this.activity = activity
        setItems(list)
        this.showGroupHeaders = showGroupHeaders
        listener = activity
    }

    /**
     * Diary mode: submitAction becomes the listener for the rows.
     */
    constructor(activity: BaseActivity<*>, list: List<Any>, showGroupHeaders: Boolean, submitAction: SubmitCommentAction) {
        adapterType = TYPE_DIARY
        this.activity = activity
        this.showGroupHeaders = showGroupHeaders
        setItems(list)
        listener = submitAction
    }

    /**
     * In gallery mode the id is the date of the MediaModel at that position, so two media items
     * with equal dates get equal ids; all other modes defer to the base class.
     */
    override fun getItemId(position: Int): Long {
        return when (adapterType) {
            TYPE_GALLERY -> (items[position] as MediaModel).date
            else -> super.getItemId(position)
        }
    }

    /**
     * viewType is ignored: the layout and holder class depend only on adapterType, so every row in
     * one adapter uses the same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (adapterType) {
            TYPE_BOOST -> {
                val view = LayoutInflater.from(activity).inflate(LayoutRes.item_attendance, parent, false)
                // bind checks the inflated attendance layout for its required child views before
                // ReportViewHolder receives it.
                val viewBinding = ItemAttendanceBinding.bind(view)
                ReportViewHolder(this, viewBinding)
            }
            TYPE_GALLERY -> {
                val viewBinding = ItemGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The holder's view fields are filled from the binding so that onBindViewHolder
                // can reach them through ItemViewHolder alone.
                val holder = ItemViewHolder(viewBinding.root)
                holder.iconView = viewBinding.itemGalleryBtnPlay
                holder.imageView = viewBinding.itemGalleryImvThumb
                holder.checkBox = viewBinding.itemGalleryCb
                holder.titleView = viewBinding.itemGalleryTvName
                holder.subtitleView = viewBinding.itemGalleryTvSize
                // Only the thumbnail gets a click handler here; the checkbox and play icon have
                // none set in this method.
                viewBinding.itemGalleryImvThumb.setOnClickListener(ItemClickDispatcher(6, this, holder))

                // The size line is made visible once per holder, for every media type, and binding
                // never hides it.
                viewBinding.itemGalleryTvSize.visibility = VISIBLE
                holder
            }
            TYPE_DIARY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_staff_diary, parent, false)
                // missingId is updated before each required lookup, so when any lookup returns
                // null the exception below names the view that was absent.
                var missingId = ViewIds.item_staff_diary_imv_check
                val checkView = ViewBindings.findChildViewById(view, missingId) as ImageView?
                if (checkView != null) {
                    val textsLayout = ViewBindings.findChildViewById(view, ViewIds.item_staff_diary_ll_texts) as LinearLayout?
                    missingId = ViewIds.item_staff_diary_rv_staff
                    val staffList = ViewBindings.findChildViewById(view, missingId) as RecyclerView?
                    if (staffList != null) {
                        missingId = ViewIds.item_staff_diary_tv_des
                        val descriptionView = ViewBindings.findChildViewById(view, missingId) as CustomTextView?
                        if (descriptionView != null) {
                            missingId = ViewIds.item_staff_diary_tv_time
                            val timeView = ViewBindings.findChildViewById(view, missingId) as CustomTextView?
                            if (timeView != null) {
                                missingId = ViewIds.item_staff_diary_tv_title
                                val titleView = ViewBindings.findChildViewById(view, missingId) as CustomTextView?
                                if (titleView != null) {
                                    missingId = ViewIds.item_staff_diary_tv_view_post
                                    val viewPostView = ViewBindings.findChildViewById(view, missingId) as CustomClickTextView?
                                    if (viewPostView != null) {
                                        missingId = ViewIds.item_staff_diary_v_date
                                        val dateView = ViewBindings.findChildViewById<View>(view, missingId)
                                        if (dateView != null) {
                                            // The date block is an included layout, bound on its
                                            // own and handed on as one nested binding.
                                            val dateBinding = DiaryDateBinding.bind(dateView)
                                            missingId = ViewIds.item_staff_diary_view
                                            val colorView = ViewBindings.findChildViewById<View>(view, missingId)
                                            if (colorView != null) {
                                                // Runs only when every required view was found; the
                                                // finished binding is what DiaryViewHolder reads its
                                                // views from.
                                                val binding = uf_2(
                                                    view as ConstraintLayout, checkView, staffList,
                                                    descriptionView, timeView, titleView, viewPostView,
                                                    dateBinding, colorView, 16
                                                )
                                                return DiaryViewHolder(this, binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a nested null check fails; missingId then holds the first
                // absent view, e.g. a missing time view reports item_staff_diary_tv_time.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                // Sunscreen rows; this branch also catches any adapterType not matched above.
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_sunscreen_detail, parent, false)
                val viewBinding = ItemSunscreenDetailBinding.bind(view)
                val holder = SwipeItemViewHolder(viewBinding.root)
                holder.avatarImage = viewBinding.itemSunscreenDetailImvAvatar
                holder.nameText = viewBinding.itemReportTvRoom
                holder.detailText = viewBinding.itemSunscreenDetailTvName
                // The nested list is configured once per holder here; binding only swaps its
                // adapter and visibility.
                holder.swipeList = viewBinding.itemSunscreenDetailRecyclerView.apply {
                    setSwipeMode(1)
                    layoutManager = LinearLayoutManagerWrapper(1, false)
                    setHasFixedSize(false)
                }
                // The add button of each row dispatches through ItemClickDispatcher with this
                // adapter and the holder.
                viewBinding.itemSunscreenDetailBtnAdd.setOnClickListener(
                    ItemClickDispatcher(
                        23, this, holder
                    )
                )
                holder
            }
        }
    }

    /**
     * Casts the holder and the item to the types of the current mode; an item of another model
     * type makes the cast throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (adapterType) {
            TYPE_BOOST -> {
                val viewHolder = holder as ReportViewHolder
                val report = items[position] as ReportModel
                val fullName: String
                // A non-empty session is appended in parentheses, e.g. childName "X" with
                // sessionOfCare "Y" shows "X (Y)"; an empty session shows the name alone.
                if (report.sessionOfCare.isNotEmpty()) {
                    fullName = "${report.childName} (${report.sessionOfCare})"
                } else {
                    fullName = report.childName
                }
                viewHolder.nameView.text = fullName
                // Hidden by default on every bind so recycled rows start clean; only the
                // signed-out branch below can show it again.
                viewHolder.editButton.visibility = GONE
                AppHelper.loadAvatar(
                    activity, viewHolder.avatar, report.childId, "children", false
                )

                viewHolder.codeView.visibility = if (report.isNorroTia) {
                    VISIBLE
                } else GONE

                viewHolder.value.visibility = if (report.isPending) {
                    VISIBLE
                } else GONE

                // A report with no attendances counts as neither signed in nor signed out.
                val attendance = report.attendances.firstOrNull() as AttendanceModel?
                val isSignedIn = attendance != null && attendance.signInPersonId.isNotEmpty()
                // Both flags come from the first attendance only; later attendances do not affect
                // the buttons.
                val isSignedOut = attendance != null && attendance.signOutPersonId.isNotEmpty()

                // Branch order matters: a signed-in or signed-out report never shows delete, and
                // only an unsigned report with exactly one attendance does.
                when {
                    isSignedIn || isSignedOut -> {
                        viewHolder.deleteButton.visibility = GONE
                        // Edit shows only after sign-out, and only when the strict booking
                        // preference is not true; if prefs is null the comparison with true fails,
                        // so edit shows.
                        viewHolder.editButton.visibility = if (isSignedOut) {
                            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_CASUAL_BOOKING_STRICT", false) == true) {
                                GONE
                            } else {
                                VISIBLE
                            }
                        } else {
                            GONE
                        }
                    }
                    report.attendances.size== 1 -> {
                        viewHolder.deleteButton.visibility = VISIBLE
                    }
                    else -> {
                        viewHolder.deleteButton.visibility = GONE
                    }
                }

                // Joins comments, staff comments and handover with newlines, skipping empty parts;
                // e.g. comments "" with staffComments "A" gives "A", and comments "A" with
                // handover "B" gives "A\nB".
                var mergedComments = report.comments
                if (report.staffComments.isNotEmpty()) {
                    mergedComments += (if (mergedComments.isEmpty()) "" else "\n") + report.staffComments
                }

                if (report.handover.length > 0) {
                    mergedComments += (if (mergedComments.isEmpty()) "" else "\n") + report.handover
                }

                // Blank check ignores every character up to and including the space
                if (mergedComments.trim { it <= ' ' }.isEmpty()) {
                    viewHolder.titleView.visibility = GONE
                } else {
                    viewHolder.titleView.visibility = VISIBLE
                    viewHolder.titleView.text = mergedComments
                }

                // Only attending reports show the coloured divider; status 0 is orange, 1 the
                // accent, 2 blue and any other value the primary colour.
                if (report.isAttending) {
                    viewHolder.divider.visibility = VISIBLE
                    val color = when (report.status) {
                        0 -> {
                            ColorRes.orange
                        }
                        1 -> {
                            ColorRes.colorAccent
                        }
                        2 -> {
                            ColorRes.blue
                        }
                        else -> {
                            ColorRes.colorPrimary
                        }
                    }

                    viewHolder.divider.setBackgroundResource(color)
                } else {
                    viewHolder.divider.visibility = GONE
                }

                // Builds one line per sign-in and per sign-out across all attendances, separated
                // by newlines, with times formatted as "hh:mm a".
                var label = ""
                val context = activity
                for (i in 0 until report.attendances.size) {
                    val model = report.attendances[i]
                    if (model.signInPersonId.isNotEmpty()) {
                        if (label.isNotEmpty()) {
                            label += "\n"
                        }
                        if (model.isAttending) {
                            val s = context.getString(StringResources.signed_in_by)
                            val time = model.signInTime?.formatAs("hh:mm a")
                            label += s.format(model.signInPerson, time)
                        } else {
                            val comment = report.comments

                            val roomString = report.room
                            label += "\u2022 $roomString - $comment"
                        }
                    }

                    if (model.signOutPersonId.isNotEmpty()) {
                        if (label.isNotEmpty()) {
                            label += "\n"
                        }
                        val s = context.getString(StringResources.signed_out_by)
                        val time = model.signOutTime?.formatAs("hh:mm a")
                        label += s.format(model.signOutPerson, time)
                    }
                }

                // Even a non-empty label stays hidden unless the report is attending or marked.
                if (label.isNotEmpty() && (report.isAttending || report.isMarked)) {
                    viewHolder.label.text = label
                    viewHolder.label.visibility = VISIBLE
                } else {
                    viewHolder.label.visibility = GONE
                }

                val itemMoreView = viewHolder.moreButton
                val itemViewView = viewHolder.viewButton
                val itemHolder = viewHolder.container
                val layout = viewHolder.layout

                // Attending rows show the view button and dark text on white or, when highlighted,
                // the checked colour; other rows show the more button and white text on the
                // attending colour.
                if (report.isAttending) {
                    itemViewView.visibility = VISIBLE
                    itemMoreView.visibility = GONE
                    layout.isSelected = false
                    itemHolder.setBackgroundColor(if (report.highlighted) {
                        context.getColor(ColorRes.colorAttendanceChecked)
                    } else {
                        context.getColor(ColorRes.white)
                    })
                    viewHolder.nameView.setTextColor(context.getColor(ColorRes.colorPrimary))
                    viewHolder.titleView.setTextColor(context.getColor(ColorRes.item_list_content))
                } else {
                    // The row is marked selected unless the staff type is "admin" in any letter
                    // case; a missing preference yields "" and so counts as not admin.
                    val staffType = AppHelper.prefs?.getString("pref_staff_type", "").orEmpty()
                    layout.isSelected = !staffType.equals("admin", ignoreCase = true)
                    itemViewView.visibility = GONE
                    itemMoreView.visibility = VISIBLE
                    itemHolder.setBackgroundColor(context.getColor(ColorRes.item_attendance_attending))
                    viewHolder.titleView.setTextColor(context.getColor(ColorRes.white))
                    viewHolder.nameView.setTextColor(context.getColor(ColorRes.white))
                }
            }
            TYPE_GALLERY -> {
                val itemHolder = holder as ItemViewHolder
                val item = items[position] as MediaModel
                val type = item.mediaType
                val size = item.size.toDouble()
                var title = item.title
                // Falls back to the last path segment of data, e.g. "/a/b/clip.mp4" gives
                // "clip.mp4"; data with no slash gives lastIndexOf -1, so the whole string is
                // used.
                if (title.isEmpty() && item.data.isNotEmpty()) {
                    title = item.data.substring(item.data.lastIndexOf("/") + 1)
                }

                // A mediaType other than these four leaves the icon, image and title as the
                // recycled holder last had them.
                when (type) {
                    "video" -> {
                        itemHolder.iconView.visibility = VISIBLE
                        itemHolder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        AppHelper.loadMedia(activity, itemHolder.imageView, item, false, true)
                        itemHolder.titleView.visibility = GONE
                    }
                    "image" -> {
                        itemHolder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        itemHolder.iconView.visibility = GONE
                        AppHelper.loadMedia(activity, itemHolder.imageView, item, false, true)
                        itemHolder.titleView.visibility = GONE
                    }
                    "audio" -> {
                        itemHolder.iconView.visibility = GONE
                        itemHolder.imageView.setImageResource(DrawableRes.ic_media_mp3)
                        itemHolder.imageView.scaleType = ImageView.ScaleType.CENTER
                        itemHolder.titleView.visibility = if (title.isEmpty()) GONE else VISIBLE
                    }
                    "pdf" -> {
                        itemHolder.iconView.visibility = GONE
                        itemHolder.imageView.setImageResource(DrawableRes.ic_media_pdf)
                        itemHolder.imageView.scaleType = ImageView.ScaleType.CENTER
                        itemHolder.titleView.visibility = if (title.isEmpty()) GONE else VISIBLE
                    }
                }

                // The selected count is taken across the whole list on every bind, before this
                // item's flag may be cleared.
                val selectedMedia = getSelectedMedia()
                val maximum = if (AppHelper.prefs?.getBoolean("PREF_CONFIG_FEATURE_GALLERY_20", false) == true) {
                    20
                } else 10

                // Above the limit the item being bound is deselected whether or not it was
                // selected; e.g. with limit 10 and 11 selected, the next bound row clears its
                // flag, and rows bound afterwards see the lower count.
                if (selectedMedia.size > maximum) {
                    item.expanded = false
                }

                // Uses binary units with at most two decimals: 1536 gives "1.5 KB", 2621440 gives
                // "2.5 MB", and exactly 1024 gives "1024 B" because the checks are strict.
                var value: String
                val df = DecimalFormat("#.##")
                if (size > 1048576.0) {
                    value = "${df.format(size / 1048576.0)} MB"
                } else if (size > 1024.0) {
                    value = "${df.format(size / 1024.0)} KB"
                } else {
                    value = "${df.format(size)} B"
                }

                itemHolder.subtitleView.text = value
                itemHolder.titleView.text = title
                // Reflects the flag after the limit check above, so a deselected item shows
                // unchecked at once.
                itemHolder.checkBox.isChecked = item.expanded
                // Padding is set on each bind so recycled thumbnails lose the inset once their
                // item is deselected.
                applySelectionPadding(item, itemHolder.imageView)
            }
            TYPE_DIARY -> {
                val diaryHolder = holder as DiaryViewHolder
                val model = items[position] as DiaryModel
                diaryHolder.titleView.text = model.title
                val description = model.description
                with(diaryHolder.descriptionView) {
                    // An empty description hides its view; the view is shown again when a later
                    // item has text.
                    if (model.description.isEmpty()) {
                        visibility = GONE
                    } else {
                        visibility = VISIBLE
                        text = description
                    }
                }

                val colour = model.colour
                with(diaryHolder.colorView) {
                    // An empty colour falls back to the primary colour; a non-empty value goes to
                    // Color.parseColor, which throws IllegalArgumentException for strings it
                    // cannot parse.
                    if (colour.isEmpty()) {
                        setBackgroundColor(activity.getColor(ColorRes.colorPrimary))
                    } else setBackgroundColor(Color.parseColor(colour))
                }

                // A null start date leaves day, month and year empty, since the safe calls yield
                // null text.
                val startDate = model.startDateTime
                diaryHolder.dayView.text =
                    startDate?.formatAs("dd")
                diaryHolder.monthView.text =
                    startDate?.formatAs("MMM")
                diaryHolder.yearView.text =
                    startDate?.formatAs("yyyy")
                val startDay = startDate?.formatAs("yyyyMMdd")
                val endDate = model.endDateTime
                val endDay = endDate?.formatAs("yyyyMMdd")
                // When both dates fall on the same day only the clock times show; otherwise both
                // carry the full date, e.g. "MMM dd, yyyy hh:mm a" on each side.
                val endTime = if (startDay == endDay) {
                    endDate?.formatAs("hh:mm a")
                } else {
                    endDate?.formatAs("MMM dd, yyyy hh:mm a")
                }
                val startTime = if (startDay == endDay) {
                    startDate?.formatAs("hh:mm a")
                } else {
                    startDate?.formatAs("MMM dd, yyyy hh:mm a")
                }

                with(diaryHolder.timeView) {
                    // The time row is hidden only when start and end format to the same string and
                    // that string is "0:00 AM" or "12:00 AM"; any other pair shows as "start -
                    // end".
                    if (endTime == startTime && (startTime == "0:00 AM" || startTime == "12:00 AM")) {
                        visibility = GONE
                    } else {
                        visibility = VISIBLE
                        val time = "%s - %s".format(startTime, endTime)
                        diaryHolder.timeView.text = time
                    }
                }

                with(diaryHolder.staffList) {
                    val staffIds = model.staffIds
                    // A null or empty staff list hides the nested list; toMutableList copies the
                    // ids, so the reversal below leaves model.staffIds unchanged.
                    if (staffIds.isNullOrEmpty()) {
                        visibility = GONE
                    } else {
                        val temp = staffIds.toMutableList()
                        // The tablet layout variant contains the marker view, and staff are listed in reverse there
                        val tabletLayout = LayoutInflater.from(activity).inflate(LayoutRes.layout_tablet, null, false)
                        if (ViewBindings.findChildViewById<View>(tabletLayout, ViewIds.layout_tablet) != null) {
                            temp.reverse()
                        }

                        // A fresh adapter is built on every bind, replacing the one left by the
                        // previous item in this holder.
                        visibility = VISIBLE
                        // Each staff member's avatar, as board member avatars (kind 4) are shown.
                        adapter = MultiViewAdapter(4, activity, temp.map { UserModel(id = it) }.toMutableList<Any>())
                    }
                }

                // The completion check is set both ways on each bind, so recycled rows never keep
                // another item's mark.
                if (model.isTaskCompleted) {
                    diaryHolder.checkView.visibility = VISIBLE
                } else {
                    diaryHolder.checkView.visibility = GONE
                }
                with(diaryHolder.viewPostView) {
                    val postId = model.postId
                    // The post id is kept in the view's tag, where a click handler on that view
                    // can read it; an empty id hides the link.
                    if (postId.isEmpty()) visibility = GONE else {
                        visibility = VISIBLE
                        tag = postId
                    }
                }
            }

            else -> {
                val viewHolder =
                    holder as SwipeItemViewHolder
                val model = items[position] as SunscreenReportModel

                with(viewHolder.detailText) {
                    text = model.getFullName()
                    // Own-sunscreen rows get the cream icon at the end of the name; the else
                    // branch clears it, since holders are reused.
                    if (model.ownSunscreen) {
                        setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, DrawableRes.ic_report_cream, 0
                        )
                    } else {
                        setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0
                        )
                    }
                }

                // The cast holds because the sunscreen constructor only takes a
                // SunscreenDetailActivity.
                AppHelper.loadAvatar(
                    activity as SunscreenDetailActivity,
                    viewHolder.avatarImage,
                    model.id,
                    "children",
                    false,
                )

                val groupView = viewHolder.nameText
                when {
                    // A header shows at position 0 and wherever the room differs from the previous
                    // item's, so rooms A, A, B give headers at 0 and 2; unsorted rooms get a
                    // header at each change.
                    showGroupHeaders && (position == 0 || (items[position - 1] as SunscreenReportModel).roomName != model.roomName) -> {
                        groupView.show()
                        groupView.text = model.roomName
                    }
                    else -> groupView.hide()
                }

                viewHolder.swipeList.apply {
                    // Rows with no sunscreen entries hide the nested list; otherwise a new
                    // ItemAdapter with the activity as its listener is set on each bind.
                    if (model.sunscreen.isEmpty()) {
                        hide()
                    } else {
                        show()
                        val adapter = ItemAdapter(17)
                        val activity1 = activity as SunscreenDetailActivity
                        adapter.setItems(model.sunscreen)
                        adapter.listener = activity1
                        setAdapter(adapter)
                    }
                }
            }
        }
    }

    /**
     * Returns a new list of the selected items in list order; it casts every item to MediaModel,
     * so it only works while the adapter holds gallery items.
     */
    fun getSelectedMedia(): ArrayList<BaseModel> {
        val selectedMedia = arrayListOf<BaseModel>()
        for (i in 0 until items.size) {
            if ((items[i] as MediaModel).expanded) {
                selectedMedia.add(items[i] as BaseModel)
            }
        }
        return selectedMedia
    }

    /**
     * The view must be non-null, or the !! throws; selected items get an even inset on all four
     * sides, unselected ones get none.
     */
    fun applySelectionPadding(item: MediaModel, view: ImageView?) {
        val padding = activity.resources.getDimensionPixelSize(DimensionIds.gallery_image_selected_padding)
        if (item.expanded) {
            view!!.setPadding(padding, padding, padding, padding)
        } else {
            view!!.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Mode codes for adapterType; TYPE_SUNSCREEN is never matched by name and is handled by the
     * else branches.
     */
    companion object {
        private const val TYPE_DIARY = 0
        private const val TYPE_GALLERY = 1
        private const val TYPE_BOOST = 2
        private const val TYPE_SUNSCREEN = 3
    }
}
