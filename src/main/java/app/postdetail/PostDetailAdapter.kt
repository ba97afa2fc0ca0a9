/*
 * Shows one of five row kinds in a RecyclerView, chosen once by kind. That kind becomes every
 * row's view type, onCreateViewHolder inflates and binds the matching layout, and onBindViewHolder
 * fills it by the holder's class. Rows come from items, which init fills from the given list. Taps
 * go to listener, which a secondary constructor or init sets from the caller or the context.
 * setDiscussionLiked changes a kind 2 row in place and redraws only that row.
 */
package app.postdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.DialogBinding
import app.board2.BoardViewHolder
import app.di.DrawableRes
import app.di.LayoutRes

import app.di.ViewIds
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.market.MarketItemViewHolder
import app.reflections.ClickableViewHolder
import app.ui.ItemClickListener
import app.ui.ListAdapter
import app.telemetry.encoders.LayoutBinding
import app.util.DateFormatUtils
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.domain.model.MarketModel
import au.com.dortelio.domain.model.ReflectionDiscussionModel
import au.com.dortelio.domain.model.ReflectionModel
import au.com.dortelio.ui.lanlenix.list.MarketListingActivity
import com.google.android.gms.internal.ads.na_2
import roster.MultiViewAdapter

/**
 * A list adapter with one row kind per role: [kind] 1 the boards of the board list (rows open or
 * edit a board), 2 the discussions of a reflection (rows open, like or delete a discussion), 3 the
 * staff reflections (rows open a reflection), 0 the swap-shop listings (rows open an item, edit
 * opens the owner's item for editing), 4 the comments of a post (PostDetailActivity: rows like,
 * list the likers of, or delete a comment).
 */
