/*
 * Feeds a RecyclerView in one of two fixed modes, chosen by which constructor ran. Mode 0 shows
 * sleep report records with name, position and time. Mode 1 shows address rows with a title and
 * full address. onCreateViewHolder and onBindViewHolder both branch on type, so the holder built
 * in one branch must match the cast in the other. In mode 1, defaultText is appended to the title
 * of the address whose id equals attendanceDate, which that constructor leaves null.
 */
package app.calvotor

import app.adapter.ClickDispatcher
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.SleepReportRecordModel
import au.com.dortelio.domain.model.UIAddress
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import app.binding.DialogBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import app.ui.customer.ActionViewHolder
import app.di.LayoutRes
import app.di.ViewIds
import app.holder.ItemChildDetailBinding
import collage.CollageItemBinding
import app.ui.ItemClickListener
import app.ui.ListAdapter
import app.datetime.DateUtils2 as DateFormatUtils
import java.util.Locale

class SleepRecordAdapter : ListAdapter<Any?> {

    /**
     * Fixed at construction: 0 for the record list, 1 for the address list; every branch below
     * reads it.
     */
    val type: Int
    /**
     * In mode 1 this is the suffix added to the matching address title; mode 0 stores childId
     * here.
     */
    val defaultText: String
    /**
     * Compared against each address id in mode 1; only the mode-0 constructor sets it, though it
     * stays writable.
     */
    var attendanceDate: String? = null

    /**
     * Mode 1 starts with no items and sets no click listener here.
     */
    constructor(strDefault: String) : super() {
        type = 1
        this.defaultText = strDefault
    }

    constructor(
        ctx: Context,
        list: List<*>?,
        childId: String,
        attendanceDate: String
    ) : super() {
        type = 0
        this.defaultText = childId
        this.attendanceDate = attendanceDate
        updateItems(list)
        // Mode 0 requires ctx to implement ItemClickListener, otherwise this cast throws
        // ClassCastException.
        this.listener = ctx as ItemClickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                val binding =
                    CollageItemBinding.inflate(LayoutInflater.from(parent.context), parent)

                // Text views are pulled from the nested content binding and kept on the holder, so
                // binding needn't look them up again.
                val holder = SleepRecordHolder(binding.rootView as FrameLayout)
                val content = binding.content as ItemChildDetailBinding
                holder.txtName = content.txtName as CustomTextView
                holder.txtTime = content.txtTime as CustomTextView
                holder.txtPosition = content.txtPosition as CustomTextView

                (
                    binding.actionView as CustomClickTextView
                    ).setOnClickListener(
                    ClickDispatcher(
                        19,
                        this@SleepRecordAdapter,
                        holder
                    )
                )
                // The same holder is captured by the action view's ClickDispatcher set just above.
                holder
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_customer_account_address, parent, false)
                // Views are looked up in the order btn_delete, btn_edit, txt_address, txt_title;
                // id always holds the last one tried, so the exception below names the first
                // missing view.
                var id = ViewIds.btn_delete
                val btnDelete = ViewBindings.findChildViewById(view, id) as MaterialButton?
                if (btnDelete != null) {
                    id = ViewIds.btn_edit
                    val btnEdit = ViewBindings.findChildViewById(view, id) as MaterialButton?
                    if (btnEdit != null) {
                        id = ViewIds.txt_address
                        val txtAddress = ViewBindings.findChildViewById(view, id) as MaterialTextView?
                        if (txtAddress != null) {
                            id = ViewIds.txt_title
                            val txtTitle = ViewBindings.findChildViewById(view, id) as MaterialTextView?
                            if (txtTitle != null) {
                                val binding = DialogBinding(
                                    view as ConstraintLayout,
                                    btnDelete,
                                    btnEdit,
                                    txtAddress,
                                    txtTitle,
                                    15
                                )
                                // Returned only when all four views exist.
                                return ActionViewHolder(this, binding)
                            }
                        }
                    }
                }
                // Reached when any lookup fails; for example, if btn_edit is absent, id is
                // btn_edit and its resource name appears in the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (type) {
            0 -> with(holder as SleepRecordHolder) {
                // Items must be SleepReportRecordModel in mode 0; another type fails the cast.
                val item = items[position] as SleepReportRecordModel
                txtName.text = item.userName
                txtPosition.text = item.position
                // A null timestamp leaves the time text null; otherwise it is formatted with the
                // pattern hh:mm a.
                txtTime.text = item.timestamp?.let {
                    DateFormatUtils.formatDate(
                        it, "hh:mm a"
                    )
                }
                // Locale.US keeps the lowercase comparison independent of the device locale, so
                // "SLEEP" still matches "sleep".
                val toLowerCase = item.position.lowercase(Locale.US)
                // sleep, woke and rest entries are shown in bold
                val style = when (toLowerCase) {
                    "sleep", "woke", "rest" -> Typeface.BOLD
                    else -> Typeface.NORMAL
                }

                // Style is set on all three views at every bind, since a recycled holder would
                // otherwise keep the bold style from an earlier row.
                txtName.setTypeface(txtName.typeface, style)
                txtPosition.setTypeface(txtPosition.typeface, style)
                txtTime.setTypeface(txtTime.typeface, style)
            }


            else -> with(holder as ActionViewHolder) {
                // Items must be UIAddress in mode 1; the title gets defaultText appended only when
                // attendanceDate equals the address id.
                val address = items[position] as UIAddress

                (binding.extra as MaterialTextView).text =
                    address.name + if (attendanceDate == address.id) defaultText else ""
                (binding.data as MaterialTextView).text = address.fullAddress
            }
        }
    }
}
