/*
 * Supplies RecyclerView rows for several screens from one adapter whose layout is fixed per
 * instance by an integer mode, not by the per-row view type. Each secondary constructor picks a
 * mode, stores its activity in context and may seed items and a listener. onCreateViewHolder then
 * inflates the matching layout and wires its child views into a holder. onBindViewHolder casts
 * both the holder and the entry at the position to that mode's types before filling the views.
 * Modes 2 and 4 are reached only through the primary constructor, mode 4 reads filteredItems
 * instead of items, and any mode outside 0–5 uses the cart layout.
 */
package app.feedback

import app.adapter.ClickDispatcher
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.LibraryModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.TemperatureReportRecordModel
import au.com.dortelio.domain.model.UICartLine
import au.com.dortelio.domain.model.UICategory
import au.com.dortelio.ui.evvelin.cart.CartActivity
import au.com.dortelio.ui.library.listing.LibraryActivity
import au.com.dortelio.ui.postfeedback.list.PostFeedbacksActivity
import au.com.dortelio.ui.qip.QIPActivity
import au.com.dortelio.ui.temperaturedetails.CybeVikActivity
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.RectangleImageView
import au.com.dortelio.ui.view.ScalingImageView
import app.binding.DialogBinding
import app.board.ItemClickDispatcher
import app.cart.CartItemViewHolder
import collage.CollageItemBinding
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import app.dortelio.helper.AppHelper
import app.home.HomeFilterViewHolder
import app.home.RoomLongClickListener
import app.library.ItemViewHolder
import app.binding.MediaUploader
import qip.ImageViewHolder
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.shop.ItemClickHandler
import app.shop.ShopCategoryViewHolder
import app.cybevik.MultiClickListener
import cybevik.TemperatureViewHolder
import app.holder.ItemChildDetailBinding as TemperatureRowBinding
import app.ui.ListAdapter
import app.datetime.DateUtils2 as DateFormatUtils
import java.text.DecimalFormat
import java.text.Format

/**
 * viewType selects the layout and binding for every row of this instance; the viewType argument
 * that RecyclerView passes to onCreateViewHolder is ignored.
 */
