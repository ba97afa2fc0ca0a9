/*
 * Drives a RecyclerView list that shows one of nine row kinds, chosen once per adapter by the
 * constructor used: staff avatars, discussion comments, staff meetings, related posts, editable
 * media slots, calendar events, booking days, checklist form fields and checklist cards. Each
 * constructor fixes `type`, stores a host in `context`, keeps type-specific state in `data` and
 * usually hands rows to the inherited item list. onCreateViewHolder inflates that type's layout
 * and wraps its views in a holder, and onBindViewHolder casts the holder, the row and `data` back
 * to what that type expects. Checklist form rows report edits through listeners attached when each
 * holder is created. The companion checkSignOff scans those rows to enable sign-off, and
 * updateLikeState edits a comment's likers and asks for a rebind.
 */
package app.reflection.adapter

import android.text.format.DateFormat
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.R
import app.binding.ChecklistCardBinding
import app.binding2.DalveLixItemBinding as DateBinding
import app.binding.MediaUploader as ItemViewsBinding
import collage.CollageItemBinding as RelatedPostBinding
import app.holder.AddNoteDialogBinding as StaffItemBinding
import calendar.CalendarEventViewHolder
import app.norrotia.listeners.DayViewHolder
import app.checklist.CardViewHolder
import app.checklist.ChecklistFragment
import app.checklist.FormViewHolder
import ne.CommentViewHolder
import app.datetime.DateUtils2
import format.toDisplayDate
import app.dortelio.helper.AppHelper
import app.syvelio.LibraryDetailsAdapter
import app.listener.CheckedChangeListener
import app.lanreza.FieldTextWatcher
import app.cybevik.MultiClickListener as HolderClickListener
import app.ui.ItemClickListener
import app.listener.MediaTouchListener
import app.listener.SignatureSignedListener
import app.relatedposts.RelatedPostViewHolder
import velnovex.list.StaffMeetingViewHolder
import app.ui.ListAdapter
import app.ui.callback.HolderBinder
import app.ui.gallery.PhotoViewHolder
import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.domain.model.CheckListModel
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.MeetingModel
import au.com.dortelio.domain.model.ReflectionCommentModel
import au.com.dortelio.domain.model.RelatedPostModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.norrotia.NorroTiaActivity
import au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionActivity
import au.com.dortelio.ui.relatedposts.RelatedPostsActivity
import au.com.dortelio.ui.velnovex.details.StaffMeetingDetailsActivity
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.RectangleImageView
import au.com.dortelio.ui.view.SignatureView
import com.google.android.gms.internal.ads.na_2
import com.google.android.gms.internal.ads.uf_2
import com.nex3z.flowlayout.FlowLayout
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * All per-type state sits in untyped fields and a list of Any?, so the code checks nothing when
 * the adapter is built. If the constructor used and the rows supplied later don't match, the error
 * shows up as a ClassCastException during binding.
 */
class MultiTypeListAdapter : ListAdapter<Any?> {

    // Selects the item layout and holder this adapter instance works with.
    @JvmField
    val type: Int

    // The hosting activity, or the list date for checklist cards.
    @JvmField
    val context: Any?

    // Per-type extra state: staff names, date format, inflater, callbacks or the selected post.
    @JvmField
    var data: Any? = null

    /**
     * Type 0. The staff ids become the rows and the names go into data as a parallel list. Binding
     * reads both lists at the same position, so they must share one order, and there must be at
     * least as many names as ids.
     */
    constructor(activity: StaffMeetingDetailsActivity?, staffIds: List<String>, staffNames: List<String>) : super() {
        this.type = 0
        this.context = activity
        this.data = staffNames
        setItems(staffIds)
    }

    /**
     * Type 3. No rows are set here and data starts out null. Binding later overwrites data with
     * whichever related post it finds selected.
     */
    constructor(activity: RelatedPostsActivity?) : super() {
        this.type = 3
        this.context = activity
    }

    /**
     * Type 4, for media slots. The activity serves as the click listener and, through data, as the
     * HolderBinder, so it must implement both interfaces or one of these casts throws. No rows are
     * set here.
     */
    constructor(activity: BaseActivity<*>?) : super() {
        this.type = 4
        this.context = activity
        this.listener = activity as ItemClickListener?
        this.data = activity as HolderBinder?
    }

    /**
     * Type 7, for checklist form fields. The fragment stored in data is the one checkSignOff
     * enables sign-off on, so checkSignOff can only be given adapters built by this constructor.
     */
    constructor(activity: BaseActivity<*>?, items: List<CheckListModel>?, valueChangedListener: ChecklistFragment) : super() {
        this.type = 7
        this.context = activity
        setItems(items)
        this.data = valueChangedListener
    }

    /**
     * Type 5, for calendar events. The inflater built from the activity is kept in data and reused
     * on every bind to inflate one tag view per room.
     */
    constructor(activity: BaseActivity<*>?, items: List<CalendarModel>?, itemClick: ItemClickListener) : super() {
        this.type = 5
        this.context = activity
        setItems(items)
        this.listener = itemClick
        this.data = LayoutInflater.from(activity)
    }

    /**
     * Type 6, for booking days. The activity is both context and click listener, and data holds
     * the student id that binding looks for in each day's booked child ids.
     */
    constructor(context: NorroTiaActivity, filterStudentId: String?, days: List<DayAvailabilityModel>) : super() {
        this.type = 6
        this.context = context
        this.listener = context
        setItems(days)
        this.data = filterStudentId
    }

