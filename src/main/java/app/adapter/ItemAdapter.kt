/*
 * Builds and fills RecyclerView rows for one of twenty-two row kinds. The kind is fixed for each
 * adapter instance by the constructor's viewType, not by the per-position type RecyclerView passes
 * in. onCreateViewHolder inflates that kind's layout, checks for its required child views and
 * wraps them in a binding object or a holder, and some kinds also get click listeners that carry
 * an integer code, the adapter and the holder. onBindViewHolder later casts the same holder back
 * and copies fields from items[position] into its views. The two methods must agree branch for
 * branch, because the holder class and the model class are both cast without checks. Any value
 * outside 0 to 20 falls through to the vacant-shift row.
 */
package app.adapter

import android.graphics.Typeface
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
import app.binding2.ItemMenuBinding
import app.binding2.ThreeTextItemBinding
import app.binding2.TwoTextBinding
import app.board.ItemClickDispatcher
import app.childcare.ChildDetailViewHolder
import app.childdocument.ImageTextViewHolder
import app.datetime.DateUtils2
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.forms.FormBuilderViewHolder
import app.alrilia.AlriLiaViewHolder
import app.market.detail.MarketCommentViewHolder
import app.menu.ClickHandler
import app.model.StaffNewsModel
import app.telrifen.TextsViewHolder
import app.newsletter.NewsletterViewHolder
import app.mibeno.SummaryViewHolder
import app.welterex.submitted.SubmittedWelteRexViewHolder
import app.reflection.adapter.TextViewHolder
import app.shop.ShopBannerViewHolder
import app.shop.ShopHeaderViewHolder
import app.shop.ShopProductViewHolder
import app.ui.ListAdapter
import app.ui.medication.ActionViewHolder
import app.ui.swipe.DualTextViewHolder
import app.vacant.shifts.VacantShiftViewHolder
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.ChildDetailModel
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.DevSummaryModel
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.domain.model.FormBuilderModel
import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.domain.model.MedicationModel
import au.com.dortelio.domain.model.MeetingModel
import au.com.dortelio.domain.model.NappyReportRecordModel
import au.com.dortelio.domain.model.NotificationModel
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.ReEnrollmentModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.domain.model.SunscreenReportAppliedModel
import au.com.dortelio.domain.model.UICategory
import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.domain.model.VacantShiftModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import app.holder.AddNoteDialogBinding as ThreeTextBinding
import app.holder.AddNoteDialogBinding as ThreeViewBinding
import app.binding.MediaUploader as CardRowBinding
import collage.CollageItemBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import dates.format
import branotor.DevSummaryViewHolder
import forms.SelectChildrenViewHolder
import fragment.DetailViewHolder
import fragment.NotificationItemClickListener
import app.binding.DialogBinding as FourViewBinding
import app.content.ContentBinding
import app.dortelio.helper.AppHelper
import java.util.Locale
import numbers.formatDecimal
import rows.HeaderRowBinding
import staffnews.StaffNewsViewHolder
import extensions.hide
import extensions.show

