/*
 * Drives a RecyclerView in one of three modes fixed by the constructor. Mode 0 lists LibraryModel
 * entries, with position 0 as the detail card and later positions as review rows. Mode 1 shows
 * media thumbnails built from a comma-separated URL string. Mode 2 shows images taken from
 * filteredItems. The stored mode steers getItemId, getItemViewType, onCreateViewHolder and
 * onBindViewHolder alike. Each layout's child views are looked up by id, and a missing one throws
 * instead of yielding a null holder field.
 */
package app.syvelio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.LibraryModel
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.RectangleImageView
import au.com.dortelio.ui.view.ScalingImageView
import au.com.dortelio.ui.view.SquareImageView
import collage.CollageItemBinding
import com.google.android.gms.internal.ads.uf_2
import app.binding2.ThreeTextItemBinding
import util.ImageItemBinding as ImageCardBinding
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import app.privatenotes.MediaViewHolder
import app.programdetails.ProgramImageHolder
import au.com.dortelio.R
import app.ui.ListAdapter
import app.util.DateFormatUtils

class LibraryDetailsAdapter: ListAdapter<Any?> {

    /**
     * Adapter mode (0, 1 or 2), which differs from the row view type that RecyclerView passes to
     * onCreateViewHolder.
     */
    private val viewType: Int
    val context: Context
    /**
     * In modes 0 and 2 this is the current user's id, compared against borrowers and likes. In
     * mode 1 it holds the raw comma-separated media URL string.
     */
    val userId: String?
    /**
     * CONSTRUCTOR
     */

    constructor(
        context: Context,
        items: List<Any?>?
    ): super() {
        this.viewType = 0
        this.context = context
        this.setItems(items)
        // The context must implement ItemClickListener; otherwise this cast throws
        // ClassCastException.
        this.listener = context as ItemClickListener
        // A null preferences object falls back to "", so in this mode userId is never null.
        this.userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
    }

    constructor(
        context: Context,
        items: List<Any?>?,
        userId: String?
    ): super() {
        // This constructor does not assign listener.
        this.viewType = 2
        this.context = context
        this.userId = userId
        this.setItems(items)
    }

    constructor(
        context: Context,
        mediaUrl: String
    ): super() {
        this.viewType = 1
        this.context = context
        // The URL string must be stored before getItemString runs, because that method splits
        // userId.
        this.userId = mediaUrl
        // For example, "a.jpg,,b.mp4" yields the list ["a.jpg", "b.mp4"].
        val items = getItemString()
        this.setItems(items)
    }