    /**
     * Type 8, for checklist cards. No activity is kept: context holds the list date as text, and
     * data holds a yyyy-MM-dd HH:mm parser. Binding joins that date with each card's due time to
     * decide whether the card is overdue.
     */
    constructor(onClickListener: ItemClickListener, items: List<CheckListModel>?, date: String) : super() {
        this.type = 8
        this.context = date
        this.data = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        setItems(items)
        this.listener = onClickListener
    }

    /**
     * Type 2, for staff meetings. data holds a yyyy-MM-dd parser for meetingDate, and the activity
     * must implement ItemClickListener or the cast throws at construction.
     */
    constructor(act: BaseActivity<*>, items: List<MeetingModel>?) : super() {
        this.type = 2
        this.context = act
        setItems(items)
        this.listener = act as ItemClickListener
        this.data = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

    /**
     * Type 1, for discussion comments. data caches the signed-in user's id from preferences, with
     * an empty string when none is stored, so binding can tell which comments that user has liked.
     * The id is read once here, not on each bind.
     */
    constructor(activity: ReflectionDiscussionActivity?, listener: ReflectionDiscussionActivity?, comments: List<ReflectionCommentModel>) : super() {
        this.type = 1
        this.context = activity
        this.data = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
        setItems(comments)
        this.listener = listener
    }

    /**
     * Every branch follows one pattern: it looks up each required child in turn, keeping the
     * current id in `id`, and builds the holder only when all of them are found. If any lookup
     * returns null, the nested ifs fall through to the throw. Because `id` was last set to the
     * missing view, the message names that view's resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout is chosen by the adapter's fixed type, not by viewType, so every row of one
        // adapter shares one holder class.
        return when (type) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_staff_meeting_staff, parent, false)
                var id = R.id.item_meeting_staff_imv_profile
                val imvProfile = ViewBindings.findChildViewById(view, id) as CircularImageView?
                if (imvProfile != null) {
                    id = R.id.item_meeting_staff_tv_fname
                    val tvFirstName = ViewBindings.findChildViewById(view, id) as CustomTextView?
                    if (tvFirstName != null) {
                        id = R.id.item_meeting_staff_tv_sname
                        val tvSurname = ViewBindings.findChildViewById(view, id) as CustomTextView?
                        if (tvSurname != null) {
                            // The root cast assumes the layout's root is a LinearLayout; a layout
                            // with a different root throws ClassCastException here.
                            val layout = view as LinearLayout
                            val binding = StaffItemBinding(layout, imvProfile, tvFirstName, tvSurname, 20)
                            return AvatarViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reflection_discussion_comment, parent, false)
                var id = R.id.imv_avatar
                val imvAvatar = ViewBindings.findChildViewById(view, id) as CircularImageView?
                if (imvAvatar != null) {
                    id = R.id.tv_likes
                    val tvLikes = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                    if (tvLikes != null) {
                        id = R.id.tv_msg
                        val tvMsg = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                        if (tvMsg != null) {
                            id = R.id.tv_time
                            val tvTime = ViewBindings.findChildViewById(view, id) as CustomTextView?
                            if (tvTime != null) {
                                id = R.id.tv_username
                                val tvUsername = ViewBindings.findChildViewById(view, id) as CustomTextView?
                                if (tvUsername != null) {
                                    val layout = view as ConstraintLayout
                                    val binding = ItemViewsBinding(layout, imvAvatar, tvLikes, tvMsg, tvTime, tvUsername, 20)
                                    return CommentViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_staff_meeting, parent, false)
                var id = R.id.item_staff_meeting_rv_media
                val rvMedia = ViewBindings.findChildViewById(view, id) as RecyclerView?
                if (rvMedia != null) {
                    id = R.id.item_staff_meeting_tv_des
                    val tvDes = ViewBindings.findChildViewById(view, id) as CustomTextView?
                    if (tvDes != null) {
                        id = R.id.item_staff_meeting_tv_staff
                        val tvStaff = ViewBindings.findChildViewById(view, id) as CustomTextView?
                        if (tvStaff != null) {
                            id = R.id.item_staff_meeting_tv_title
                            val tvTitle = ViewBindings.findChildViewById(view, id) as CustomTextView?
                            if (tvTitle != null) {
                                id = R.id.item_staff_meeting_view
                                val meetingView = ViewBindings.findChildViewById<View>(view, id)
                                if (meetingView != null) {
                                    id = R.id.items_staff_meeting_imv_check
                                    val imvCheck = ViewBindings.findChildViewById(view, id) as ImageView?
                                    if (imvCheck != null) {
                                        id = R.id.items_staff_meeting_v_date
                                        val dateView = ViewBindings.findChildViewById<View>(view, id)
                                        if (dateView != null) {
                                            // The date area is an included layout. It is bound on
                                            // its own and passed to the meeting binding as a
                                            // nested binding.
                                            val dateBinding = DateBinding.bind(dateView)
                                            val layout = view as ConstraintLayout
                                            val binding = na_2(layout, rvMedia, tvDes, tvStaff, tvTitle, meetingView, imvCheck, dateBinding, 11)
                                            return StaffMeetingViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_related_post, parent, false)
                var id = R.id.item_related_post_cb_check
                val cbCheck = ViewBindings.findChildViewById(view, id) as CheckBox?
                if (cbCheck != null) {
                    id = R.id.item_related_post_tv_post
                    val tvPost = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                    if (tvPost != null) {
                        val layout = view as RelativeLayout
                        val binding = RelatedPostBinding(layout, cbCheck, tvPost, 27)
                        return RelatedPostViewHolder(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_edit_media, parent, false)
                var id = R.id.item_edit_media_btn_add
                val btnAdd = ViewBindings.findChildViewById(view, id) as RectangleImageView?
                if (btnAdd != null) {
                    id = R.id.item_edit_media_btn_remove
                    val btnRemove = ViewBindings.findChildViewById(view, id) as ImageView?
                    if (btnRemove != null) {
                        id = R.id.item_edit_media_imv_preview
                        val imvPreview = ViewBindings.findChildViewById(view, id) as RectangleImageView?
                        if (imvPreview != null) {
                            id = R.id.item_edit_media_play
                            val imvPlay = ViewBindings.findChildViewById(view, id) as ImageView?
                            if (imvPlay != null) {
                                id = R.id.item_edit_media_tv_name
                                val tvName = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                                if (tvName != null) {
                                    val layout = view as ConstraintLayout
                                    val binding = ItemViewsBinding(layout, btnAdd, btnRemove, imvPreview, imvPlay, tvName, 17)
                                    return PhotoViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            5 -> {
                // Types 5 and 6 inflate from the stored activity rather than parent.context, so
                // context must be that activity or this cast throws.
                val view = LayoutInflater.from(context as BaseActivity<*>?).inflate(R.layout.item_calendar_event, parent, false)
                var id = R.id.item_event_imv_details
                // The details icon is only checked for presence; its view is not kept or passed to
                // the holder.
                if (ViewBindings.findChildViewById(view, id) as ImageView? != null) {
                    val layout = view as ConstraintLayout
                    id = R.id.item_event_time
                    val tvTime = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                    if (tvTime != null) {
                        id = R.id.item_event_tv_date
                        val tvDate = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                        if (tvDate != null) {
                            id = R.id.item_event_tv_title
                            val tvTitle = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                            if (tvTitle != null) {
                                id = R.id.item_event_v_bottom
                                val bottomView = ViewBindings.findChildViewById<View>(view, id)
                                if (bottomView != null) {
                                    id = R.id.item_event_v_rooms
                                    val roomsLayout = ViewBindings.findChildViewById(view, id) as FlowLayout?
                                    if (roomsLayout != null) {
                                        id = R.id.item_event_view
                                        val eventView = ViewBindings.findChildViewById<View>(view, id)
                                        if (eventView != null) {
                                            val binding = na_2(layout, layout, tvTime, tvDate, tvTitle, bottomView, roomsLayout, eventView, 6)
                                            return CalendarEventViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            6 -> {
                val view = LayoutInflater.from(context as NorroTiaActivity?).inflate(R.layout.item_casual_booking_day, parent, false)
                var id = R.id.item_casual_booking_day_imv_notification
                val imvNotification = ViewBindings.findChildViewById(view, id) as ImageView?
                if (imvNotification != null) {
                    val layout = view as LinearLayout
                    id = R.id.item_casual_booking_day_tv_booked
                    val tvBooked = ViewBindings.findChildViewById(view, id) as CustomTextView?
                    if (tvBooked != null) {
                        id = R.id.item_casual_booking_day_tv_day_of_month
                        val tvDayOfMonth = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                        if (tvDayOfMonth != null) {
                            id = R.id.item_casual_booking_day_tv_day_of_week
                            val tvDayOfWeek = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                            if (tvDayOfWeek != null) {
                                id = R.id.item_casual_booking_day_tv_excursion
                                val tvExcursion = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                                if (tvExcursion != null) {
                                    id = R.id.item_casual_booking_day_tv_fee
                                    val tvFee = ViewBindings.findChildViewById(view, id) as CustomTextView?
                                    if (tvFee != null) {
                                        id = R.id.item_casual_booking_day_tv_status
                                        val tvStatus = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                                        if (tvStatus != null) {
                                            val binding = uf_2(layout, imvNotification, layout, tvBooked, tvDayOfMonth, tvDayOfWeek, tvExcursion, tvFee, tvStatus, 13)
                                            return DayViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            7 -> {
                // Form holders are fully wired here, once per holder. The signature, checkbox and
                // text listeners each receive this adapter and the holder, and binding for type 7
                // never adds listeners, so a recycled holder keeps the same three.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_checklist, parent, false)
                val layout = view as ConstraintLayout
                var id = R.id.item_checklist_edt
                val edtInput = ViewBindings.findChildViewById(view, id) as CustomEditText?
                if (edtInput != null) {
                    id = R.id.item_checklist_imv_sign
                    val imvSign = ViewBindings.findChildViewById(view, id) as ImageView?
                    if (imvSign != null) {
                        id = R.id.item_checklist_sv
                        val signatureView = ViewBindings.findChildViewById(view, id) as SignatureView?
                        if (signatureView != null) {
                            id = R.id.item_checklist_sw
                            val checkBox = ViewBindings.findChildViewById(view, id) as CheckBox?
                            if (checkBox != null) {
                                id = R.id.item_checklist_tv_name
                                val tvName = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                                if (tvName != null) {
                                    id = R.id.item_checklist_v_sep
                                    val separator = ViewBindings.findChildViewById<View>(view, id)
                                    if (separator != null) {
                                        // FormViewHolder is built from the root alone and its
                                        // views are assigned as fields afterwards. All of them
                                        // must be set before the holder is returned, because
                                        // binding reads each one.
                                        val holder = FormViewHolder(layout)
                                        holder.checkBox = checkBox
                                        holder.actionLink = tvName
                                        holder.edtInput = edtInput
                                        holder.signatureView = signatureView
                                        holder.photoView = imvSign
                                        holder.container = layout
                                        holder.separator = separator
                                        signatureView.setHint(R.string.signature)
                                        signatureView.setSignedListener(SignatureSignedListener(6, this, holder))
                                        checkBox.setOnCheckedChangeListener(CheckedChangeListener(this, holder, 1))
                                        edtInput.addTextChangedListener(FieldTextWatcher(6, this, holder))
                                        return holder
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            else -> {
                // Any type not handled above gets a checklist card; the only constructor that
                // reaches here sets type 8. The whole item layout is made clickable with a
                // listener that receives the holder.
                val binding = ChecklistCardBinding.inflate(LayoutInflater.from(parent.context), parent)
                val layout = binding.root as LinearLayout
                val holder = CardViewHolder(layout)
                // The card views come from the binding's properties and are cast to the concrete
                // widget types that the holder fields expect.
                holder.tvTitle = binding.tvTitle as CustomClickTextView
                holder.imvSigned = binding.imvSigned as ImageView
                holder.tvSignedBy = binding.tvSignedBy as CustomClickTextView
                holder.tvDueDate = binding.tvDueDate as CustomTextView
                holder.imvOverdue = binding.imvOverdue as ImageView
                (binding.itemLayout as LinearLayout).setOnClickListener(HolderClickListener(9, this, holder))
                holder
            }
        }
    }

    /**
     * Holders are recycled between positions, so when a branch hides, disables or restyles a view
     * for some rows, the other rows must set that view back. Several branches therefore reset
     * views before applying the row's own state.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val holder = viewHolder as AvatarViewHolder
                val staffNames = data as List<*>
                // The name is split at its last space. "first middle last" gives first name "first
                // middle" and surname "last". A name with no space gives lastIndexOf -1, so the
                // whole name becomes the first name and the surname is empty.
                val spaceIndex: Int = (staffNames[position] as String).lastIndexOf(" ")
                val lastName: String = if (spaceIndex < 0) "" else (staffNames[position] as String).substring(spaceIndex + 1)
                val firstName = if (spaceIndex < 0) staffNames[position] as String else (staffNames[position] as String).substring(0, spaceIndex)
                holder.tvFirstName.text = firstName
                holder.tvSurname.text = lastName
                val staffId = items[position] as String
                // The avatar is looked up by the staff id in items with the role "staff". context
                // must be the StaffMeetingDetailsActivity passed to the type 0 constructor.
                AppHelper.loadAvatar(context as StaffMeetingDetailsActivity, holder.imvProfile, staffId, "staff", false)
            }
            4 -> {
                val obj = viewHolder as PhotoViewHolder
                val link = items[position] as MediaModel
                val thumbnail = link.thumbnail
                var fileName = ""
                // An empty thumbnail marks the add slot. Only the add view shows, and no image is
                // loaded and no touch listener is set.
                if (thumbnail.isEmpty()) {
                    obj.photoView.visibility = View.VISIBLE
                    obj.deleteIcon.visibility = View.GONE
                    obj.mainImage.visibility = View.GONE
                    obj.editIcon.visibility = View.GONE
                    obj.captionText.visibility = View.GONE
                } else {
                    // The touch listener is set on each bind of a filled slot and replaces any
                    // listener the recycled view already had.
                    obj.mainImage.setOnTouchListener(MediaTouchListener(1, this, obj))
                    val title = link.title
                    // The caption comes from the title, or else from the last path segment of
                    // data. "dir/sub/clip.mp4" gives "clip.mp4", and a path with no slash gives
                    // lastIndexOf -1, so the whole path. If both are empty, fileName stays empty,
                    // which hides the caption for pdf and audio below.
                    if (title.isNotEmpty()) {
                        obj.captionText.text = title
                        fileName = title
                    } else {
                        val path = link.data
                        if (path.isNotEmpty()) {
                            val slashIndex = path.lastIndexOf("/")
                            fileName = path.substring(slashIndex + 1)
                            obj.captionText.text = fileName
                        }
                    }
                    obj.photoView.visibility = View.GONE
                    obj.deleteIcon.visibility = View.VISIBLE
                    obj.mainImage.visibility = View.VISIBLE
                    // pdf and audio show a fixed centred icon and return early, so no thumbnail is
                    // loaded for them. Image and video fall through to the load below with a
                    // cropped preview, and only video shows the edit icon.
                    when (link.mediaType) {
                        "pdf" -> {
                            obj.editIcon.visibility = View.GONE
                            obj.mainImage.setImageResource(R.drawable.ic_media_pdf)
                            obj.captionText.visibility = View.VISIBLE
                            obj.mainImage.scaleType = ImageView.ScaleType.CENTER
                            obj.captionText.visibility = if (fileName.isEmpty()) View.GONE else View.VISIBLE
                            return
                        }
                        "audio" -> {
                            obj.editIcon.visibility = View.GONE
                            obj.mainImage.setImageResource(R.drawable.ic_media_mp3)
                            obj.captionText.visibility = View.VISIBLE
                            obj.mainImage.scaleType = ImageView.ScaleType.CENTER
                            obj.captionText.visibility = if (fileName.isEmpty()) View.GONE else View.VISIBLE
                            return
                        }
                        "image" -> {
                            obj.editIcon.visibility = View.GONE
                            obj.captionText.visibility = View.GONE
                            obj.mainImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                        "video" -> {
                            obj.editIcon.visibility = View.VISIBLE
                            obj.captionText.visibility = View.GONE
                            obj.mainImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                    }
                    // Once an item has an uploadedUrl, its thumbnail is loaded through
                    // loadImageWithHolder. Until then, the whole model is passed to loadMedia.
                    if (!link.uploadedUrl.isEmpty()) {
                        AppHelper.loadImageWithHolder(context as BaseActivity<*>, obj.mainImage, thumbnail, 1)
                    } else {
                        AppHelper.loadMedia(context as BaseActivity<*>, obj.mainImage, link, false, true)
                    }
                }
            }
            3 -> {
                val holder = viewHolder as RelatedPostViewHolder
                val link = items[position] as RelatedPostModel
                val addedOn = link.isSelected
                holder.cbCheck.isChecked = addedOn
                // Whenever a selected post is bound, it is stored in data. Binding an unselected
                // post does not clear data.
                if (link.isSelected) {
                    data = link
                }
                val title = link.title
                // The title is used, or the post body when the title is empty, with every \n and
                // \r removed.
                var removeInvalidChars = if (title.isEmpty()) link.post else title
                removeInvalidChars = removeInvalidChars.replace("\n", "").replace("\r", "")
                // Text longer than the related_post_max_char integer resource is cut to that
                // length and gets "...". With a limit of 40, a 55-character text shows its first
                // 40 characters plus "...", 43 in all.
                val maxCharResId: Int = (context as RelatedPostsActivity).resources.getInteger(R.integer.related_post_max_char)
                if (removeInvalidChars.length > maxCharResId) {
                    removeInvalidChars = removeInvalidChars.substring(0, maxCharResId) + "..."
                }
                val addedOn1 = link.dateAdded
                // A positive dateAdded is passed as a Long, which SimpleDateFormat formats as
                // epoch milliseconds. It is appended in brackets as MMM dd, yyyy in the device
                // locale, and zero or a negative value skips it. Because truncation happens first,
                // the date itself is never cut.
                if (addedOn1 > 0L) {
                    var formattedDate: String? = null
                    val sdf: Format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                    try {
                        formattedDate = sdf.format(addedOn1)
                    } catch (e: Exception) {
                    }
                    removeInvalidChars = "$removeInvalidChars ($formattedDate)"
                }
                holder.tvPost.text = removeInvalidChars
            }
            1 -> {
                val holder = viewHolder as CommentViewHolder
                val link = items[position] as ReflectionCommentModel
                val binding = holder.binding
                (binding.fifthChild as CustomTextView).text = link.staffName
                val dateAdded = link.dateAdded
                // A null dateAdded sets the time view's text to null, so it shows nothing.
                val timeText = if (dateAdded != null) {
                    dateAdded.toDisplayDate(context as ReflectionDiscussionActivity)
                } else {
                    null
                }
                (binding.fourthChild as CustomTextView).text = timeText
                AppHelper.loadAvatar(context as ReflectionDiscussionActivity, binding.firstChild as CircularImageView, link.staffId, "staff", false)
                (binding.thirdChild as CustomClickTextView).text = link.content
                // The count shows every liker. The icon is the filled liked icon when the user id
                // cached in data is among them, the border icon when only others liked the
                // comment, and a separate plain like icon when nobody has.
                val likes = link.likerIds
                val likesCount = likes.size.toString()
                val tvLikes = binding.secondChild as CustomClickTextView
                tvLikes.text = likesCount
                if (likes.isNotEmpty()) {
                    val drawableRes: Int = if (likes.contains(data as String)) R.drawable.ic_action_liked else R.drawable.ic_action_like_border
                    tvLikes.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
                } else {
                    tvLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_like, 0, 0, 0)
                }
            }
            2 -> {
                val holder = viewHolder as StaffMeetingViewHolder
                val link = items[position] as MeetingModel
                holder.tvTitle.text = link.title
                holder.tvStaff.text = link.staffName
                holder.tvTime.text = link.meetingTime
                val meetingNotes = link.notes
                if (meetingNotes.isEmpty()) {
                    holder.tvNotes.visibility = View.GONE
                } else {
                    holder.tvNotes.visibility = View.VISIBLE
                    holder.tvNotes.text = meetingNotes
                }
                val meetingDate = link.meetingDate
                // The date views are cleared and the no-date label is shown first, so a recycled
                // holder never keeps the previous meeting's date. Only a meetingDate that parses
                // with the yyyy-MM-dd format in data replaces them with the year and "MMM dd", so
                // a non-null meetingDate must have that form.
                holder.tvYear.text = ""
                holder.tvMonthDay.text = ""
                holder.tvNoDate.visibility = View.VISIBLE
                if (meetingDate != null) {
                    val date = (data as SimpleDateFormat).parse(meetingDate)
                    if (date != null) {
                        holder.tvYear.text = DateFormat.format("yyyy", date)
                        holder.tvMonthDay.text = DateFormat.format("MMM dd", date)
                        holder.tvNoDate.visibility = View.GONE
                    }
                }
                // Unlike type 1, which caches the id at construction, this branch reads the user
                // id from preferences on every bind.
                val currentStaffId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""

                val hasAttended = link.attending.any { it.staffId == currentStaffId }

                // Each bind of a meeting with media builds a new LibraryDetailsAdapter for the
                // nested list from mediaUrl. Empty media hides the nested list.
                val mediaUrl = link.mediaUrl
                if (mediaUrl.isEmpty()) {
                    holder.rvMedia.visibility = View.GONE
                } else {
                    holder.rvMedia.visibility = View.VISIBLE
                    holder.rvMedia.adapter = LibraryDetailsAdapter(context as BaseActivity<*>, mediaUrl)
                }
                val imageIcon = holder.imvCheck
                // Attendance is checked before apologies, so a staff member listed in both gets
                // the green icon. The icon is hidden when the current user is in neither list.
                when {
                    hasAttended -> {
                        imageIcon.setImageResource(R.drawable.ic_across_service_green)
                        imageIcon.visibility = View.VISIBLE
                    }
                    link.apologies.any { it.staffId == currentStaffId } -> {
                        imageIcon.setImageResource(R.drawable.ic_across_service_x)
                        imageIcon.visibility = View.VISIBLE
                    }
                    else -> {
                        imageIcon.visibility = View.GONE
                    }
                }
            }
            5 -> {
                val holder = viewHolder as CalendarEventViewHolder
                val link = items[position] as CalendarModel
                holder.tvTitle.text = link.title
                val startDate = link.startDate
                // The time is formatted HH:mm in the US locale and the date as MMM dd, yyyy. A
                // null startDate leaves both views empty.
                val time = if (startDate != null) {
                    val dateTime = Date(startDate.time)
                    SimpleDateFormat("HH:mm", Locale.US).format(dateTime)
                } else {
                    null
                }
                holder.tvTime.text = time
                holder.tvDate.text = if (startDate != null) DateUtils2.formatDate(startDate, "MMM dd, yyyy") else null
                // Events on a closed centre get a disabled event view.
                holder.eventView.isEnabled = !link.isCentreClosed
                val rooms = link.rooms
                val roomsLayout = holder.roomsLayout
                if (rooms.isEmpty()) {
                    roomsLayout.visibility = View.GONE
                } else {
                    roomsLayout.visibility = View.VISIBLE
                    // Old room tags are removed before new ones are added, because the holder may
                    // last have shown another event. Each tag is inflated with no parent from the
                    // inflater in data and must have a CustomTextView root; a null result throws.
                    roomsLayout.removeAllViews()
                    for (room in rooms) {
                        val view = (data as LayoutInflater).inflate(R.layout.item_room_tag, null, false)
                        if (view == null) {
                            throw NullPointerException("rootView")
                        }
                        val itemTag = view as CustomTextView
                        itemTag.text = room.roomName
                        roomsLayout.addView(itemTag)
                    }
                }
            }
            6 -> {
                val holder = viewHolder as DayViewHolder
                val link = items[position] as DayAvailabilityModel
                holder.dayLayout.isSelected = link.isSelected
                holder.tvExcursion.isSelected = link.isSelected
                // A day counts as booked when its bookedChildIds contain the student id stored in
                // data. Booked days show the booked label in place of the vacancy status.
                val isBooked = link.bookedChildIds.contains(data as String?)
                if (isBooked) {
                    holder.tvBooked.visibility = View.VISIBLE
                    holder.tvStatus.visibility = View.GONE
                } else {
                    holder.tvBooked.visibility = View.GONE
                    holder.tvStatus.visibility = View.VISIBLE
                }
                // With vacancies the whole row is enabled. The fee shows as "$" followed by the
                // float, so 12.5 gives "$12.5", but only when the student is not booked and the
                // fee is above zero; otherwise it becomes INVISIBLE and keeps its space.
                if (link.vacancy != 0) {
                    holder.tvDayOfWeek.isEnabled = true
                    holder.tvDayOfMonth.isEnabled = true
                    holder.dayLayout.isEnabled = true
                    holder.tvStatus.isEnabled = true
                    holder.tvExcursion.isEnabled = true
                    holder.imvNotification.visibility = View.INVISIBLE
                    if (!isBooked && link.fee > 0.0f) {
                        holder.tvFee.visibility = View.VISIBLE
                        holder.tvFee.text = "\$" + link.fee
                    } else {
                        holder.tvFee.visibility = View.INVISIBLE
                    }
                } else {
                    // With no vacancy, only a booked day keeps its day views enabled, status and
                    // excursion are always disabled, and the fee is GONE. The notification icon
                    // shows for days that are neither booked nor pass days.
                    holder.tvDayOfWeek.isEnabled = isBooked
                    holder.tvDayOfMonth.isEnabled = isBooked
                    holder.dayLayout.isEnabled = isBooked
                    holder.tvStatus.isEnabled = false
                    holder.tvExcursion.isEnabled = false
                    holder.tvFee.visibility = View.GONE
                    if (!link.isPassDay && !isBooked) {
                        holder.imvNotification.visibility = View.VISIBLE
                    } else {
                        holder.imvNotification.visibility = View.INVISIBLE
                    }
                }
                holder.tvDayOfWeek.text = link.day
                // The day of month is reformatted from the attendance date, going from yyyy-MM-dd
                // to dd.
                holder.tvDayOfMonth.text = DateUtils2.reformatDate(link.norroTia?.attendanceDate, "yyyy-MM-dd", "dd")
                val activity = context as NorroTiaActivity
                // The status is the unavailable string when vacancy is 0. Otherwise it is the
                // vacancies string followed by ": #" and the count, for example ": #3" for three
                // places.
                val status = if (link.vacancy == 0) {
                    activity.getString(R.string.unavailable)
                } else {
                    activity.getString(R.string.vacancies) + ": #" + link.vacancy
                }
                holder.tvStatus.text = status
                // When both exist, the excursion and the form name are joined with ", ", so "trip"
                // and "consent" give "trip, consent". When only one exists, it is used alone. The
                // view is hidden when neither exists.
                var excursionText = ""
                val excursion = link.norroTia?.excursion
                if (!excursion.isNullOrEmpty()) {
                    if (!link.norroTia?.formName.isNullOrEmpty()) {
                        excursionText = ", " + link.norroTia?.formName
                    }
                    excursionText = excursion + excursionText
                } else if (!link.norroTia?.formName.isNullOrEmpty()) {
                    excursionText = link.norroTia?.formName!!
                }
                holder.tvExcursion.text = excursionText
                holder.tvExcursion.visibility =
                    if (link.norroTia?.excursion.isNullOrEmpty() && link.norroTia?.formName.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            7 -> {
                val holder = viewHolder as FormViewHolder
                val link = items[position] as CheckListModel
                val nameView = holder.actionLink
                nameView.text = link.item
                // The separator and the input's enabled state are reset first. Heading rows hide
                // the separator and uploaded signaturetext rows disable the input, and a recycled
                // holder would otherwise carry those states into other rows.
                holder.separator.visibility = View.VISIBLE
                holder.edtInput.isEnabled = true
                val activity = context as BaseActivity<*>
                // answerType chooses which of the checkbox, text input, signature pad and
                // signature image show for the row. Matching is exact and case-sensitive.
                when (link.answerType) {
                    "switch" -> {
                        holder.edtInput.visibility = View.GONE
                        holder.checkBox.visibility = View.VISIBLE
                        // The switch is ticked only for the exact value "checked".
                        holder.checkBox.isChecked = link.value == "checked"
                        holder.signatureView.visibility = View.GONE
                        holder.photoView.visibility = View.GONE
                    }
                    "text" -> {
                        holder.checkBox.visibility = View.GONE
                        holder.edtInput.setText(link.value)
                        holder.edtInput.visibility = View.VISIBLE
                        holder.signatureView.visibility = View.GONE
                        holder.photoView.visibility = View.GONE
                    }
                    "combo" -> {
                        holder.edtInput.visibility = View.VISIBLE
                        holder.checkBox.visibility = View.VISIBLE
                        holder.signatureView.visibility = View.GONE
                        holder.photoView.visibility = View.GONE
                        // A combo value such as "checked/some note" ticks the box and shows "some
                        // note", because substring(8) skips the 8-character prefix. Any value
                        // without the prefix unticks the box and is shown unchanged.
                        if (link.value.contains("checked/")) {
                            // Drop the "checked/" prefix to show only the typed text
                            val text = link.value.substring(8)
                            holder.checkBox.isChecked = true
                            holder.edtInput.setText(text)
                        } else {
                            holder.checkBox.isChecked = false
                            holder.edtInput.setText(link.value)
                        }
                    }
                    "heading" -> {
                        // Headings hide every control and use the heading font, the screen
                        // background and the primary text colour. They return before the styling
                        // at the end of this branch, so no link detection or checked colouring
                        // applies to them.
                        holder.separator.visibility = View.GONE
                        holder.checkBox.visibility = View.GONE
                        holder.edtInput.visibility = View.GONE
                        holder.signatureView.visibility = View.GONE
                        holder.photoView.visibility = View.GONE
                        nameView.setFont(1)
                        holder.container.setBackgroundColor(activity.getColor(R.color.screen_bg))
                        nameView.setTextColor(activity.getColor(R.color.colorPrimary))
                        return
                    }
                    "signature" -> {
                        holder.edtInput.visibility = View.GONE
                        holder.checkBox.visibility = View.GONE
                        // A non-empty value is passed to loadImage as the source of the signature
                        // image. An empty value shows the signature pad instead and restores any
                        // bitmap kept on the model.
                        if (link.value.length > 0) {
                            holder.photoView.visibility = View.VISIBLE
                            holder.signatureView.visibility = View.GONE
                            AppHelper.loadImage(activity, holder.photoView, link.value, null)
                        } else {
                            holder.photoView.visibility = View.GONE
                            holder.signatureView.visibility = View.VISIBLE
                            if (link.inputBitmap != null) {
                                holder.signatureView.signaturePad.setSignatureBitmap(link.inputBitmap)
                            }
                        }
                    }
                    "signaturetext" -> {
                        holder.edtInput.visibility = View.VISIBLE
                        holder.checkBox.visibility = View.GONE
                        // Once uploadSignUrl is set, the uploaded signature shows, the input is
                        // filled from value and becomes read-only. Until then, the pad shows and
                        // restores any bitmap kept on the model.
                        val signatureUrl = link.uploadSignUrl
                        if (!signatureUrl.isNullOrEmpty()) {
                            holder.photoView.visibility = View.VISIBLE
                            holder.signatureView.visibility = View.GONE
                            AppHelper.loadImage(activity, holder.photoView, signatureUrl, null)
                            holder.edtInput.setText(link.value)
                            holder.edtInput.isEnabled = false
                        } else {
                            holder.photoView.visibility = View.GONE
                            holder.signatureView.visibility = View.VISIBLE
                            if (link.inputBitmap != null) {
                                holder.signatureView.signaturePad.setSignatureBitmap(link.inputBitmap)
                            }
                        }
                    }
                }
                // Restores the normal font, white background and content colour that a heading row
                // may have left on this recycled holder. It then recolours by value and turns web
                // URLs in the item text into links.
                nameView.setFont(3)
                holder.container.setBackgroundColor(activity.getColor(R.color.white))
                nameView.setTextColor(activity.getColor(R.color.item_list_content))
                setCheckedColors(link.value, nameView, holder.edtInput)
                Linkify.addLinks(nameView, Linkify.WEB_URLS)
            }
            else -> {
                val holder = viewHolder as CardViewHolder
                val link = items[position] as CheckListModel
                holder.tvTitle.text = link.listType
                // Only the exact status "SignedOff" counts as signed off. The first sign-off entry
                // supplies the "name (time)" line, with the time as hh:mma, for example "name
                // (02:30PM)" in the US locale used here.
                val isSignedOff = link.status == "SignedOff"
                var signedOffText = ""
                if (isSignedOff) {
                    holder.imvSigned.visibility = View.VISIBLE
                    val signOffs = link.signOff
                    if (signOffs.isNotEmpty()) {
                        val staffName = signOffs[0].staffName
                        val signedDate = signOffs[0].dateAdded
                        signedOffText = String.format(
                            Locale.US,
                            "%s (%s)",
                            staffName,
                            if (signedDate != null) DateUtils2.formatDate(signedDate, "hh:mma") else null
                        )
                    }
                } else {
                    holder.imvSigned.visibility = View.GONE
                }
                val dueTime = link.due
                // The overdue icon is hidden first, and is only reconsidered for cards that have a
                // due time and are not signed off.
                holder.imvOverdue.visibility = View.GONE
                if (dueTime.isEmpty()) {
                    holder.tvDueDate.visibility = View.GONE
                } else {
                    holder.tvDueDate.visibility = View.VISIBLE
                    holder.tvDueDate.text = String.format("Due by %s", dueTime)
                    if (!isSignedOff) {
                        // Show the overdue marker once the due time on the list date has passed
                        val overdueVisibility = try {
                            // The text parsed is the list date from context, a space and the due
                            // text, such as a yyyy-MM-dd date followed by "17:00", read with the
                            // yyyy-MM-dd HH:mm format in data. Text that doesn't parse lands in
                            // the catch and hides the marker. A null result leaves dueMillis at 0,
                            // which counts as past.
                            val date = (data as SimpleDateFormat).parse(String.format("%s %s", context as String?, dueTime))
                            var dueMillis = 0L
                            if (date != null) {
                                dueMillis = date.time
                            }
                            if (dueMillis < System.currentTimeMillis()) View.VISIBLE else View.GONE
                        } catch (e: Exception) {
                            View.GONE
                        }
                        holder.imvOverdue.visibility = overdueVisibility
                    }
                }
                // The signed-by line shows only when a sign-off entry produced text. A SignedOff
                // card with an empty signOff list shows the tick but no name.
                holder.tvSignedBy.visibility = if (signedOffText.length != 0) View.VISIBLE else View.GONE
                holder.tvSignedBy.text = signedOffText
            }
        }
    }

    /**
     * Collects, in list order, the media items whose thumbnail is non-empty, which leaves out add
     * slots. It returns an empty list when filteredItems is null. Every row must be a MediaModel
     * or the cast throws.
     */
    fun filterMediaWithUrl(): ArrayList<MediaModel> {
        val mediaList: ArrayList<MediaModel> = ArrayList()

        if (filteredItems != null) {
            for (item in items) {
                val media = item as MediaModel
                if (media.thumbnail.length > 0) {
                    mediaList.add(media)
                }
            }
        }
        return mediaList
    }

    /**
     * Uses the primary colour for both views when the value contains "checked" anywhere, which
     * covers "checked" and "checked/..." values. Any other value, including null, gets the content
     * colour. context must be a BaseActivity for the cast to succeed.
     */
    fun setCheckedColors(value: String?, textView: TextView, editText: EditText) {
        val activity = context as BaseActivity<*>
        val color = if (value != null && value.contains("checked")) {
            activity.getColor(R.color.colorPrimary)
        } else {
            activity.getColor(R.color.item_list_content)
        }
        textView.setTextColor(color)
        editText.setTextColor(color)
    }

    /**
     * Finds the comment by id among the rows, which must all be ReflectionCommentModel, and does
     * nothing if none matches. Liking adds the current user id only if it is absent, so repeated
     * likes add no duplicate; unliking removes one occurrence. The cast requires likerIds to be
     * mutable at runtime. notifyItemChanged then rebinds the row so the count and icon refresh.
     */
    fun updateLikeState(commentId: String, isLiked: Boolean) {
        val comment = items.find { (it as ReflectionCommentModel).id == commentId } as ReflectionCommentModel?

        if (comment != null) {
            val likes = comment.likerIds as MutableList<String>
            if (isLiked) {
                // Each use reads the user id from preferences again, with an empty string when
                // none is stored.
                if (!likes.contains(AppHelper.preferences?.getString("pref_user_id", "") ?: "")) {
                    likes.add(AppHelper.preferences?.getString("pref_user_id", "") ?: "")
                }
            } else {
                likes.remove(AppHelper.preferences?.getString("pref_user_id", "") ?: "")
            }

            notifyItemChanged(items.indexOf(comment))
        }
    }

    companion object {

        // Enables sign-off once every switch item is checked and every combo item has the checked prefix.
        @JvmStatic
        fun checkSignOff(adapter: MultiTypeListAdapter) {
            // Every row must be a CheckListModel, and data must be the ChecklistFragment from the
            // type 7 constructor. The scan stops at the first switch whose value is not exactly
            // "checked", or the first combo that doesn't start with "checked/". Type names match
            // case-sensitively, and other answer types never block. An empty list enables sign-off
            // at once, and this method never disables it.
            for (item in adapter.items) {
                val model = item as CheckListModel
                val answerType = model.answerType
                if (answerType.equals("switch", ignoreCase = false) && model.value != "checked" ||
                    answerType.equals("combo", ignoreCase = false) && !model.value.startsWith("checked/")
                ) {
                    return
                }
            }
            (adapter.data as ChecklistFragment).setSignOffEnabled(true)
        }
    }
}