// The row layout and the way it is bound are both chosen by viewType.
class ItemAdapter(val viewType: Int) : ListAdapter<Any?>() {
    /**
     * Returns a new holder for this adapter's single row kind. Each branch inflates one layout,
     * looks up the child views that layout must contain, and either passes them to a binding
     * constructor or assigns them to holder fields. It throws NullPointerException instead of
     * returning a half-built holder. The root view is cast to the layout class the branch expects,
     * so a layout whose root element changes type fails here with ClassCastException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The parameter named viewType shadows the property, so this.viewType is needed to select
        // the value given to the constructor. The type RecyclerView passes in is never read, so
        // every row an instance creates has the same layout, whatever getItemViewType returns.
        when (this.viewType) {
            0 -> {
                // attachToRoot is false because RecyclerView adds the row to its parent itself.
                // Passing true would attach it at once and return the parent instead of the row.
                // The parent is still passed so that the layout params from the row's XML are
                // resolved against it.
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_kbc, parent, false)
                // Each required child is looked up in turn; the first missing one is reported.
                var id = ViewIds.item_kbc_cb
                // findChildViewById returns null when the id is not found under view, so each
                // result is cast to a nullable type and tested before use.
                val box = ViewBindings.findChildViewById(view, id) as CheckBox?
                if (box != null) {
                    id = ViewIds.item_kbc_imv_thumb
                    val thumb = ViewBindings.findChildViewById(view, id) as ImageView?
                    if (thumb != null) {
                        // The root must really be a RelativeLayout; a layout whose root is another
                        // class throws ClassCastException on this line.
                        val root = view as RelativeLayout
                        val holder = CheckableImageHolder(root)
                        holder.checkBox = box
                        holder.imageView = thumb
                        // The listener is set once per holder here rather than in
                        // onBindViewHolder, so it is not replaced when the holder is rebound to
                        // other positions. It receives the holder and the adapter, not an item.
                        root.setOnClickListener(ClickDispatcher(0, this, holder))
                        return holder
                    }
                }
                // getResourceName turns the integer id into its full resource name, so the message
                // names a layout entry and not a raw number.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_phoenix_cup, parent, false)
                var id = ViewIds.item_phoenix_cup_cb
                val box = ViewBindings.findChildViewById(view, id) as CheckBox?
                if (box != null) {
                    id = ViewIds.item_phoenix_cup_imv
                    val image = ViewBindings.findChildViewById(view, id) as ImageView?
                    if (image != null) {
                        id = ViewIds.item_phoenix_cup_tv_des
                        val des = ViewBindings.findChildViewById(view, id) as CustomTextView?
                        if (des != null) {
                            id = ViewIds.item_phoenix_cup_tv_title
                            val title = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                            if (title != null) {
                                val layout = view as ConstraintLayout
                                // The four looked-up views and the trailing integer go straight
                                // into the binding; ClickableViewHolder gets the adapter as well
                                // as the binding.
                                val binding = FourViewBinding(layout, box, image, des, title, 18)
                                return ClickableViewHolder(this, binding)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }

            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_child_document, parent, false)
                // The cast happens before any lookup, so a wrong root type fails before a missing
                // child would.
                val root = view as LinearLayout
                var id = ViewIds.item_child_document_title
                val title = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                if (title != null) {
                    id = ViewIds.item_child_document_type
                    val type = ViewBindings.findChildViewById(view, id) as ImageView?
                    if (type != null) {
                        // Unlike the binding-based branches, this holder gets its views by field
                        // assignment after construction, and onBindViewHolder's case 2 reads
                        // exactly these two fields.
                        val holder = ImageTextViewHolder(root)
                        holder.imageView = type
                        holder.textView = title
                        // A click anywhere on the row goes to a ClickDispatcher built with code 6,
                        // the adapter and this holder; it is set once, at creation.
                        root.setOnClickListener(
                            ClickDispatcher(
                                6,
                                this,
                                holder
                            )
                        )

                        return holder
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }

            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_header_navigation_drawer_shop, parent, false)
                // Only one child is required here, so id never changes and can be a val.
                val id = ViewIds.txt_title
                val title = ViewBindings.findChildViewById(view, id) as MaterialTextView?
                if (title == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                    )
                }
                val layout = view as ConstraintLayout
                // Unlike the other branches, this binding takes its integer first, then the title,
                // then the root.
                val binding = ContentBinding(2, title, layout)
                return ShopHeaderViewHolder(this, binding)
            }

            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_like_product, parent, false)
                var id = ViewIds.imv_avatar
                val avatar = ViewBindings.findChildViewById(view, id) as ImageView?
                if (avatar != null) {
                    id = ViewIds.txt_name
                    val name = ViewBindings.findChildViewById(view, id) as MaterialTextView?
                    if (name != null) {
                        id = ViewIds.txt_price
                        val price = ViewBindings.findChildViewById(view, id) as MaterialTextView?
                        if (price != null) {
                            val layout = view as ConstraintLayout
                            // The argument order is avatar, name, price. In onBindViewHolder case
                            // 4 the binding's second slot therefore gets the product title and its
                            // third gets the price.
                            val binding = ThreeViewBinding(layout, avatar, name, price, 17)
                            return ShopBannerViewHolder(this, binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }

            5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_shop_category_product, parent, false)
                var id = ViewIds.imv_avatar
                val avatar = ViewBindings.findChildViewById(view, id) as ImageView?
                if (avatar != null) {
                    id = ViewIds.txt_price
                    val price = ViewBindings.findChildViewById(view, id) as MaterialTextView?
                    if (price != null) {
                        id = ViewIds.txt_subcategory
                        val subcategory = ViewBindings.findChildViewById(view, id) as MaterialTextView?
                        if (subcategory != null) {
                            val layout = view as ConstraintLayout
                            // The order here is avatar, price, subcategory, so the second slot
                            // holds the price view and the third holds the subcategory view.
                            // onBindViewHolder case 5 writes the title into third and the price
                            // into second to match.
                            val binding = ThreeTextBinding(layout, avatar, price, subcategory, 19)
                            return ShopProductViewHolder(this, binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }

            6 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_medication_list, parent, false)
                // The root is cast before any lookups and is passed to the binding in two argument
                // positions.
                val layout = view as RelativeLayout
                var id = ViewIds.item_medication_list_tv_comment
                val comment = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                if (comment != null) {
                    id = ViewIds.item_medication_list_tv_name
                    val name = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                    if (name != null) {
                        id = ViewIds.item_medication_list_tv_time
                        val time = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                        if (time != null) {
                            val binding = FourViewBinding(layout, layout, comment, name, time, 16)
                            // ActionViewHolder receives the adapter as well as the binding; its
                            // three text views are filled in onBindViewHolder case 6.
                            return ActionViewHolder(this, binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }

            7 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_submitted_re_enrolment, parent, false)
                var id = ViewIds.txt_care_required
                val careRequired = ViewBindings.findChildViewById(view, id) as CustomTextView?
                if (careRequired != null) {
                    id = ViewIds.txt_child_name
                    val childName = ViewBindings.findChildViewById(view, id) as CustomTextView?
                    if (childName != null) {
                        id = ViewIds.txt_date_added
                        val dateAdded = ViewBindings.findChildViewById(view, id) as CustomTextView?
                        if (dateAdded != null) {
                            // The root of this layout must be a MaterialCardView. onBindViewHolder
                            // case 7 casts the binding's root back to that class to get a Context.
                            val card = view as MaterialCardView
                            val binding =
                                HeaderRowBinding(card, careRequired, childName, dateAdded, 18)
                            // This holder is built from the binding alone, with no adapter
                            // reference.
                            return SubmittedWelteRexViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }

            8 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_dev_summary, parent, false)
                var id = ViewIds.tv_staff
                val staff = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                if (staff != null) {
                    id = ViewIds.tv_time
                    val time = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                    if (time != null) {
                        id = ViewIds.tv_title
                        val title = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                        if (title != null) {
                            val layout = view as ConstraintLayout
                            // Staff, time and title go into binding slots one to three.
                            // onBindViewHolder case 8 reads them back through the holder's
                            // staffView, dateView and titleView.
                            val binding = ThreeViewBinding(layout, staff, time, title, 16)
                            return DevSummaryViewHolder(this, binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }

            9 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_form_details_select_children, parent, false)
                var id = ViewIds.item_form_details_cbx_select_children
                val box = ViewBindings.findChildViewById(view, id) as CheckBox?
                if (box != null) {
                    id = ViewIds.item_form_details_text_children_name
                    val name = ViewBindings.findChildViewById(view, id) as CustomTextView?
                    if (name != null) {
                        val layout = view as LinearLayout
                        // The checkbox and name go into a CollageItemBinding built directly here.
                        // onBindViewHolder case 9 sets the checkbox listener on each bind, not
                        // here.
                        val binding = CollageItemBinding(layout, box, name, 25)
                        return SelectChildrenViewHolder(binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }

            10 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_meeting_agenda, parent, false)
                var id = ViewIds.item_staff_agenda_tv_des
                val des = ViewBindings.findChildViewById(view, id) as CustomTextView?
                if (des != null) {
                    id = ViewIds.item_staff_agenda_tv_time
                    val time = ViewBindings.findChildViewById(view, id) as CustomTextView?
                    if (time != null) {
                        id = ViewIds.item_staff_agenda_tv_title
                        val title = ViewBindings.findChildViewById(view, id) as CustomTextView?
                        if (title != null) {
                            val layout = view as ConstraintLayout
                            // The arguments are passed in layout order, description, time, title.
                            // onBindViewHolder case 10 reads them through the holder's dateView,
                            // nameView and roleView fields.
                            val binding = ThreeTextItemBinding(layout, des, time, title, 1)
                            return TextViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }

            11 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_form_builder, parent, false)
                var id = ViewIds.item_form_tv_description
                val description = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                if (description != null) {
                    id = ViewIds.item_form_tv_name
                    val name = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                    if (name != null) {
                        val layout = view as ConstraintLayout
                        // The description comes before the name in the argument list.
                        // onBindViewHolder case 11 fills them through the holder's nameView and
                        // descriptionView.
                        val binding = TwoTextBinding(layout, description, name, 0)
                        return FormBuilderViewHolder(this, binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }

            12 -> {
                // Unlike the other branches, inflateApplied builds the whole binding, including
                // its nested content binding, so there is no per-id lookup or NullPointerException
                // path here.
                val binding =
                    CollageItemBinding.inflateApplied(LayoutInflater.from(parent.context), parent)
                val layout = binding.root as FrameLayout
                val holder = TextsViewHolder(layout)
                // The nested content must be a ThreeTextBinding; any other class throws
                // ClassCastException.
                val content = binding.content as ThreeTextBinding
                // The content's second slot becomes the name, its third the date and its first the
                // detail. onBindViewHolder case 12 fills them with changeBy, timestamp and
                // changeType in that mapping.
                holder.nameView = content.second as CustomTextView
                holder.dateView = content.third as CustomTextView
                holder.detailView = content.first as CustomTextView
                (binding.actionView as CustomClickTextView).setOnClickListener(
                    ItemClickDispatcher(
                        8,
                        this,
                        holder
                    )
                )
                // Only the action view is clickable here; its ItemClickDispatcher carries code 8.
                return holder
            }

            13 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_staff_news, parent, false)
                var id = ViewIds.tv_content
                val content = ViewBindings.findChildViewById(view, id) as CustomTextView?
                if (content != null) {
                    id = ViewIds.tv_title
                    val title = ViewBindings.findChildViewById(view, id) as CustomTextView?
                    if (title != null) {
                        val layout = view as LinearLayout
                        val binding = TwoTextBinding(layout, content, title, 4)
                        return StaffNewsViewHolder(this, binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }

            14 -> {
                // ItemMenuBinding.inflate does the inflating and view lookup, so this branch has
                // no missing-view check of its own.
                val binding =
                    ItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent)
                val layout = binding.root
                val holder = NewsletterViewHolder(layout)
                // These four fields are what onBindViewHolder case 14 uses: the title gets text,
                // and the other three are hidden on every bind.
                holder.titleView = binding.loyaltyText
                holder.iconView = binding.rootFrame
                holder.avatarView = binding.avatar as ImageView
                holder.curriculumView = binding.curriculumRow
                // The whole row is the click target, with code 13.
                binding.root.setOnClickListener(
                    ItemClickDispatcher(13, this, holder)
                )
                return holder
            }

            // This row requires eleven child views. Four of them, the avatar, the private icon and
            // the back and front layouts, are only checked for presence and are not kept. A layout
            // edit that removes any of them still makes creation throw.
            15 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_notification, parent, false)
                var id = ViewIds.item_notification_btn_delete
                val deleteButton = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                if (deleteButton != null) {
                    id = ViewIds.item_notification_cv
                    val cardView = ViewBindings.findChildViewById(view, id) as CardView?
                    if (cardView != null) {
                        id = ViewIds.item_notification_imv_avatar
                        // The avatar is checked but not stored; the result of the cast is
                        // discarded after the null test.
                        if ((ViewBindings.findChildViewById(view, id) as CircularImageView?) != null) {
                            id = ViewIds.item_notification_imv_private
                            if ((ViewBindings.findChildViewById(view, id) as ImageView?) != null) {
                                id = ViewIds.item_notification_imv_read
                                val readView = ViewBindings.findChildViewById(view, id) as ImageView?
                                if (readView != null) {
                                    id = ViewIds.item_notification_tv_msg
                                    val msgView = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                                    if (msgView != null) {
                                        id = ViewIds.item_notification_tv_name
                                        val nameView = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                                        if (nameView != null) {
                                            id = ViewIds.item_notification_tv_time
                                            val timeView = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                                            if (timeView != null) {
                                                id = ViewIds.item_notification_view
                                                // The divider is looked up as a plain View because
                                                // only its visibility is changed, in
                                                // onBindViewHolder case 15.
                                                val divider = ViewBindings.findChildViewById<View>(view, id)
                                                if (divider != null) {
                                                    id = ViewIds.item_notification_view_back
                                                    if ((ViewBindings.findChildViewById(view, id) as LinearLayout?) != null) {
                                                        id = ViewIds.item_notification_view_front
                                                        if ((ViewBindings.findChildViewById(view, id) as LinearLayout?) != null) {
                                                            // The root must be a FrameLayout; the back and front
                                                            // LinearLayouts are children of it.
                                                            val layout = view as FrameLayout
                                                            val holder = DetailViewHolder(layout)
                                                            holder.titleView = nameView
                                                            holder.subtitleView = timeView
                                                            holder.detailView = msgView
                                                            holder.divider = divider
                                                            holder.icon = readView
                                                            // The read icon, the delete button and the card each
                                                            // get a NotificationItemClickListener with the same
                                                            // holder and adapter. The three listeners differ
                                                            // only in the integer: 0 for the read icon, 1 for
                                                            // delete and 2 for the card.
                                                            readView.setOnClickListener(
                                                                NotificationItemClickListener(
                                                                    holder,
                                                                    this,
                                                                    0
                                                                )
                                                            )
                                                            deleteButton.setOnClickListener(
                                                                NotificationItemClickListener(
                                                                    holder,
                                                                    this,
                                                                    1
                                                                )
                                                            )
                                                            cardView.setOnClickListener(
                                                                NotificationItemClickListener(
                                                                    holder,
                                                                    this,
                                                                    2
                                                                )
                                                            )
                                                            // All three listeners are attached before the holder
                                                            // is returned, so a holder that gets this far always
                                                            // has them.
                                                            return holder
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }

            16 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_market_comment, parent, false)
                // The root is cast before the lookups, so a wrong root type fails before any
                // missing-view check.
                val layout = view as ConstraintLayout
                var id = ViewIds.market_comment_imv_profile
                // The profile image is required but not kept, so nothing in onBindViewHolder case
                // 16 sets a picture.
                if ((ViewBindings.findChildViewById(view, id) as CircularImageView?) != null) {
                    id = ViewIds.market_comment_tv_cmt
                    val comment = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                    if (comment != null) {
                        id = ViewIds.market_comment_tv_time
                        val time = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                        if (time != null) {
                            id = ViewIds.market_comment_tv_username
                            val username = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                            if (username != null) {
                                // The comment, time and username views fill the binding's three
                                // text slots in that order for MarketCommentViewHolder.
                                val binding = ThreeTextBinding(layout, comment, time, username, 17)
                                return MarketCommentViewHolder(binding)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }

            17 -> {
                // This branch is built the same way as case 12, but only the content's second and
                // third slots are kept.
                val binding =
                    CollageItemBinding.inflateApplied(LayoutInflater.from(parent.context), parent)
                val layout = binding.root as FrameLayout
                val holder = DualTextViewHolder(layout)
                val content = binding.content as ThreeTextBinding
                // The second slot shows the staff name and the third the applied time, as filled
                // in onBindViewHolder case 17. The content's first view is left untouched.
                holder.primaryText = content.second as CustomTextView
                holder.secondaryText = content.third as CustomTextView
                (binding.actionView as CustomClickTextView).setOnClickListener(
                    ItemClickDispatcher(
                        24,
                        this,
                        holder
                    )
                )
                return holder
            }

            18 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_helpful_website, parent, false)
                val root = view as LinearLayout
                var id = ViewIds.item_website_tv_des
                val des = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                if (des != null) {
                    id = ViewIds.item_website_tv_title
                    val title = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                    if (title != null) {
                        // The description and title are assigned to holder fields. The whole row
                        // gets an ItemClickDispatcher with code 25.
                        val holder = AlriLiaViewHolder(root)
                        holder.descriptionView = des
                        holder.titleView = title
                        root.setOnClickListener(
                            ItemClickDispatcher(
                                25,
                                this,
                                holder
                            )
                        )
                        return holder
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }

            19 -> {
                // ThreeTextBinding.bind is given the freshly inflated row, and the binding's views
                // are taken from that result instead of being looked up one by one here.
                val binding = ThreeTextBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutRes.item_child_detail, parent, false)
                )
                val layout = binding.root as LinearLayout
                val holder = ChildDetailViewHolder(layout)
                // The slots are mapped in reverse: third becomes firstLabel and first becomes
                // thirdLabel. In onBindViewHolder case 19 the time therefore lands in the
                // binding's third view and changeType in its first.
                holder.firstLabel = binding.third as CustomTextView
                holder.secondLabel = binding.second as CustomTextView
                holder.thirdLabel = binding.first as CustomTextView
                // No click listener is attached to this row kind.
                return holder
            }

            20 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_dialog_child_notes, parent, false)
                var id = ViewIds.item_dialog_child_notes_tv_name
                val name = ViewBindings.findChildViewById(view, id) as CustomTextView?
                if (name != null) {
                    id = ViewIds.item_dialog_child_notes_tv_note
                    val note = ViewBindings.findChildViewById(view, id) as CustomTextView?
                    if (note != null) {
                        id = ViewIds.item_dialog_child_notes_tv_staff
                        val staff = ViewBindings.findChildViewById(view, id) as CustomTextView?
                        if (staff != null) {
                            val layout = view as ConstraintLayout
                            // The name, note and staff views go into the binding in that order.
                            // onBindViewHolder case 20 reads them through the holder's title,
                            // value and subtitle fields.
                            val binding = ThreeTextBinding(layout, name, note, staff, 16)
                            return SummaryViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }

            else -> {
                // Every viewType not matched above lands here, including negative values and
                // anything above 20, so an unknown value gives a vacant-shift row and not an
                // error.
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_vacant_shift, parent, false)
                var id = ViewIds.btn_bid
                val button = ViewBindings.findChildViewById(view, id) as MaterialButton?
                if (button != null) {
                    id = ViewIds.txt_day
                    val day = ViewBindings.findChildViewById(view, id) as CustomTextView?
                    if (day != null) {
                        id = ViewIds.txt_month
                        val month = ViewBindings.findChildViewById(view, id) as CustomTextView?
                        if (month != null) {
                            id = ViewIds.txt_room
                            val room = ViewBindings.findChildViewById(view, id) as CustomTextView?
                            if (room != null) {
                                id = ViewIds.txt_time
                                val time = ViewBindings.findChildViewById(view, id) as CustomTextView?
                                if (time != null) {
                                    val card = view as MaterialCardView
                                    val binding =
                                        CardRowBinding(card, button, day, month, room, time, 23)
                                    return VacantShiftViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
        }
    }

    /**
     * Copies one item into a holder made by the matching branch of onBindViewHolder's partner,
     * onCreateViewHolder. Each branch casts both the holder and items[position] to fixed classes,
     * so every item in items must be of that branch's model class. Holders are reused across
     * positions, so every property that any item can change is set on every bind; nothing may be
     * left from the previous item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // There is no parameter here with this name, so viewType refers to the constructor value,
        // the same one onCreateViewHolder used.
        when (viewType) {
            0 -> {
                // The bare cast smart-casts holder for the rest of the branch; a holder of another
                // class throws ClassCastException.
                holder as CheckableImageHolder
                // items comes from ListAdapter, and position is the one RecyclerView asked for, so
                // it must be within the list's bounds.
                val item = items[position] as OutComeModel
                holder.imageView.setImageResource(item.resId)
                // The checked state is written on every bind so that a recycled holder does not
                // keep the previous item's tick.
                holder.checkBox.isChecked = item.isSelected
            }

            1 -> {
                holder as ClickableViewHolder
                // This is the same model as case 0, but the row also shows the outcome text and
                // the description.
                val item = items[position] as OutComeModel
                holder.titleView.text = item.outcome
                holder.subtitleView.text = item.description
                holder.imageView.setImageResource(item.resId)
                holder.checkBox.isChecked = item.isSelected
            }

            2 -> {
                holder as ImageTextViewHolder
                val item = items[position] as InfoModel
                // The test is case-sensitive and only looks at the ending. For example,
                // "notes.pdf" gets the PDF icon, while "notes.PDF", an empty URL, or a URL with a
                // query string after ".pdf" all get the image icon.
                if (item.mediaUrl.endsWith(".pdf")) {
                    holder.imageView.setImageResource(
                        DrawableRes.ic_action_pdf
                    )
                } else {
                    holder.imageView.setImageResource(
                        DrawableRes.ic_type_image
                    )
                }
                // The title is set in both icon cases.
                holder.textView.text = item.title
            }

            3 -> {
                holder as ShopHeaderViewHolder
                val item = items[position] as UICategory
                holder.binding.apply {
                    // Only the first row gets the favourite icon. The else branch clears the start
                    // drawable so that a holder recycled from position 0 does not carry the icon
                    // to another row.
                    if (position == 0) {
                        (titleText as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(
                            DrawableRes.ic_favorite,
                            0, 0, 0
                        )
                    } else {
                        (titleText as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0, 0, 0
                        )
                    }
                    (titleText as MaterialTextView).text = item.title
                }
            }

            4 -> {
                holder as ShopBannerViewHolder
                val item = items[position] as UIProduct
                holder.binding.apply {
                    // The Context for image loading comes from the row's root view, cast to the
                    // ConstraintLayout class it was created with.
                    val context = (root as ConstraintLayout).context
                    // firstOrNull keeps an empty images list from throwing. The URL passed is then
                    // null.
                    AppHelper.loadImageWithHolder(
                        context, first as ImageView,
                        item.images.firstOrNull()?.url,
                        2
                    )
                    (second as MaterialTextView).text = item.title
                    // 0f is what is shown when no price can be read.
                    var price = 0f
                    try {
                        // first() throws when variants is empty. Any failure converting the price
                        // also lands in the empty catch, so the row shows the formatted 0f instead
                        // of crashing.
                        price = item.variants.first().price.toFloat()
                    } catch (e: Exception) {
                    }
                    (third as MaterialTextView).text = "$" + price.formatDecimal()
                }
            }

            5 -> {
                holder as ShopProductViewHolder
                val item = items[position] as UIProduct
                holder.binding.apply {
                    // Same steps as case 4, but because of the slot order chosen in
                    // onCreateViewHolder the title goes to third and the price to second here.
                    val context = (root as ConstraintLayout).context
                    AppHelper.loadImageWithHolder(
                        context, first as ImageView,
                        item.images.firstOrNull()?.url,
                        2
                    )
                    (third as MaterialTextView).text = item.title
                    // As in case 4, a missing variant or a failed conversion leaves 0f.
                    var price = 0f
                    try {
                        price = item.variants.first().price.toFloat()
                    } catch (e: Exception) {
                    }
                    (second as MaterialTextView).text = "$" + price.formatDecimal()
                }
            }

            6 -> {
                holder as ActionViewHolder
                val item = items[position] as MedicationModel
                // The medication name and the child go to the first two text views in the order
                // the binding was built.
                holder.firstTextView.text = item.medicationName
                holder.secondTextView.text = item.child
                // When dateAdded is null the time view is cleared.
                holder.thirdTextView.text = item.dateAdded?.format("dd MMM, yyyy")
            }

            7 -> {
                holder as SubmittedWelteRexViewHolder
                val item = items[position] as ReEnrollmentModel
                // The name is first name and surname joined by one space under Locale.US. For
                // example, "A" and "B" give "A B"; a null part prints as "null".
                holder.binding.apply {
                    (childName as CustomTextView).text =
                        String.format(
                            Locale.US, "%s %s",
                            item.childFirstName, item.childSurname
                        )
                    // The label text comes from a string resource, read through the card's
                    // Context, and is joined to the formatted submission date with ": ".
                    val submitted =
                        (root as MaterialCardView).context.getString(StringResources.submited)
                    (dateAdded as CustomTextView).text =
                        submitted + ": " + DateUtils2.formatDate(item.submitted, "dd MMM yyyy")

                    val care = item.careRequired
                    // Only these two exact, case-sensitive strings show the view; any other value,
                    // including "require care" or null, hides it. Both paths run on every bind, so
                    // a recycled row never keeps the previous state.
                    val isReCare =
                        care == "Require Care" ||
                            care == "Returning January until Kindergarten Starts"
                    (careRequired as CustomTextView).also { if (isReCare) it.show() else it.hide() }
                }
            }

            8 -> {
                holder as DevSummaryViewHolder
                val item = items[position] as DevSummaryModel

                val createDate = item.reportDate
                // The first four characters of reportDate are taken as the year. A string shorter
                // than four characters throws StringIndexOutOfBoundsException.
                val year = createDate.substring(0, 4)
                // The view held as staffView gets the child's name followed by a space and that
                // four-character year.
                holder.staffView.text = item.childName + " " + year
                holder.titleView.text = item.title
                // reportDate is expected in yyyy-MM-dd form and is shown as "MMM dd, yyyy"; what
                // happens with other forms depends on DateUtils2.reformatDate.
                holder.dateView.text =
                    DateUtils2.reformatDate(
                        createDate,
                        "yyyy-MM-dd",
                        "MMM dd, yyyy"
                    )
            }

            9 -> {
                holder as SelectChildrenViewHolder
                val item = items[position] as BaseEntity
                val isChecked = item.isChecked
                val checkBox = holder.checkBox
                // The checked state comes from the entity on every bind, so recycled rows show the
                // current item's state.
                checkBox.isChecked = isChecked
                holder.nameView.text = item.groupTitle
                // The listener is replaced on each bind because it holds the item itself. A
                // listener set once at creation would keep pointing at the first item the holder
                // showed.
                checkBox.setOnClickListener(ClickHandler(4, item))
            }

            10 -> {
                holder as TextViewHolder
                val item = items[position] as MeetingModel
                // The holder fields are filled by position in the binding, not by their names:
                // dateView gets the agenda, nameView the staff name, and roleView the formatted
                // date.
                holder.dateView.text = item.agenda
                holder.nameView.text = item.staffName
                holder.roleView.text = item.dateAdded?.format("MMM dd, yyyy")
            }

            11 -> {
                holder as FormBuilderViewHolder
                val item = items[position] as FormBuilderModel
                // Both form fields are copied as they are.
                holder.nameView.text = item.formName
                holder.descriptionView.text = item.formDescription
            }

            12 -> {
                holder as TextsViewHolder
                val item = items[position] as NappyReportRecordModel
                holder.nameView.text = item.changeBy
                holder.detailView.text = item.changeType
                // "hh:mm a" gives 12-hour time with an AM/PM marker; a null timestamp clears the
                // view.
                holder.dateView.text = item.timestamp?.format("hh:mm a")
            }

            13 -> {
                holder as StaffNewsViewHolder
                val item = items[position] as StaffNewsModel
                holder.titleView.text = item.title
                // The date is already text on the model and is shown without formatting.
                holder.dateView.text = item.date
            }

            14 -> {
                holder as NewsletterViewHolder
                val item = items[position] as DiaryModel
                holder.titleView.text = item.title
                // The avatar, icon and curriculum views are hidden on every bind. Only the title
                // is ever shown for this row kind.
                holder.avatarView.visibility = View.GONE
                holder.iconView.visibility = View.GONE
                holder.curriculumView.visibility = View.GONE
            }

            15 -> {
                holder as DetailViewHolder
                val item = items[position] as NotificationModel
                holder.detailView.text = item.notification
                holder.titleView.text =
                    AppHelper.prefs?.getString("pref_centre_name", "").orEmpty()
                // A null scheduleDate clears the subtitle; otherwise it shows date and 12-hour
                // time.
                holder.subtitleView.text = item.scheduleDate?.format("MMM dd, yyyy hh:mm a")

                // INVISIBLE keeps the divider's space, unlike GONE, so the first row has the same
                // height as the others but no visible line.
                holder.divider.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE

                val isRead = item.isRead
                val readView = holder.icon
                val detailView = holder.detailView
                val subTitleView = holder.subtitleView
                // Read rows hide the unread marker and use normal text; unread rows show it and
                // use bold. Both paths set all three views, which recycling needs.
                if (isRead) {
                    readView.visibility = View.GONE
                    // Typeface.create derives a NORMAL variant from the current face, so text that
                    // was bold on an earlier bind is made plain.
                    detailView.setTypeface(Typeface.create(detailView.typeface, Typeface.NORMAL))
                    // The subtitle takes the detail view's face after that face has just been
                    // reset, so both views change together.
                    subTitleView.setTypeface(detailView.typeface, Typeface.NORMAL)
                } else {
                    readView.visibility = View.VISIBLE
                    // Passing BOLD together with the current face gives the detail text a bold
                    // variant of its family; the subtitle then copies the detail's face with the
                    // same style.
                    detailView.setTypeface(detailView.typeface, Typeface.BOLD)
                    subTitleView.setTypeface(detailView.typeface, Typeface.BOLD)
                }
                // The row is marked selected when the stored user type is empty, including when
                // prefs is null, or equals "parent" ignoring case. For example, "Parent" gives
                // true and "staff" gives false.
                holder.itemView.isSelected =
                    AppHelper.prefs?.getString("pref_user_type", "").orEmpty()
                        .run { isEmpty() || equals("parent", true) }
            }

            16 -> {
                holder as MarketCommentViewHolder
                val item = items[position] as CommentModel
                // The comment and username are copied as they are; the date uses the same "dd MMM,
                // yyyy" pattern as case 6.
                holder.commentView.text = item.comment
                holder.usernameView.text = item.user
                holder.dateView.text =
                    item.dateAdded?.format("dd MMM, yyyy")
            }

            17 -> {
                holder as DualTextViewHolder
                val item = items[position] as SunscreenReportAppliedModel
                holder.primaryText.text = item.staff
                // appliedTime must not be null: the !! operator throws NullPointerException before
                // any formatting.
                holder.secondaryText.text = item.appliedTime!!.format("hh:mm a")
            }

            18 -> {
                holder as AlriLiaViewHolder
                val item = items[position] as SettingModel
                holder.descriptionView.text = item.summary
                holder.titleView.text = item.title
            }

            19 -> {
                holder as ChildDetailViewHolder
                val item = items[position] as ReportModel
                // Because of the reversed mapping in onCreateViewHolder, firstLabel is the
                // binding's third view. It gets the 12-hour time, or is cleared when timestamp is
                // null.
                holder.firstLabel.text =
                    item.timestamp?.format("hh:mm a")
                holder.secondLabel.text = item.changeBy
                holder.thirdLabel.text = item.changeType
            }

            20 -> {
                holder as SummaryViewHolder
                val item = items[position] as BaseModel
                // This list can hold two model classes. ChildDetailModel rows show only a name;
                // every other item is treated as a ReportModel.
                val isChild = item is ChildDetailModel
                val titleView = holder.title
                val valueView = holder.value
                val subTitleView = holder.subtitle
                if (isChild) {
                    // After the type check, this cast cannot fail.
                    item as ChildDetailModel
                    // The child case hides the value and subtitle views and shows only the title.
                    // All three visibilities are set so that a holder recycled from a report row
                    // loses that row's layout.
                    subTitleView.visibility = View.GONE
                    valueView.visibility = View.GONE
                    titleView.visibility = View.VISIBLE
                    titleView.text = item.child?.name
                } else {
                    // Any BaseModel that is neither ChildDetailModel nor ReportModel throws
                    // ClassCastException here.
                    item as ReportModel
                    subTitleView.visibility = View.VISIBLE
                    valueView.visibility = View.VISIBLE
                    titleView.visibility = View.GONE
                    // "HH:mm" is 24-hour time; a null dateAdded leaves time null.
                    val time = item.dateAdded?.format("HH:mm")
                    // For example, staff name "S" and time "14:05" give "By S at 14:05". A null
                    // staff name or time prints as "null", because String.format renders a null %s
                    // argument that way.
                    valueView.text = String.format("By %s at %s", item.staffName, time)
                    // The report branch shows value and subtitle and hides the title, mirroring
                    // the child branch above.
                    subTitleView.text = item.notes
                }
            }

            else -> {
                // This matches the else branch of onCreateViewHolder, so any viewType outside 0 to
                // 20 binds VacantShiftModel items.
                holder as VacantShiftViewHolder
                val item = items[position] as VacantShiftModel

                holder.binding.apply {
                    // The same date gives both the weekday abbreviation ("EEE") and the day and
                    // month ("dd MMM").
                    val date = item.date
                    (secondChild as CustomTextView).text = DateUtils2.formatDate(date, "EEE")
                    (thirdChild as CustomTextView).text = DateUtils2.formatDate(date, "dd MMM")
                    (fourthChild as CustomTextView).text = item.room
                    (fifthChild as CustomTextView).text = item.shift

                    val button = firstChild as MaterialButton
                    // A shift that has already been bid on shows a disabled button with the
                    // pending text; otherwise the button is enabled with the bid text. Both
                    // enabled state and text are set on every bind, so a recycled row never keeps
                    // the other state.
                    if (item.isShiftBid) {
                        button.isEnabled = false
                        button.setText(StringResources.pending)
                    } else {
                        button.isEnabled = true
                        button.setText(StringResources.bid)
                    }
                }
            }
        }
    }
}
