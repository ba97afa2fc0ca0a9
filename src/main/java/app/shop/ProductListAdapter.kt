/*
 * Drives one RecyclerView in one of three layouts chosen by the viewType passed at construction: 0
 * for shop product cards, 1 for per-child sleep report rows, anything else for per-child nappy
 * report rows. onCreateViewHolder inflates and checks the matching row layout and builds its
 * holder, and onBindViewHolder fills it from the entry at that position, casting items to the
 * model type of the mode. The extra field is shared with ProductClickListener, which toggles ids
 * in it in shop mode. Sleep and nappy rows each host a nested list that gets a new adapter on
 * every bind.
 */
package app.shop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.R
import app.adapter.ItemAdapter
import app.binding.ItemBinding2
import app.board.ItemClickDispatcher
import extensions.hide
import extensions.show
import java.text.DecimalFormat
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import app.telrifen.ListViewHolder
import app.calvotor.CalvoTorViewHolder
import app.calvotor.SleepRecordAdapter
import app.ui.ListAdapter
import au.com.dortelio.domain.model.NappyReportModel
import au.com.dortelio.domain.model.SleepReportModel
import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.ui.telrifen.NappyDetailActivity
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.SquareImageView
import au.com.dortelio.ui.view.swipelistview.SwipeListView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/**
 * The viewType fixed per instance, not the RecyclerView's per-position view type, selects both
 * layout and binding; multiChild turns on the favourite button in shop mode and the room headings
 * in the other two modes.
 */