class MultiTypeAdapter(
    val viewType: Int
) : ListAdapter<Any?>() {

    /**
     * Holds the owning activity; the bind step casts it to the activity class of the current mode,
     * so a context of another class throws ClassCastException there, while modes 2 and 4 never
     * read it.
     */
    var context: Any? = null

    /**
     * Cart mode 6 has no branch of its own and falls through to the else branch in both create and
     * bind; no items are seeded here.
     */
    constructor(
        activity: CartActivity
    ) : this(6) {
        context = activity
    }

    /**
     * Library mode 1: the second activity argument, not the first, becomes the listener, and no
     * items are seeded.
     */
    constructor(
        activity: LibraryActivity,
        postLibrary: LibraryActivity
    ) : this(1) {
        context = activity
        this.listener = postLibrary
    }

    constructor(
        activity: PostFeedbacksActivity,
        list: MutableList<Any>
    ) : this(0) {
        context = activity
        setItems(list)
    }

    /**
     * Media mode 3 seeds the list and takes its click handler separately from the activity.
     */
    constructor(
        activity: QIPActivity,
        data: ArrayList<Any?>,
        listener: ItemClickHandler
    ) : this(3) {
        context = activity
        setItems(data)
        this.listener = listener
    }

    /**
     * Temperature mode 5 uses the same activity both as context and as listener.
     */
    constructor(
        activity: CybeVikActivity,
        list: MutableList<Any>
    ) : this(5) {
        context = activity
        setItems(list)
        this.listener = activity
    }

    /**
     * Each branch that looks up views does so one child ID at a time, reassigning id before each
     * lookup, so the exception names the first missing ID; e.g. if tv_des is absent in mode 1, the
     * message names tv_des and the later IDs are never checked.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(LayoutRes.item_post_feedback, parent, false)
                var id = ViewIds.item_post_feedback_imv_user_avatar
                val avatar = ViewBindings.findChildViewById(view, id) as CircularImageView?
                if (avatar != null) {
                    id = ViewIds.item_post_feedback_txt_date
                    val dateText = ViewBindings.findChildViewById(view, id) as CustomTextView?
                    if (dateText != null) {
                        id = ViewIds.item_post_feedback_txt_feedback
                        val feedbackText = ViewBindings.findChildViewById(view, id) as CustomTextView?
                        if (feedbackText != null) {
                            id = ViewIds.item_post_feedback_txt_user_name
                            val userNameText = ViewBindings.findChildViewById(view, id) as CustomTextView?
                            if (userNameText != null) {
                                val layout = view as ConstraintLayout
                                val binding = DialogBinding(layout, avatar, dateText, feedbackText, userNameText, 19)
                                return ProfileViewHolder(binding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(LayoutRes.item_library, parent, false)
                var id = ViewIds.card_view
                // card_view is only checked for presence; the view itself is not passed on to the
                // binding.
                if (ViewBindings.findChildViewById(view, id) as CardView? != null) {
                    id = ViewIds.imv_thumb
                    val thumb = ViewBindings.findChildViewById(view, id) as ScalingImageView?
                    if (thumb != null) {
                        id = ViewIds.tv_des
                        val description = ViewBindings.findChildViewById(view, id) as CustomTextView?
                        if (description != null) {
                            id = ViewIds.tv_likes
                            val likes = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                            if (likes != null) {
                                id = ViewIds.tv_status
                                val status = ViewBindings.findChildViewById(view, id) as CustomTextView?
                                if (status != null) {
                                    id = ViewIds.tv_title
                                    val title = ViewBindings.findChildViewById(view, id) as CustomTextView?
                                    if (title != null) {
                                        val layout = view as ConstraintLayout
                                        val binding = MediaUploader(layout, thumb, description, likes, status, title, 19)
                                        return ItemViewHolder(this, binding)
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(LayoutRes.item_shop_category, parent, false)
                var id = ViewIds.rev_products
                val products = ViewBindings.findChildViewById(view, id) as RecyclerView?
                if (products != null) {
                    id = ViewIds.txt_category
                    val category = ViewBindings.findChildViewById(view, id) as MaterialTextView?
                    if (category != null) {
                        val layout = view as ConstraintLayout
                        val binding = CollageItemBinding(layout, products, category, 28)
                        return ShopCategoryViewHolder(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(LayoutRes.item_qip_aq_media, parent, false)
                var id = ViewIds.item_qip_btn_play
                val playButton = ViewBindings.findChildViewById(view, id) as ImageView?
                if (playButton != null) {
                    id = ViewIds.item_qip_media_imv
                    val mediaImage = ViewBindings.findChildViewById(view, id) as RectangleImageView?
                    if (mediaImage != null) {
                        id = ViewIds.item_qip_tv_play
                        val playText = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                        if (playText != null) {
                            val layout = view as ConstraintLayout
                            return ImageViewHolder(layout).apply {
                                this.imageView = mediaImage
                                this.iconView = playButton
                                this.labelView = playText
                                // The click listener is attached once per holder at creation time,
                                // receiving this adapter and the holder rather than an item, so
                                // binding does not rebuild it.
                                mediaImage.setOnClickListener(ClickDispatcher(29, this@MultiTypeAdapter, this))
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            4 -> {
                // The inflated root is itself the filter text view, so there are no children to
                // check; the cast fails if the layout's root is of another class.
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_popup_home_filter, parent, false)
                    ?: throw NullPointerException("rootView")
                val textView = view as CustomClickTextView
                return HomeFilterViewHolder(textView).apply {
                    this.textView = textView
                }
            }

            5 -> {
                // Mode 5 inflates through the binding class instead of manual lookups, copies the
                // row's child views into the holder fields and attaches the label click listener
                // once per holder.
                val binding = CollageItemBinding.inflateApplied(LayoutInflater.from(parent.context), parent)
                val layout = binding.root as FrameLayout
                return TemperatureViewHolder(layout).apply {
                    val content = binding.content as TemperatureRowBinding
                    this.staffName = content.nameView as CustomTextView
                    this.timeText = content.timeView as CustomTextView
                    this.temperatureText = content.temperatureView as CustomTextView
                    (binding.label as CustomClickTextView).setOnClickListener(MultiClickListener(1, this@MultiTypeAdapter, this))
                }
            }

            else -> {
                // Default branch, used by cart mode 6, checks seven child views in order before
                // building the binding.
                val view = LayoutInflater.from(parent.context).inflate(LayoutRes.item_cart_product, parent, false)
                var id = ViewIds.btn_add_cart
                val addButton = ViewBindings.findChildViewById(view, id) as MaterialButton?
                if (addButton != null) {
                    id = ViewIds.btn_minus_cart
                    val minusButton = ViewBindings.findChildViewById(view, id) as MaterialButton?
                    if (minusButton != null) {
                        id = ViewIds.btn_remove
                        val removeButton = ViewBindings.findChildViewById(view, id) as MaterialButton?
                        if (removeButton != null) {
                            id = ViewIds.imv_avatar
                            val avatar = ViewBindings.findChildViewById(view, id) as ImageView?
                            if (avatar != null) {
                                id = ViewIds.txt_number_add_cart
                                val quantityText = ViewBindings.findChildViewById(view, id) as MaterialTextView?
                                if (quantityText != null) {
                                    id = ViewIds.txt_price
                                    val priceText = ViewBindings.findChildViewById(view, id) as MaterialTextView?
                                    if (priceText != null) {
                                        id = ViewIds.txt_product_name
                                        val nameText = ViewBindings.findChildViewById(view, id) as MaterialTextView?
                                        if (nameText != null) {
                                            val layout = view as ConstraintLayout
                                            val binding = na_2(
                                                layout, addButton, minusButton, removeButton, avatar,
                                                quantityText, priceText, nameText, 7
                                            )
                                            return CartItemViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }

    /**
     * Binding mirrors creation: the holder and items[position] are cast to the types of this
     * instance's mode, so a list holding another model type throws ClassCastException at bind
     * time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val viewHolder = holder as ProfileViewHolder
                val item = items[position] as CommentModel
                val activity = context as PostFeedbacksActivity

                AppHelper.loadAvatar(activity, viewHolder.avatar, item.userId, "staff", false)
                // The formatted date goes into roleView; a null dateAdded sets the text to "" so a
                // recycled row does not keep an earlier date.
                viewHolder.roleView.text = item.dateAdded?.let { DateFormatUtils.formatDate(it, "MMM dd. yyyy") } ?: ""
                viewHolder.nameView.text = item.username
                viewHolder.statusView.text = item.comment
            }

            1 -> {
                val viewHolder = holder as ItemViewHolder
                val cast = items[position] as LibraryModel
                val activity = context as LibraryActivity

                // The title goes into subtitleText and the author into dateText, while titleText
                // only has its visibility toggled.
                viewHolder.subtitleText.text = cast.title
                viewHolder.dateText.text = cast.author
                AppHelper.loadImageSized(activity, viewHolder.imageView, cast.picture, DrawableRes.ic_library_book, 0)

                // titleText is shown only when status equals borrowed exactly; any other value
                // hides it with GONE, so it takes no space.
                val visibility = if (cast.status.isNotEmpty() && cast.status == "borrowed") {
                    View.VISIBLE
                } else View.GONE

                viewHolder.titleText.visibility = visibility

                val likes = cast.likes
                // The count is the size of the likes list, or 0 when the list is null; e.g. three
                // likes show 3.
                val count = String.format("%s", likes?.size ?: 0)
                // The filled icon is used only when hasCurrentUserLiked finds the stored user id
                // among the likes; otherwise the bordered icon is set.
                val liked = hasCurrentUserLiked(cast.likes)
                val icon = if (liked) DrawableRes.ic_action_liked else DrawableRes.ic_action_like_border

                viewHolder.actionText.apply {
                    text = count
                    setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                }
            }

            2 -> {
                val viewHolder = holder as ShopCategoryViewHolder
                val item = items[position] as UICategory

                (viewHolder.binding.label as MaterialTextView).text = item.title
                // The nested products adapter stays with the holder and is only handed the new
                // category's products.
                viewHolder.adapter.updateItems(item.products)
            }

            3 -> {
                val viewHolder = holder as ImageViewHolder
                val item = items[position] as MediaModel
                val activity = context as QIPActivity

                // The media URL, placeholder and all three holder views go to one loader call,
                // which fills the row.
                app.util.DateFormatUtils.loadImage(
                    activity,
                    item.mediaUrl,
                    1,
                    DrawableRes.imv_placeholder_square,
                    viewHolder.imageView,
                    viewHolder.iconView,
                    viewHolder.labelView
                )
            }

            4 -> {
                val viewHolder = holder as HomeFilterViewHolder
                // When filteredItems is null or its entry is null, the method returns without
                // touching the row, which keeps whatever it showed before.
                val item = filteredItems?.get(position) as RoomModel? ?: return

                viewHolder.textView.apply {
                    text = item.roomName
                    // Both listeners are replaced on every bind, so a recycled row reports the
                    // room it now shows, not the one bound earlier.
                    setOnClickListener(ItemClickDispatcher(28, this@MultiTypeAdapter, item))
                    setOnLongClickListener(RoomLongClickListener(this@MultiTypeAdapter, item))
                }
            }

            5 -> {
                val viewHolder = holder as TemperatureViewHolder
                val item = items[position] as TemperatureReportRecordModel
                val activity = context as CybeVikActivity

                viewHolder.staffName.text = item.staff

                val unit = activity.getString(StringResources.temperature_c)
                // e.g. temperature 36.8 gives 36.8° followed by the unit string; the raw text is
                // shown as it is, even when it does not parse as a number.
                val formatString = String.format("%s°%s", item.temperature, unit)

                viewHolder.temperatureText.apply {
                    text = formatString
                    // Bounds are inclusive: 37.5 stays normal, while 37.6 or text that does not
                    // parse turns bold.
                    val value = item.temperature.toDoubleOrNull()
                    // Bold when the reading is missing or outside 36.0–37.5
                    val isValid = value != null && !(value < 36.0) && !(value > 37.5)
                    val style = if (isValid) Typeface.NORMAL else Typeface.BOLD
                    // The style is set on every bind, so a recycled row that was bold returns to
                    // normal for an in-range reading.
                    setTypeface(Typeface.create(typeface, style))
                }

                // A null temperatureTime sets the text to null, clearing the earlier time;
                // otherwise it shows in 12-hour form with AM/PM, e.g. 02:05 PM.
                viewHolder.timeText.text = item.temperatureTime?.let { DateFormatUtils.formatDate(it, "hh:mm a") }
            }

            else -> {
                val viewHolder = holder as CartItemViewHolder
                val item = items[position] as UICartLine
                val binding = viewHolder.binding
                val activity = context as CartActivity

                val product = item.product
                val image = product.images.firstOrNull()
                // Only the first product image is loaded; with no images the URL passed is null.
                AppHelper.loadImageWithHolder(activity, binding.Z as ImageView, image?.url, 2)

                (binding.E0 as MaterialTextView).text = item.title
                // The line total is unit amount times quantity, e.g. 2.5 × 3 = 7.5, which the 0.00
                // pattern shows as $7.50.
                val price = item.price.amount * item.quantity

                val priceFormat: Format = DecimalFormat("0.00")
                // If formatting throws, the exception is swallowed and the text falls back to 0,
                // giving $0.
                var priceText = "0"

                try {
                    priceText = priceFormat.format(price)
                } catch (e: Exception) { }

                (binding.D0 as MaterialTextView).text = "${"$"}$priceText"
                (binding.C0 as MaterialTextView).text = "${item.quantity}"

                (binding.M as MaterialButton).apply {
                    // The button in binding.M is enabled only while stock exceeds the cart
                    // quantity: inventory 5 with quantity 4 enables it, quantity 5 disables it,
                    // and inventory 0 always disables it.
                    isEnabled = when (val count = product.totalInventory) {
                        0 -> false
                        else -> count > item.quantity
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Returns true if any entry in the list has a userId equal to the id stored under
         * pref_user_id; a null list gives false because the result is compared with true.
         */
        fun hasCurrentUserLiked(list: List<LibraryModel>?): Boolean {
            return list?.any {
                // The stored id is read again for each entry; a missing preferences object or key
                // falls back to "" rather than null.
                it.userId == (AppHelper.sharedPreferences?.getString("pref_user_id", "") ?: "")
            } == true
        }
    }
}
