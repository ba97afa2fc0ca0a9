/*
 * Drives three unrelated RecyclerView lists from one adapter: learning-outcome rows, bottle
 * records, or a photo strip that ends in an add tile. The kind is fixed by whichever secondary
 * constructor runs. That constructor also sets spacing, a pixel value whose role differs by kind,
 * and owner, which is the activity for outcomes and photos but the child id string for bottles.
 * onCreateViewHolder and onBindViewHolder switch on the same kind, so each holder cast holds only
 * while the two stay in step. Outcome selection is changed by OutcomeClickListener, which mutates
 * items and then asks this adapter to redraw.
 */
package app.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.lanreza.LanreZaViewHolder
import app.board.ItemClickDispatcher
import lanlenix.PhotoViewHolder
import app.di.ColorRes as ColorIds
import app.di.DimensionIds
import app.di.LayoutRes as LayoutIds
import app.di.StringResources
import app.di.ViewIds
import rows.HeaderRowBinding
import app.holder.ItemChildDetailBinding
import app.ui.ItemClickListener
import app.dortelio.helper.AppHelper
import app.ui.BaseListAdapter
import app.util.DateFormatUtils as DateFormatHelper
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.lanlenix.add.AddSellItemActivity
import au.com.dortelio.ui.learningoutcome.LearningOutcomeActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.ScalingImageView
import java.util.Locale

/**
 * Adapter shared by three screens, selected by [kind]:
 *  0 - [LearningOutcomeActivity]: rows of outcomes (header + detail).
 *  1 - child detail: bottle records.
 *  2 - [AddSellItemActivity]: photo strip.
 */