class ProductListAdapter(private val context: Context,
                         products: MutableList<Any>,
                         private val multiChild: Boolean,
                         private val viewType: Int
) : ListAdapter<Any?>() {

    // favourite product ids for the shop list, the row inflater for the other lists
    val extra: Any = if (viewType == 0) products else LayoutInflater.from(context)

    /**
     * Only the sleep and nappy modes take products as their rows and require the context to
     * implement ItemClickListener, otherwise the cast throws ClassCastException; in shop mode the
     * list becomes the favourite-id set, and items and listener are not set here.
     */
    init {
        if (viewType != 0) {
            setItems(products)
            this.listener = context as ItemClickListener
        }
    }

    /**
     * Builds the nappy mode (viewType 2) with the activity as context, which the nappy binding
     * later casts back to NappyDetailActivity.
     */
    constructor(context: NappyDetailActivity, nappies: MutableList<Any>, multiChild: Boolean) : this(context, nappies, multiChild, 2)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // Shop mode: the holder must be a ShopItemViewHolder built by onCreateViewHolder
                // and the entry a UIProduct.
                val binding = (holder as ShopItemViewHolder).binding
                val product = items[position] as UIProduct
                val imageProduct = product.images.firstOrNull()
                AppHelper.loadImageWithHolder(
                    context,
                    binding.imvAvatar,
                    imageProduct?.url,
                    2
                )
                binding.txtSubcategory.text = product.title
                var price = 0f
                try {
                    // The price comes from the first variant only; an empty variants list makes
                    // first() throw NoSuchElementException, which the catch absorbs.
                    price = product.variants.first().price.toFloat()
                } catch (e: Exception) {
                    // a missing or malformed price is shown as 0
                }
                // The dollar sign is prepended here, not by the format.
                val priceText = "$" + DecimalFormat("0.00").format(price)
                binding.txtPrice.text = priceText
                val showFavorite = multiChild
                binding.btnFavorite.visibility = if (showFavorite) View.VISIBLE else View.GONE
                // The icon reflects whether the product id is in extra, the same list
                // ProductClickListener edits before calling notifyItemChanged, so the rebind after
                // a toggle flips the icon.
                if ((extra as MutableList<String>).contains(product.id)) {
                    binding.btnFavorite.setIconResource(R.drawable.ic_like)
                } else {
                    binding.btnFavorite.setIconResource(R.drawable.ic_unlike)
                }
            }
            1 -> {
                // Sleep mode: each row is one child's report, and the avatar is loaded by the
                // child id.
                val viewHolder = holder as CalvoTorViewHolder
                val sleepReportModel = items[position] as SleepReportModel
                viewHolder.nameView.text = sleepReportModel.child
                AppHelper.loadAvatar(
                    context,
                    viewHolder.avatarView,
                    sleepReportModel.childId,
                    "children",
                    false
                )
                // With several children the room name acts as a heading, shown only on the first
                // row of each run of equal rooms by comparing with the previous row. Example:
                // rooms A, A, B show the heading at positions 0 and 2 and hide it at 1; an A
                // coming after that B shows it again, so headings only group adjacent rows.
                if (multiChild) {
                    val currentRoomName = sleepReportModel.room
                    when (position) {
                        0 -> {
                            viewHolder.roomView.show()
                            viewHolder.roomView.text = currentRoomName
                        }
                        else -> {
                            val previousRoomName = (items[position - 1] as SleepReportModel).room
                            if (previousRoomName != currentRoomName) {
                                viewHolder.roomView.show()
                                viewHolder.roomView.text = currentRoomName
                            } else {
                                viewHolder.roomView.hide()
                            }
                        }
                    }
                } else {
                    viewHolder.roomView.hide()
                }
                val sleeps = sleepReportModel.sleeps
                // A null or empty sleeps list only hides the nested list; any adapter set in an
                // earlier bind stays attached but is not shown.
                if (sleeps.isNullOrEmpty()) {
                    viewHolder.recyclerView.hide()
                } else {
                    viewHolder.recyclerView.show()
                    val childId = sleepReportModel.childId
                    val attendanceDate = sleepReportModel.attendanceDate
                    // A new SleepRecordAdapter is created on each bind, carrying the child id and
                    // attendance date along with the records.
                    val sleepRecordAdapter = SleepRecordAdapter(
                        context,
                        sleeps,
                        childId,
                        attendanceDate
                    )
                    viewHolder.recyclerView.adapter = sleepRecordAdapter
                }
            }
            else -> {
                // Nappy mode: context must be a NappyDetailActivity, because it is cast to that
                // for the avatar and the change list; the avatar is looked up by the report id
                // under "children".
                val viewHolder = holder as ListViewHolder
                val currentNappy = items[position] as NappyReportModel
                viewHolder.titleView.text = currentNappy.getFullName()
                AppHelper.loadAvatar(
                    context as NappyDetailActivity,
                    viewHolder.avatarView,
                    currentNappy.id,
                    "children",
                    false
                )
                val ordinaryCream = currentNappy.nappyRashCream
                if (ordinaryCream)
                    viewHolder.leftIcon.visibility = View.VISIBLE
                else viewHolder.leftIcon.visibility = View.GONE
                // Maps the nappyType text to an icon by exact, case-sensitive match; any other
                // value, such as "nappy", yields 0, which hides the right icon instead of setting
                // an image.
                val drawableId = when (currentNappy.nappyType) {
                    "Nappy" -> R.drawable.ic_listing_nappy
                    "Sleep Nappy" -> R.drawable.ic_nappy_sleep
                    "Toilet Training" -> R.drawable.ic_nappy_toilet
                    else -> 0
                }
                if (drawableId != 0) {
                    viewHolder.rightIcon.visibility = View.VISIBLE
                    viewHolder.rightIcon.setImageResource(drawableId)
                } else viewHolder.rightIcon.visibility = View.GONE
                // Same room-heading rule as sleep mode, comparing roomName with the previous nappy
                // report.
                if (multiChild) {
                    when (position) {
                        0 -> {
                            viewHolder.subtitleView.show()
                            viewHolder.subtitleView.text = currentNappy.roomName
                        }
                        else -> {
                            val previousNappy = (items[position - 1] as NappyReportModel)
                            if (previousNappy.roomName != currentNappy.roomName) {
                                viewHolder.subtitleView.show()
                                viewHolder.subtitleView.text = currentNappy.roomName
                            } else viewHolder.subtitleView.hide()
                        }
                    }
                } else viewHolder.subtitleView.hide()
                val nappyChanges = currentNappy.nappyChanges
                // An empty nappyChanges list hides the swipe list; otherwise a new ItemAdapter is
                // filled with the changes and reports item clicks to the activity.
                if (nappyChanges.isEmpty()) {
                    viewHolder.swipeView.hide()
                } else {
                    viewHolder.swipeView.show()
                    val baseActivity = context as NappyDetailActivity
                    val itemAdapter = ItemAdapter(12)
                    itemAdapter.setItems(nappyChanges)
                    itemAdapter.listener = baseActivity
                    viewHolder.swipeView.adapter = itemAdapter
                }
            }
        }
    }

    /**
     * The viewType argument is ignored and this.viewType decides the layout, so every row of one
     * adapter uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_view_category_product, parent, false)
                // Each required child is looked up in turn, and id is updated before each lookup,
                // so the exception names the missing view: if btn_favorite is absent, id still
                // holds R.id.btn_favorite when the throw is reached.
                var id = R.id.btn_buy_now
                val btnBuyNow = ViewBindings.findChildViewById(view, id) as MaterialButton?
                if (btnBuyNow != null) {
                    id = R.id.btn_favorite
                    val btnFavorite = ViewBindings.findChildViewById(view, id) as MaterialButton?
                    if (btnFavorite != null) {
                        id = R.id.imv_avatar
                        val imvAvatar = ViewBindings.findChildViewById(view, id) as SquareImageView?
                        if (imvAvatar != null) {
                            id = R.id.txt_price
                            val txtPrice = ViewBindings.findChildViewById(view, id) as MaterialTextView?
                            if (txtPrice != null) {
                                id = R.id.txt_subcategory
                                val txtSubcategory = ViewBindings.findChildViewById(view, id) as MaterialTextView?
                                if (txtSubcategory != null) {
                                    // Builds the row binding from the root and the five children
                                    // found; the cast to ConstraintLayout throws if the layout
                                    // root is another type.
                                    val binding = ItemBinding2(
                                        view as ConstraintLayout,
                                        btnBuyNow,
                                        btnFavorite,
                                        imvAvatar,
                                        txtPrice,
                                        txtSubcategory,
                                        22
                                    )
                                    return ShopItemViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the integer id
                // into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            1 -> {
                // The inflater comes from extra, which holds a LayoutInflater in the non-shop
                // modes; it was created from the adapter's context rather than the parent's.
                val view = extra.let {
                    (it as LayoutInflater).inflate(R.layout.item_sleep_check_detail, parent, false)
                }
                var id = R.id.imv_avatar
                val avatarView = ViewBindings.findChildViewById(view, id) as CircularImageView?
                if (avatarView != null) {
                    id = R.id.recycler_view
                    val recyclerView = ViewBindings.findChildViewById(view, id) as SwipeListView?
                    if (recyclerView != null) {
                        id = R.id.tv_name
                        val nameView = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                        if (nameView != null) {
                            id = R.id.tv_room
                            val roomView = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                            if (roomView != null) {
                                // The holder's views are assigned after construction, so the
                                // holder is complete only once these four fields are set.
                                val holder = CalvoTorViewHolder(view as LinearLayout)
                                holder.nameView = nameView
                                holder.avatarView = avatarView
                                holder.roomView = roomView
                                holder.recyclerView = recyclerView
                                // The nested list is configured once per holder here, while its
                                // adapter is replaced on every bind.
                                recyclerView.setSwipeMode(1)
                                val layoutManager = LinearLayoutManagerWrapper(
                                    RecyclerView.VERTICAL,
                                    false
                                )
                                // setHasFixedSize(false) lets the nested list resize as its record
                                // count changes between binds.
                                recyclerView.setHasFixedSize(false)
                                recyclerView.layoutManager = layoutManager
                                return holder
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            else -> {
                val view = extra.let {
                    (it as LayoutInflater).inflate(R.layout.item_nappy_detail, parent, false)
                }
                var id = R.id.btn_add
                val btnAdd = ViewBindings.findChildViewById(view, id) as ImageButton?
                if (btnAdd != null) {
                    id = R.id.imv_avatar
                    val avatarView = ViewBindings.findChildViewById(view, id) as CircularImageView?
                    if (avatarView != null) {
                        id = R.id.imv_cream
                        val leftIcon = ViewBindings.findChildViewById(view, id) as ImageView?
                        if (leftIcon != null) {
                            id = R.id.imv_type
                            val rightIcon = ViewBindings.findChildViewById(view, id) as ImageView?
                            if (rightIcon != null) {
                                id = R.id.recycler_view
                                val swipeView = ViewBindings.findChildViewById(view, id) as SwipeListView?
                                if (swipeView != null) {
                                    id = R.id.tv_name
                                    val titleView = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                                    if (titleView != null) {
                                        id = R.id.tv_room
                                        val subtitleView = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                                        if (subtitleView != null) {
                                            // Same pattern as the sleep holder, with two icon
                                            // views and the add button also checked.
                                            val holder = ListViewHolder(view as LinearLayout)
                                            holder.titleView = titleView
                                            holder.subtitleView = subtitleView
                                            holder.avatarView = avatarView
                                            holder.swipeView = swipeView
                                            holder.leftIcon = leftIcon
                                            holder.rightIcon = rightIcon
                                            swipeView.setSwipeMode(1)
                                            val layoutManager = LinearLayoutManagerWrapper(
                                                RecyclerView.VERTICAL,
                                                false
                                            )
                                            swipeView.setHasFixedSize(false)
                                            swipeView.layoutManager = layoutManager
                                            // The add button's listener is attached once here,
                                            // with this adapter and the holder, and is not rebound
                                            // in onBindViewHolder.
                                            btnAdd.setOnClickListener(ItemClickDispatcher(7, this, holder))
                                            return holder
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path as above: id holds the first required view that was not found.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }
}