class PostDetailAdapter(
    val context: Context,
    list: List<*>?,
    val kind: Int
) : ListAdapter<Any?>() {

    /** The discussion rows' listener (kind 2). */
    var itemClickListener: ItemClickListener? = null


    /** Kind 2: the discussions of a reflection, whose clicks go to [listener]. */
    constructor(context: Context, discussions: List<ReflectionDiscussionModel>?, listener: ItemClickListener) :
        this(context, discussions, 2) {
        // A secondary constructor's body runs after init, so these assignments stand over anything
        // init set; both fields hold the same listener.
        itemClickListener = listener
        this.listener = listener
    }

    /** Kind 0: the swap-shop listings of [activity], whose clicks go to it. */
    constructor(activity: MarketListingActivity, list: List<*>?) : this(activity, list, 0) {
        listener = activity
    }

    /** The rows shown. */
    val displayedItems: List<Any?>
        get() = items

    /**
     * For kinds 4 and 1 a context that is not an ItemClickListener leaves listener null, and
     * ReflectionRowHolder-style taps through listener are then dropped.
     */
    init {
        // The cast is unchecked: a list whose elements do not fit the kind is accepted here and
        // fails only when a row is bound and cast.
        setItems(list as List<Any?>?)
        // The post detail screen handles its comments' clicks.
        if (kind == 4) listener = context as? ItemClickListener
        // The board list's screen handles its rows' clicks.
        if (kind == 1) listener = context as? ItemClickListener
    }

    /** Kind 2: the discussions shown. */
    val discussions: List<ReflectionDiscussionModel>?
        get() = items as List<ReflectionDiscussionModel>

    /** Kind 2: marks discussion [id] liked (or not) by the user and redraws its row. */
    fun setDiscussionLiked(id: String, liked: Boolean) {
        val userId = AppUtils.getUserId()
        // The cast assumes every row is a ReflectionDiscussionModel, so this method only fits kind
        // 2; an unknown id returns without any change.
        val index = items.indexOfFirst { (it as ReflectionDiscussionModel).id == id }
        if (index < 0) return
        val likerIds = (items[index] as ReflectionDiscussionModel).likerIds
        // Removing before adding keeps the user listed at most once per call: liking a row already
        // liked removes then re-adds the id, and unliking removes one occurrence.
        likerIds.remove(userId)
        if (liked) likerIds.add(userId)
        // Only that row rebinds, which recounts its likes and re-selects its like view in
        // onBindViewHolder.
        notifyItemChanged(index)
    }

    /**
     * Every row shares the adapter's kind, so one adapter never mixes layouts.
     */
    override fun getItemViewType(position: Int): Int = kind

    /**
     * Kinds 0, 4 and 3 are matched first and 1 next; any other value, 2 included, falls through to
     * the discussion layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            // Kind 0 builds no binding here; the holder gets the adapter and the raw row view.
            return MarketItemViewHolder(this, inflater.inflate(LayoutRes.item_buy_swap_sell, parent, false))
        }
        if (viewType == 4) {
            // The comment layout's root must be a FrameLayout or this cast throws; its first child
            // is passed into the binding.
            val root = inflater.inflate(LayoutRes.item_post_details, parent, false) as FrameLayout
            // The arguments are positional and must follow LayoutBinding's constructor order; each
            // required lookup throws at creation if the layout lacks that view.
            val binding = LayoutBinding(
                root,
                required<View>(root, ViewIds.post_cmt_imv_avatar),
                required<View>(root, ViewIds.post_cmt_txt_post),
                root.getChildAt(0),
                required<View>(root, ViewIds.item_home_btn_delete),
                required<View>(root, ViewIds.post_cmt_media_view),
                required<CustomClickTextView>(root, ViewIds.post_cmt_txt_username),
                required<CustomClickTextView>(root, ViewIds.post_cmt_txt_time),
                required<CustomClickTextView>(root, ViewIds.post_cmt_tv_like),
                required<CustomClickTextView>(root, ViewIds.post_cmt_imv_like),
                1
            )
            return FeedItemViewHolder(this, binding)
        }
        if (viewType == 3) {
            val view = inflater.inflate(LayoutRes.item_staff_reflection, parent, false)
            // The bind step reads this binding's M, X, Y, Z, C0 and D0 as draft mark, avatar,
            // staff name, title, date and feedback mark, the order of these arguments; reordering
            // them breaks the casts there.
            val binding = na_2(
                view,
                required<ImageView>(view, ViewIds.item_staff_reflection_imv_draft),
                required<ImageView>(view, ViewIds.item_staff_reflection_imv_profile),
                required<TextView>(view, ViewIds.item_staff_reflection_tv_staff_name),
                required<TextView>(view, ViewIds.item_staff_reflection_tv_title),
                required<TextView>(view, ViewIds.item_staff_reflection_tv_date),
                required<View>(view, ViewIds.item_staff_reflection_v_feedback),
                null,
                3
            )
            return ReflectionRowHolder(this, binding)
        }
        // Only kind 1 reaches the board layout; every kind not matched so far uses the discussion
        // layout below.
        return if (viewType == 1) {
            val view = inflater.inflate(LayoutRes.item_board, parent, false)
            val binding = DialogBinding(
                view as ConstraintLayout,
                required<View>(view, ViewIds.item_board_imv_edit),
                required<RecyclerView>(view, ViewIds.item_board_rv_staff),
                required<TextView>(view, ViewIds.item_board_tv_created_by),
                required<TextView>(view, ViewIds.item_board_tv_name),
                1
            )
            BoardViewHolder(this, binding)
        } else {
            val view = inflater.inflate(LayoutRes.item_reflection_detail_comment, parent, false)
            // Kind 2 reads M, X, Y, Z, C0 and D0 as delete button, name, content, likes, time and
            // comment count, in the order given here.
            val binding = na_2(
                view as ConstraintLayout,
                required<ImageButton>(view, ViewIds.btn_delete),
                required<TextView>(view, ViewIds.tv_username),
                required<TextView>(view, ViewIds.tv_msg),
                required<TextView>(view, ViewIds.tv_likes),
                required<TextView>(view, ViewIds.tv_time),
                required<TextView>(view, ViewIds.tv_comment),
                null,
                2
            )
            ClickableViewHolder(this, binding)
        }
    }

    /**
     * Branches on the holder's class rather than the view type; since all rows share one kind,
     * each branch casts items[position] to that kind's model, and a mismatched list throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FeedItemViewHolder) {
            val comment = items[position] as CommentModel
            // The comment's userType is passed along with its userId to pick the avatar.
            AppHelper.loadAvatar(context, holder.avatarImage, comment.userId, comment.userType, false)
            holder.titleText.text = comment.username
            holder.subtitleText.text = comment.comment
            // The pattern shows the abbreviated month, two-digit day, year and 24-hour time.
            holder.footerText.text = DateFormatUtils.format(comment.dateAdded, "MMM dd, yyyy HH:mm")
            // A comment without media hides the view as GONE so the row collapses; with media, the
            // context must be a BaseActivity or the cast throws.
            if (comment.mediaUrl.isNotEmpty()) {
                holder.mediaView.visibility = View.VISIBLE
                holder.mediaView.setMedia(context as BaseActivity<*>, comment.mediaUrl)
            } else {
                holder.mediaView.visibility = View.GONE
            }
            // The like count lists the likers; only the writer of a comment may delete it.
            holder.commentText.text = comment.likedBy.size.toString()
            holder.actionButton.visibility = if (comment.userId == AppUtils.getUserId()) View.VISIBLE else View.GONE
        } else if (holder is MarketItemViewHolder) {
            val item = items[position] as MarketModel
            holder.titleText.text = item.title
            holder.priceText.text = item.price
            // Shows how many message comments the item has, not their text.
            holder.commentText.text = item.messageComments.size.toString()
            // Only the seller may edit the item; the first of its pictures is shown.
            holder.editButton.visibility = if (item.userId == AppUtils.getUserId()) View.VISIBLE else View.GONE
            // mediaUrl holds comma-separated picture URLs: "a,b" shows "a", and since split always
            // returns at least one element, an empty mediaUrl passes "" instead of throwing.
            AppHelper.loadImageSized(context, holder.imageView, item.mediaUrl.split(",").first(), DrawableRes.imv_placeholder_square, 0)
        } else if (holder is ReflectionRowHolder) {
            val reflection = items[position] as ReflectionModel
            // The feedback mark below uses INVISIBLE rather than GONE, so it keeps its space and
            // the row does not shift.
            val binding = holder.binding
            // The draft mark shows on drafts, the feedback mark when a manager answered.
            (binding.M as ImageView).visibility = if (reflection.draft) View.VISIBLE else View.GONE
            // Reflections load their avatar as a staff one, by staffId.
            AppHelper.loadAvatar(context, binding.X as ImageView, reflection.staffId, "staff", false)
            (binding.Y as TextView).text = reflection.staff
            (binding.Z as TextView).text = reflection.title
            (binding.C0 as TextView).text = DateFormatUtils.format(reflection.dateAdded, "MMM dd, yyyy")
            (binding.D0 as View).visibility =
                if (reflection.managersFeedback.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        } else if (holder is BoardViewHolder) {
            val board = items[position] as BoardModel
            holder.titleText.text = board.name
            holder.subtitleText.text = board.creator
            // Each bind builds a new MultiViewAdapter of kind 4 over the board's staff, which must
            // be a MutableList at runtime for the cast.
            holder.recyclerView.adapter = MultiViewAdapter(4, context, board.staff as MutableList<Any>)
        } else {
            // The remaining holder is assumed to be a ClickableViewHolder, the one built for kind
            // 2 and unmatched kinds.
            val discussion = items[position] as ReflectionDiscussionModel
            val binding = (holder as ClickableViewHolder).binding
            // Read once per bind for both the liked state and the delete button.
            val userId = AppUtils.getUserId()
            (binding.X as TextView).text = discussion.staffName
            (binding.Y as TextView).text = discussion.content
            val likes = binding.Z as TextView
            likes.text = discussion.likerIds.size.toString()
            // The selected state marks the count when the current user is among the likers.
            likes.isSelected = discussion.likerIds.contains(userId)
            (binding.C0 as TextView).text = discussion.dateAdded?.let { DateFormatUtils.format(it, "MMM dd, yyyy HH:mm") } ?: ""
            (binding.D0 as TextView).text = discussion.comments.size.toString()
            // Only the writer of a discussion may delete it.
            (binding.M as ImageButton).visibility = if (discussion.staffId == userId) View.VISIBLE else View.GONE
        }
    }

    /** A staff reflection row (kind 3); a tap goes to the adapter's listener. */
    class ReflectionRowHolder(adapter: PostDetailAdapter, val binding: na_2) :
        RecyclerView.ViewHolder(binding.L as View) {
        init {
            // The position is read at tap time, so a moved row reports its current place.
            itemView.setOnClickListener { view ->
                val position = bindingAdapterPosition
                // NO_POSITION, for a row being removed or not yet laid out, is ignored.
                if (position != RecyclerView.NO_POSITION) {
                    // The listener gets the row's model, the tapped view and the position; a null
                    // listener drops the tap.
                    adapter.listener?.onItemClick(adapter.items[position], view, position)
                }
            }
        }
    }

    /**
     * findChildViewById searches the root's subtree; a missing view throws NullPointerException
     * naming the id's resource, so a layout without it fails when the row is created.
     */
    private fun <T : View> required(root: View, id: Int): T =
        ViewBindings.findChildViewById<View>(root, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