class OutcomeAdapter private constructor(
    private val kind: Int,
    val owner: Any,
    private val spacing: Int
) : BaseListAdapter() {

    /** Constructor for LearningOutcomeActivity (detail rows). */
    constructor(
        activity: LearningOutcomeActivity,
        items: List<Any>,
        horizontalSpacing: Int
    ) : this(KIND_DETAIL, activity, horizontalSpacing) {
        // Loads the initial rows through the base adapter; the photo constructor passes no items,
        // unlike the other two.
        updateItems(items)
    }

    /** Constructor for AddSellItemActivity (photo strip). */
    constructor(activity: AddSellItemActivity) :
        this(KIND_PHOTO, activity, tabletHorizontalSpacing(activity)) {
        // The activity itself becomes the click listener, so AddSellItemActivity must fit the base
        // adapter's listener type.
        listener = activity
    }

    /** Constructor for child detail (bottle rows). */
    constructor(
        context: Context,
        items: List<Any>,
        childId: String
    ) : this(KIND_BOTTLE, childId, bottleRowSpacing(context)) {
        updateItems(items)
        // Throws ClassCastException if the context does not implement ItemClickListener, so this
        // constructor needs an activity context that does.
        listener = context as ItemClickListener
    }

    /**
     * The photo strip reports one tile more than its filtered items, the extra being the add tile
     * at the end; with null or no items it still reports 1. For example, 3 photos give 4 tiles.
     */
    override fun getItemCount(): Int = when (kind) {
        KIND_PHOTO -> {
            val filtered = filteredItems
            if (filtered.isNullOrEmpty()) 1 else filtered.size + 1
        }
        else -> super.getItemCount()
    }

    /**
     * Every branch sets visibility and content in both directions, because holders are recycled
     * and would otherwise keep the previous row's state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            KIND_DETAIL -> {
                // These casts rely on this kind having created a DetailViewHolder and loaded only
                // OutComeModel items; anything else throws ClassCastException.
                holder as DetailViewHolder
                val item = items[position] as OutComeModel

                // Pending items act as group headers: only the header row with the primary text
                // and its own checkbox is shown.
                if (item.pending) {
                    holder.actionLayout.visibility = View.GONE
                    holder.rowLayout.visibility = View.VISIBLE
                    holder.subtitleView.text = item.primary
                    holder.secondaryCheckBox.isChecked = item.isSelected
                } else {
                    holder.rowLayout.visibility = View.GONE
                    holder.actionLayout.visibility = View.VISIBLE

                    // When spacing equals 6, the title is the tag with a leading '#'. Otherwise it
                    // is the outcome id and outcome joined by a space, and trim strips edge spaces
                    // and control characters, so a blank id leaves no leading space.
                    holder.titleView.text = if (spacing != 6) {
                        String.format(
                            "%s %s",
                            item.outcomeId,
                            item.outcome
                        ).trim { it <= ' ' }
                    } else {
                        String.format("#%s", item.tag)
                    }

                    holder.primaryCheckBox.isChecked = item.isSelected
                    holder.detailView.visibility = View.VISIBLE

                    // achieved selects the badge: 0 hides it, 1 shows working-towards on orange,
                    // and 2 shows achieved on green. Any other value shows the achieved text
                    // followed by the count on green; for example, 3 gives the achieved text plus
                    // ' 3x'.
                    when (item.achieved) {
                        1 -> {
                            holder.detailView.setText(StringResources.working_towards)
                            holder.detailView.setBackgroundColor(
                                (owner as LearningOutcomeActivity).getColor(ColorIds.orange)
                            )
                        }
                        2 -> {
                            holder.detailView.setText(StringResources.achieved)
                            holder.detailView.setBackgroundColor(
                                (owner as LearningOutcomeActivity).getColor(ColorIds.green)
                            )
                        }
                        0 -> holder.detailView.visibility = View.GONE
                        else -> {
                            val activity = owner as LearningOutcomeActivity
                            // Locale.US keeps the count in ASCII digits whatever the device
                            // locale.
                            holder.detailView.text = String.format(
                                Locale.US,
                                "%s %dx",
                                activity.getString(StringResources.achieved),
                                item.achieved
                            )
                            holder.detailView.setBackgroundColor(activity.getColor(ColorIds.green))
                        }
                    }
                }
            }

            KIND_BOTTLE -> {
                holder as LanreZaViewHolder
                // owner is never touched in this branch, since for this kind it holds the child id
                // string.
                val reportModel = items[position] as ReportModel

                holder.staffNameView.text = reportModel.staffName
                // The amount must be an integer for %d; for example, 120 gives '120 mls'.
                holder.amountView.text = String.format(Locale.US, "%d mls", reportModel.amount)

                val toDate = reportModel.bottleTimeDate
                // A missing bottle time sets the text to null, which clears any time left over
                // from a recycled row.
                val timeText: String? = if (toDate != null) {
                    DateFormatHelper.format(toDate, "hh:mm a")
                } else {
                    null
                }
                holder.dateView.text = timeText

                // The note text is replaced only when non-empty; in the empty case the stale text
                // does not matter, because the view is gone.
                if (reportModel.note.isEmpty()) {
                    holder.noteView.visibility = View.GONE
                } else {
                    holder.noteView.text = reportModel.note
                    holder.noteView.visibility = View.VISIBLE
                }

                val topPadding = spacing
                // The three columns always get spacing above, and get spacing below only when no
                // note follows them. For example, spacing 12 gives (0, 12, 0, 12) without a note
                // and (0, 12, 0, 0) with one.
                val bottomPadding = if (reportModel.note.isEmpty()) spacing else 0
                holder.dateView.setPadding(0, topPadding, 0, bottomPadding)
                holder.amountView.setPadding(0, topPadding, 0, bottomPadding)
                holder.staffNameView.setPadding(0, topPadding, 0, bottomPadding)
            }

            else -> {
                holder as PhotoViewHolder
                val filtered = filteredItems
                val deleteButton = holder.deleteIcon
                val itemView = holder.photo
                val addButton = holder.thumbnail
                val root = holder.itemView

                // The last tile is the "add" button.
                if (filtered.isNullOrEmpty() || position == items.size) {
                    deleteButton.visibility = View.GONE
                    itemView.visibility = View.GONE
                    addButton.visibility = View.VISIBLE
                    val params = root.layoutParams
                    if (itemCount == 1) {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        params.width = spacing
                    }
                    root.layoutParams = params
                } else {
                    // Photo tiles reset their width to WRAP_CONTENT, since a recycled holder may
                    // still carry the add tile's fixed or full width.
                    val params = root.layoutParams
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    root.layoutParams = params
                    addButton.visibility = View.GONE
                    itemView.visibility = View.VISIBLE
                    deleteButton.visibility = View.VISIBLE
                    val mediaModel = items[position] as MediaModel
                    // The image is loaded with the sell activity as the context, so owner must be
                    // that activity for this kind.
                    AppHelper.loadMedia(
                        owner as AddSellItemActivity,
                        holder.photo,
                        mediaModel,
                        true,
                        false
                    )
                }
            }
        }
    }

    /**
     * Views are inflated with attachToRoot false so that RecyclerView can attach them itself. Each
     * required child is looked up by id, and a missing one throws NullPointerException with its
     * resource name.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (kind) {
        KIND_DETAIL -> {
            val rootView = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_learning_outcome, parent, false)

            val ll: LinearLayout
            val primaryChecked: CheckBox
            val detailTv: CustomTextView
            val secondaryChecked: CheckBox
            val rl: RelativeLayout
            val detailTitle: CustomClickTextView
            val detailSubTitle: CustomTextView

            primaryChecked = ViewBindings.findChildViewById<CheckBox>(
                rootView,
                ViewIds.item_outcome_cb
            ) ?: throw NullPointerException(missingIdMessage(rootView, ViewIds.item_outcome_cb))

            secondaryChecked = ViewBindings.findChildViewById<CheckBox>(
                rootView,
                ViewIds.item_outcome_cb_header
            ) ?: throw NullPointerException(missingIdMessage(rootView, ViewIds.item_outcome_cb_header))

            ll = ViewBindings.findChildViewById<LinearLayout>(
                rootView,
                ViewIds.item_outcome_ll
            ) ?: throw NullPointerException(missingIdMessage(rootView, ViewIds.item_outcome_ll))

            rl = ViewBindings.findChildViewById<RelativeLayout>(
                rootView,
                ViewIds.item_outcome_rl_header
            ) ?: throw NullPointerException(missingIdMessage(rootView, ViewIds.item_outcome_rl_header))

            detailTitle = ViewBindings.findChildViewById<CustomClickTextView>(
                rootView,
                ViewIds.item_outcome_tv
            ) ?: throw NullPointerException(missingIdMessage(rootView, ViewIds.item_outcome_tv))

            detailTv = ViewBindings.findChildViewById<CustomTextView>(
                rootView,
                ViewIds.item_outcome_tv_achieved
            ) ?: throw NullPointerException(missingIdMessage(rootView, ViewIds.item_outcome_tv_achieved))

            detailSubTitle = ViewBindings.findChildViewById<CustomTextView>(
                rootView,
                ViewIds.item_outcome_tv_header
            ) ?: throw NullPointerException(missingIdMessage(rootView, ViewIds.item_outcome_tv_header))

            // The root must be a RelativeLayout. The action layout toggles only its own row
            // (listener kind 0), while the header row toggles every row of its group (kind 1).
            DetailViewHolder(rootView as RelativeLayout).apply {
                titleView = detailTitle
                subtitleView = detailSubTitle
                rowLayout = rl
                actionLayout = ll
                primaryCheckBox = primaryChecked
                secondaryCheckBox = secondaryChecked
                detailView = detailTv

                ll.setOnClickListener(OutcomeClickListener(this, this@OutcomeAdapter, 0))
                rl.setOnClickListener(OutcomeClickListener(this, this@OutcomeAdapter, 1))
            }
        }

        KIND_BOTTLE -> {
            val rootView = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_bottle_details_record, parent, false)

            val deleteButton = ViewBindings.findChildViewById<CustomClickTextView>(rootView, ViewIds.btn_delete)
                ?: throw NullPointerException(missingIdMessage(rootView, ViewIds.btn_delete))

            val bindingActionDetail = ViewBindings.findChildViewById<View>(
                rootView,
                ViewIds.item_child_detail_action
            ) ?: throw NullPointerException(missingIdMessage(rootView, ViewIds.item_child_detail_action))
            val actionBinding = ItemChildDetailBinding.bind(bindingActionDetail)

            ViewBindings.findChildViewById<LinearLayout>(rootView, ViewIds.item_nappy_view_back)
                ?: throw NullPointerException(missingIdMessage(rootView, ViewIds.item_nappy_view_back))

            ViewBindings.findChildViewById<LinearLayout>(rootView, ViewIds.item_nappy_view_front)
                ?: throw NullPointerException(missingIdMessage(rootView, ViewIds.item_nappy_view_front))

            val noteTv = ViewBindings.findChildViewById<CustomTextView>(rootView, ViewIds.tv_note)
                ?: throw NullPointerException(missingIdMessage(rootView, ViewIds.tv_note))

            // The root must be a FrameLayout. The included binding's name, time and value views
            // must be CustomTextView instances, and they serve as the staff name, time and amount.
            LanreZaViewHolder(rootView as FrameLayout).apply {
                staffNameView = actionBinding.nameView as CustomTextView
                dateView = actionBinding.timeView as CustomTextView
                amountView = actionBinding.valueView as CustomTextView
                noteView = noteTv
            }.also { holder ->
                deleteButton.setOnClickListener(ItemClickDispatcher(11, this, holder))
            }
        }

        else -> {
            val rootView = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_add_sell_item_media, parent, false)

            val addButton = ViewBindings.findChildViewById<ImageView>(
                rootView,
                ViewIds.item_buy_swap_sell_btn_add
            ) ?: throw NullPointerException(missingIdMessage(rootView, ViewIds.item_buy_swap_sell_btn_add))

            val deleteButton = ViewBindings.findChildViewById<ImageView>(
                rootView,
                ViewIds.item_buy_swap_sell_btn_delete
            ) ?: throw NullPointerException(missingIdMessage(rootView, ViewIds.item_buy_swap_sell_btn_delete))

            val previewImg = ViewBindings.findChildViewById<ScalingImageView>(
                rootView,
                ViewIds.item_buy_swap_sell_imv
            ) ?: throw NullPointerException(missingIdMessage(rootView, ViewIds.item_buy_swap_sell_imv))

            ViewBindings.findChildViewById<ConstraintLayout>(
                rootView,
                ViewIds.item_buy_swap_sell_view
            ) ?: throw NullPointerException(missingIdMessage(rootView, ViewIds.item_buy_swap_sell_view))

            // The root must be a CardView; the holder receives this adapter together with the add
            // button, delete button and preview image.
            val headerRowBinding = HeaderRowBinding(rootView as CardView, addButton, deleteButton, previewImg, 14)
            PhotoViewHolder(this, headerRowBinding)
        }
    }

    private companion object {
        private const val KIND_DETAIL = 0
        private const val KIND_BOTTLE = 1
        private const val KIND_PHOTO = 2

        /**
         * getResourceName throws Resources.NotFoundException if the id is not a known resource, so
         * the message itself can fail for an unknown id.
         */
        private fun missingIdMessage(view: View, id: Int): String =
            "Missing required view with ID: " + view.resources.getResourceName(id)

        /**
         * Bottle rows use a dimension resource converted to whole pixels as their vertical
         * padding.
         */
        private fun bottleRowSpacing(context: Context): Int =
            context.resources.getDimensionPixelOffset(DimensionIds.child_detail_spacing)

        /**
         * Computes the add tile's width from the full display width. layout_tablet is inflated
         * without a parent only to test whether a child with the layout_tablet id exists.
         */
        private fun tabletHorizontalSpacing(context: AddSellItemActivity): Int {
            val metrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(metrics)

            val view = LayoutInflater.from(context).inflate(LayoutIds.layout_tablet, null, false)
            // A null result selects 40%: on a 1080-pixel-wide display that is 432 pixels, against
            // 324 when the view is found, and toInt drops any fraction.
            val tabletView = ViewBindings.findChildViewById<View>(view, ViewIds.layout_tablet)
            view as ConstraintLayout

            // Tiles take 30% of the width when the tablet view is present, 40% otherwise.
            return (metrics.widthPixels * if (tabletView != null) 0.3 else 0.4).toInt()
        }
    }
}