    /**
     * In mode 0 the item's dateAdded time serves as the row id, or 0 when dateAdded is null, so
     * two items with the same timestamp share an id. The cast throws if an entry is not a
     * LibraryModel.
     */
    override fun getItemId(position: Int): Long {
        return when (viewType) {
            0 -> {
                val item = items[position] as LibraryModel
                return (item.dateAdded?.time ?: 0L)
            }
            else -> super.getItemId(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            // Position 0 returns TYPE_ITEM (1), which onCreateViewHolder turns into the detail
            // card. Every later position returns TYPE_SUMMARY (0), a review row.
            0 -> if (position == 0)
                TYPE_ITEM else TYPE_SUMMARY
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val item = items[position] as LibraryModel
                // An EventItemViewHolder exists only for view type 1, so only position 0 takes
                // this branch.
                if (holder is EventItemViewHolder) {
                    AppHelper.loadImageSized(
                        context,
                        holder.thumbnail,
                        item.picture,
                        R.drawable.ic_library_book,
                        0
                    )
                    holder.title.text = item.title
                    holder.date.text = item.description
                    holder.subtitle.text = item.author

                    // A null borrowers list becomes empty, which makes isOwner false.
                    val borrowBy = item.borrowers?.filter { it.userId == userId } ?: listOf()
                    val isOwner = borrowBy.isNotEmpty()
                    val borrowed: Boolean
                    // The return label shows only when status is "borrowed" and the current user
                    // is a borrower. Binding also writes the matching highlighted flag back onto
                    // the model.
                    when(item.status) {
                        "borrowed" -> {
                            borrowed = isOwner
                            item.highlighted = isOwner
                        }
                        else -> {
                            borrowed = false
                            item.highlighted = false
                        }
                    }
                    // With a single entry, meaning the detail item and no reviews, the status view
                    // is hidden.
                    holder.status.visibility = if (items.size == 1) View.GONE else View.VISIBLE

                    if (borrowed) {
                        holder.commentButton.setBackgroundResource(R.drawable.bg_red_radius_5)
                        holder.commentButton.setText(R.string.return_this_book)
                    } else {
                        holder.commentButton.setBackgroundResource(R.drawable.bg_menu_people)
                        holder.commentButton.setText(R.string.borrow_this_book)
                    }

                    holder.count.text = item.totalLikes.toString()
                    val liked = item.likes?.firstOrNull { it.userId == userId }

                    // There are three icon states. With no likes at all the icon is plain. If the
                    // user is among the likers it is filled. Otherwise it is the border icon, e.g.
                    // when two other users liked the item.
                    if (item.likes.isNullOrEmpty())
                        holder.actionButton.setImageResource(R.drawable.ic_action_like)
                    else
                        holder.actionButton.setImageResource(if (liked != null)
                            R.drawable.ic_action_liked else R.drawable.ic_action_like_border)
                } else {
                    // The cast throws if any holder other than SummaryViewHolder reaches this
                    // branch.
                    val summaryHolder = holder as SummaryViewHolder
                    summaryHolder.titleView.text = item.user
                    summaryHolder.detailView.text = item.review

                    // A null dateAdded leaves valueView with null text.
                    summaryHolder.valueView.text = item.dateAdded?.let {
                        DateFormatUtils.format(it, "MMM dd, yyyy")
                    }
                }
            }
            1 -> {
                val holder = holder as MediaViewHolder
                // Declared var because video URLs are rewritten below.
                var mediaUrl = items[position] as String
                val mediaType = AppHelper.detectMediaType(mediaUrl)
                // Only the exact value "video" shows the badge and triggers the URL rewrite.
                if (mediaType == "video") {
                    holder.badge.visibility = View.VISIBLE
                    // swap the video extension for .jpg to get a preview image
                    mediaUrl = if (mediaUrl.contains(
                            "res.cloudinary.com"
                        ) || mediaUrl.contains(
                            "media.childcare.example"
                        )
                    ) {
                        // replace works on every match, in this order. ".3gpp" is replaced before
                        // ".3gp", so "clip.3gpp" becomes "clip.jpg" and not "clip.jpgp". A video
                        // on any other host gets an empty URL.
                        mediaUrl
                            .replace(".mp4", ".jpg")
                            .replace(".3gpp", ".jpg")
                            .replace(".3gp", ".jpg")
                            .replace(".mov", ".jpg")
                    } else ""
                } else {
                    // A non-video item keeps its URL unchanged.
                    holder.badge.visibility = View.GONE
                }

                AppHelper.loadImageSized(
                    context,
                    holder.thumbnail,
                    mediaUrl,
                    0,
                    1
                )
            }
            else -> {
                // The cast throws unless the holder was created by the mode-2 branch of
                // onCreateViewHolder.
                val imageHolder = holder as ProgramImageHolder
                // The image is read from filteredItems. A null entry gets no image and no click
                // handler.
                val image = filteredItems?.get(position) as String?
                if (image != null) {
                    AppHelper.loadImageSized(
                        context,
                        imageHolder.imageView,
                        image,
                        R.drawable.imv_placeholder_square,
                        0
                    )
                    // The click passes items[position] rather than the filteredItems entry, so the
                    // listener gets the unfiltered list's item at the same index.
                    imageHolder.imageView.setOnClickListener { view ->
                        listener?.onItemClick(items[position], view, position)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The switch runs on the adapter mode first. Only mode 0 then looks at the row viewType: 1
        // inflates the detail card, and any other value inflates the review row.
        return when (this.viewType) {
            0 -> {
                if (viewType == 1) {
                    val itemView = LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.item_library_detail,
                            parent,
                            false
                        )
                    // Each lookup either returns the typed child or throws through missingView, so
                    // the result is never null.
                    val borrowButton = ViewBindings.findChildViewById(itemView, R.id.item_library_detail_btn_borrow) as CustomTextView?
                        ?: missingView(itemView, R.id.item_library_detail_btn_borrow)
                    val likeButton = ViewBindings.findChildViewById(itemView, R.id.item_library_detail_btn_like) as CustomImageButton?
                        ?: missingView(itemView, R.id.item_library_detail_btn_like)
                    val reviewsLabel = ViewBindings.findChildViewById(itemView, R.id.item_library_detail_lb_reviews) as CustomTextView?
                        ?: missingView(itemView, R.id.item_library_detail_lb_reviews)
                    val likeText = ViewBindings.findChildViewById(itemView, R.id.item_library_detail_tv_like) as CustomTextView?
                        ?: missingView(itemView, R.id.item_library_detail_tv_like)
                    val thumbnail = ViewBindings.findChildViewById(itemView, R.id.item_library_details_imv_thumb) as ScalingImageView?
                        ?: missingView(itemView, R.id.item_library_details_imv_thumb)
                    val authorText = ViewBindings.findChildViewById(itemView, R.id.item_library_details_tv_author) as CustomTextView?
                        ?: missingView(itemView, R.id.item_library_details_tv_author)
                    val descriptionText = ViewBindings.findChildViewById(itemView, R.id.item_library_details_tv_des) as CustomTextView?
                        ?: missingView(itemView, R.id.item_library_details_tv_des)
                    val titleText = ViewBindings.findChildViewById(itemView, R.id.item_library_details_tv_title) as CustomTextView?
                        ?: missingView(itemView, R.id.item_library_details_tv_title)
                    // The root and the eight views are passed positionally, so their order must
                    // match the binding's parameters.
                    EventItemViewHolder(
                        this,
                        uf_2(
                            itemView as ConstraintLayout,
                            borrowButton,
                            likeButton,
                            reviewsLabel,
                            likeText,
                            thumbnail,
                            authorText,
                            descriptionText,
                            titleText,
                            14
                        )
                    )
                } else {
                    val itemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_library_review, parent, false)
                    // The review row needs three text views: date, name and review.
                    val dateText = ViewBindings.findChildViewById(itemView, R.id.item_library_review_tv_date) as CustomTextView?
                        ?: missingView(itemView, R.id.item_library_review_tv_date)
                    val nameText = ViewBindings.findChildViewById(itemView, R.id.item_library_review_tv_name) as CustomTextView?
                        ?: missingView(itemView, R.id.item_library_review_tv_name)
                    val reviewText = ViewBindings.findChildViewById(itemView, R.id.item_library_review_tv_review) as CustomTextView?
                        ?: missingView(itemView, R.id.item_library_review_tv_review)
                    SummaryViewHolder(
                        ThreeTextItemBinding(itemView as ConstraintLayout, dateText, nameText, reviewText, 0)
                    )
                }
            }
            1 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_note_media,
                        parent, false
                    )
                // The media row needs the play button and the thumbnail.
                val playButton = ViewBindings.findChildViewById(itemView, R.id.item_note_media_btn_play) as ImageView?
                    ?: missingView(itemView, R.id.item_note_media_btn_play)
                val thumbnail = ViewBindings.findChildViewById(itemView, R.id.item_note_media_imv_thumb) as RectangleImageView?
                    ?: missingView(itemView, R.id.item_note_media_imv_thumb)
                MediaViewHolder(
                    this,
                    CollageItemBinding(itemView as RelativeLayout, playButton, thumbnail, 26)
                )
            }
            else -> {
                // This branch inflates with the adapter's stored context, while the other branches
                // use parent.context.
                val itemView = LayoutInflater.from(context).inflate(
                    R.layout.item_evaluation_image, parent, false
                )
                val image = ViewBindings.findChildViewById(itemView, R.id.evaluation_imv_temp) as SquareImageView?
                    ?: missingView(itemView, R.id.evaluation_imv_temp)
                ProgramImageHolder(
                    ImageCardBinding(4, image, itemView as CardView)
                )
            }
        }
    }

    /**
     * The Nothing return type lets the call sit after ?:, so each looked-up view keeps a non-null
     * type.
     */
    private fun missingView(view: View, id: Int): Nothing {
        // getResourceName gives the full name, such as "au.com.dortelio:id/evaluation_imv_temp",
        // in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Returns only the non-empty comma-separated pieces of userId, with no trimming. A null userId
     * yields an empty list, and "a, b" yields "a" and " b".
     */
    private fun getItemString(): MutableList<String> {
        val list = mutableListOf<String>()
        val items = (userId ?: "").split(",")
        for (item in items) {
            if (item.isNotEmpty()) list.add(item)
        }
        return list
    }

    /**
     * In mode 0, onCreateViewHolder tests for TYPE_ITEM's value 1; any other value produces a
     * review row.
     */
    companion object {
        const val TYPE_ITEM = 1
        const val TYPE_SUMMARY = 0
    }
}
