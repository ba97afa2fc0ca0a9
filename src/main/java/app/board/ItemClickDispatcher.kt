/*
 * Routes clicks from many list rows and screens through one View.OnClickListener. The kind value
 * picks a branch, and that branch casts owner and payload to the types it expects. Whoever builds
 * a dispatcher must therefore pair kind with matching objects, or the click throws
 * ClassCastException. Most branches look up the row's model in the owner adapter's items and pass
 * it to that adapter's listener. The rest flip selection flags, remove rows, open popups, start an
 * activity or send a print job. BoardViewHolder attaches kind 0, and any kind other than 0 to 28
 * falls to the staff-select branch.
 */
package app.board

import androidx.recyclerview.widget.b
import android.content.Context
import android.content.Intent
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.PopupMenu
import androidx.appcompat.widget.ListPopupWindow
import app.adapter.ItemAdapter
import app.adapter.OutcomeAdapter
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.domain.model.RelatedPostModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.domain.model.TimeSheetModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.main.MainActivity
import au.com.dortelio.ui.statementinvoices.StatementInvoicesActivity
import app.lanreza.ReportAdapter
import app.lanreza.ReportItemViewHolder
import app.lanreza.LanreZaViewHolder as ReportListViewHolder
import lanlenix.PhotoViewHolder as BuySwapPhotoViewHolder
import calendar.CalendarEventViewHolder
import app.ui.callbacks.StatementPrintAdapter
import ne.CommentViewHolder
import branotor.BranoTorViewHolder
import app.ui.documentdetail.DocumentMediaAdapter
import app.ui.documentdetail.DocumentViewHolder
import documents.list.support.DocumentAdapter
import app.ui.items.EntryViewHolder
import app.feedback.MultiTypeAdapter
import app.forms.FormBuilderViewHolder as FormItemViewHolder
import app.gallery.ItemViewHolder
import app.dortelio.helper.AppHelper
import app.alrilia.AlriLiaViewHolder
import app.home.HomeFragment
import app.home.HomePostAdapter
import app.home.PostViewHolder as HomePostViewHolder
import app.ui.list.TextViewHolder
import app.ui.listeners2.PopupItemClickListener
import app.telrifen.ListViewHolder
import app.telrifen.TextsViewHolder
import app.newsletter.NewsletterViewHolder
import app.ui.gallery.PhotoViewHolder
import app.reflection.adapter.MultiTypeListAdapter
import app.relatedposts.RelatedPostViewHolder
import app.ui.fragment.RelativeItemViewHolder
import app.di.ArrayRes
import app.di.LayoutRes
import app.di.StringResources
import roster.MultiViewAdapter
import roster.RosterTimeSheetAdapter
import app.shop.ProductListAdapter
import app.dalvelix.RecordListAdapter
import velnovex.list.StaffMeetingViewHolder
import staffprofile.StaffProfileDetailFragment
import staffprofile.StaffProfileViewHolder
import app.obtarex.TimeSheetMenuClickListener
import app.obtarex.TimeSheetViewHolder
import app.ui.swipe.DualTextViewHolder
import app.ui.swipe.SwipeItemViewHolder
import app.torrinia.CheckableViewHolder
import app.torrinia.StaffSelectAdapter

// Shared click listener; [kind] selects which owner/payload pair is handled.
class ItemClickDispatcher(
    val kind: Int,
    val owner: Any,
    val payload: Any
) : View.OnClickListener {
    /**
     * view is the clicked view, and most branches pass it on. Kinds 0 and 21 pass the holder's
     * itemView instead, and kind 3 passes its binding root.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> run {
                val adapter = owner as BoardAdapter
                val viewHolder = payload as BoardViewHolder
                // The item comes from boardList rather than the base adapter's items, and the
                // position argument is always 0.
                adapter.listener.onItemClick(adapter.boardList[viewHolder.b()], viewHolder.itemView, 0)
            }
            1 -> run {
                val adapter = owner as ItemAdapter
                // Kinds 1, 2, 4, 7, 8, 23 and 24 share one shape. Each casts the holder, indexes
                // items with its b() value, and passes the item, the clicked view and that same
                // value to the listener. A null listener makes the click do nothing.
                adapter.listener?.onItemClick(adapter.items[(payload as BranoTorViewHolder).b()], view, (payload).b())
            }
            2 -> run {
                val adapter = owner as ItemAdapter
                adapter.listener?.onItemClick(adapter.items[(payload as FormItemViewHolder).b()], view, (payload).b())
            }
            3 -> run {
                val adapter = owner as MultiTypeListAdapter
                // The view argument here is the holder's binding root, not the clicked view.
                adapter.listener?.onItemClick(adapter.items[(payload as CommentViewHolder).b()], (payload).binding.root as View, (payload).b())
            }
            4 -> run {
                val adapter = owner as MultiTypeListAdapter
                adapter.listener?.onItemClick(adapter.items[(payload as StaffMeetingViewHolder).b()], view, (payload).b())
            }
            5 -> run {
                val adapter = owner as DocumentMediaAdapter
                val viewHolder = payload as DocumentViewHolder
                // The listener runs before selectedPosition is updated, so it still sees the
                // previous selection. A null items list hands the listener a null item.
                adapter.listener?.onItemClick(adapter.items?.get(viewHolder.b()), view, viewHolder.b())
                adapter.selectedPosition = viewHolder.b()
                // The whole list is rebound, so the previously selected row redraws along with the
                // new one.
                adapter.notifyDataSetChanged()
            }
            6 -> run {
                val adapter = owner as RecordListAdapter
                // The cast runs before the toggle, so an entry that is not a MediaModel throws and
                // leaves the checkbox unchanged. The checkbox's new state then drives both paths
                // below.
                val record = adapter.items[(payload as ItemViewHolder).b()] as MediaModel
                payload.checkBox.isChecked = !payload.checkBox.isChecked
                // With group headers, expanded works as a single selection. Checking a row first
                // collapses the first expanded entry found and stops at it, then marks this
                // record. Every entry must be a MediaModel for the loop's cast.
                if (adapter.showGroupHeaders) {
                    if (payload.checkBox.isChecked) {
                        for ((index, baseModel) in adapter.items.withIndex()) {
                            if ((baseModel as MediaModel).expanded) {
                                baseModel.expanded = false
                                adapter.notifyItemChanged(index)
                                break
                            }
                        }
                    }
                    record.expanded = payload.checkBox.isChecked
                    adapter.notifyItemChanged(payload.b())
                } else {
                    // Without headers, selection is capped: 20 when the gallery preference is
                    // true, otherwise 10, including when prefs is null. For example, with a cap of
                    // 10 and getSelectedMedia() returning 10, checking another row flips it back
                    // and returns. Unchecking still goes through.
                    val size = adapter.getSelectedMedia().size
                    if (size >= if (AppHelper.prefs?.getBoolean("PREF_CONFIG_FEATURE_GALLERY_20", false) == true) 20 else 10) {
                        if (payload.checkBox.isChecked) {
                            payload.checkBox.isChecked = false
                            return
                        }
                    }
                    record.expanded = payload.checkBox.isChecked
                    adapter.applySelectionPadding(record, payload.imageView)
                }
            }
            7 -> run {
                val adapter = owner as ProductListAdapter
                adapter.listener?.onItemClick(adapter.items[(payload as ListViewHolder).b()], view, (payload).b())
            }
            8 -> run {
                val adapter = owner as ItemAdapter
                adapter.listener?.onItemClick(adapter.items[(payload as TextsViewHolder).b()], view, (payload).b())
            }
            9 -> run {
                val adapter = owner as ItemAdapter
                // Kinds 9, 22, 25 and 26 pass 0 as the position argument rather than the looked-up
                // index.
                adapter.listener?.onItemClick(adapter.items[(payload as EntryViewHolder).b()], view, 0)
            }
            10 -> run {
                val adapter = owner as ReportAdapter
                val listPopupWindow = ListPopupWindow(adapter.context)
                // formatOrChoices must be a List<String>. The modal popup is anchored to the
                // holder's valueText, takes all input while shown, and a touch outside dismisses
                // it.
                listPopupWindow.setAdapter(ArrayAdapter(adapter.context, LayoutRes.item_spinner_default, adapter.formatOrChoices as List<String>))
                val viewHolder = payload as ReportItemViewHolder
                val editText = viewHolder.valueText
                listPopupWindow.anchorView = editText
                listPopupWindow.isModal = true
                // PopupItemClickListener handles the chosen entry and receives the adapter, the
                // holder and this window.
                listPopupWindow.setOnItemClickListener(PopupItemClickListener(adapter, viewHolder, listPopupWindow, 1))
                listPopupWindow.show()
            }
            11 -> run {
                val adapter = owner as OutcomeAdapter
                val viewHolder = payload as ReportListViewHolder
                val reportModel = adapter.items[viewHolder.b()] as ReportModel
                // childId is set before the listener runs, so the listener gets a model already
                // tagged. adapter.owner must be a String and the entry a ReportModel.
                reportModel.childId = adapter.owner as String
                adapter.listener?.onItemClick(reportModel, view, viewHolder.b())
            }
            12 -> run {
                val adapter = owner as DocumentAdapter
                // The payload is the model itself, so there is no index lookup, and callbacks is
                // called without a null check.
                adapter.callbacks.onItemClick(payload as SettingModel, view, 0)
            }
            13 -> run {
                val adapter = owner as ItemAdapter
                // Kinds 13, 14 and 27 index with bindingAdapterPosition, which is
                // RecyclerView.NO_POSITION (-1) while the holder has no position in its adapter.
                adapter.listener?.onItemClick(adapter.items[(payload as NewsletterViewHolder).bindingAdapterPosition], view, 0)
            }
            14 -> run {
                val adapter = owner as MultiTypeListAdapter
                val model = adapter.items[(payload as RelatedPostViewHolder).bindingAdapterPosition] as RelatedPostModel
                model.isSelected = !model.isSelected
                // For example, if adapter.data is post 5 and post 7 is clicked, post 7 flips and
                // post 5 becomes false. If post 5 itself is clicked, the ids match and only post 5
                // flips.
                if (adapter.data != null && (adapter.data as RelatedPostModel).id != model.id) {
                    (adapter.data as RelatedPostModel).isSelected = false
                }
                adapter.notifyDataSetChanged()
            }
            15 -> run {
                val fragment = owner as StaffProfileDetailFragment
                val intent = Intent(fragment.getBaseActivity(), MainActivity::class.java)
                // payload must be a UserModel: the timeline of this staff member's posts (as the
                // home timeline's author filter), titled with the name.
                intent.putExtra("intent_timeline_filter", "userid_${(payload as UserModel).id}")
                intent.putExtra("intent_timeline_title", payload.name)
                fragment.startActivity(intent)
            }
            16 -> run {
                val adapter = owner as MultiViewAdapter
                // The listener gets null as the item; only the holder's b() value is passed.
                adapter.listener?.onItemClick(null, view, (payload as StaffProfileViewHolder).b())
            }
            17 -> run {
                val adapter = owner as RosterTimeSheetAdapter
                // adapter.context must be a BaseActivity. The menu is anchored to the clicked view
                // with Gravity.BOTTOM.
                val popUpMenu = PopupMenu(adapter.context as BaseActivity<*>, view, Gravity.BOTTOM)
                val viewHolder = payload as TimeSheetViewHolder
                val model = adapter.items[viewHolder.b()] as TimeSheetModel
                val listener = TimeSheetMenuClickListener(adapter, model, viewHolder)
                popUpMenu.setOnMenuItemClickListener(listener)
                popUpMenu.inflate(ArrayRes.timesheet_options)
                val item = popUpMenu.menu.getItem(0)
                // An empty checkInTime titles the first entry check_staff_in, and any other value
                // gives check_staff_out. The inflated menu must therefore have at least one item.
                val staffCheckOption = if (model.checkInTime.isEmpty()) StringResources.check_staff_in else StringResources.check_staff_out
                item.setTitle(staffCheckOption)
                popUpMenu.show()
            }
            18 -> run {
                val adapter = owner as OutcomeAdapter
                val listener = adapter.listener
                val viewHolder = payload as BuySwapPhotoViewHolder
                // The listener sees the item while it is still in the list. The removal and
                // notifyItemRemoved follow whether or not a listener is set.
                if (listener != null) {
                    listener.onItemClick(adapter.items[viewHolder.b()], view, viewHolder.b())
                }
                adapter.items.removeAt(viewHolder.b())
                adapter.notifyItemRemoved(viewHolder.b())
            }
            19 -> run {
                val activity = owner as StatementInvoicesActivity
                val jobName = StringResources.statement_invoices
                val jobName2 = activity.getString(jobName)
                // If getSystemService returns null, no print job starts. The localized
                // statement_invoices string is both the job name and the print adapter's name, and
                // the payload must be the String that StatementPrintAdapter prints.
                val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager?
                val printAdapter = StatementPrintAdapter(jobName2, activity, payload as String)
                printManager?.print(jobName2, printAdapter, PrintAttributes.Builder().build())
            }
            20 -> run {
                // Here owner and payload swap roles: owner is the holder and payload the adapter.
                // A negative b() value skips the whole branch.
                val viewHolder = owner as PhotoViewHolder
                if (viewHolder.b() >= 0) {
                    val adapter = payload as MultiTypeListAdapter
                    val removeItem = adapter.items[viewHolder.b()] as MediaModel
                    adapter.items.remove(removeItem)
                    // The list is replaced by filterMediaWithUrl's result before the cap (20 or
                    // 10, as in kind 6) is checked. For example, with a cap of 10, if nine entries
                    // are left after setItems, one empty MediaModel is added to make ten.
                    adapter.setItems(adapter.filterMediaWithUrl())
                    val size = adapter.items.size
                    val value: Int = if (AppHelper.prefs?.getBoolean("PREF_CONFIG_FEATURE_GALLERY_20", false) == true) 20 else 10
                    // An empty entry stays while there is room for another photo
                    if (size < value) {
                        adapter.items.add(MediaModel())
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            21 -> run {
                val adapter = owner as MultiViewAdapter
                // !! throws NullPointerException when no listener is set, unlike the ?. calls
                // elsewhere. The holder's itemView is passed as the view.
                adapter.listener!!.onItemClick(adapter.items[(payload as TextViewHolder).b()], payload.itemView, (payload).b())
            }
            22 -> run {
                val adapter = owner as MultiViewAdapter
                adapter.listener?.onItemClick(adapter.items[(payload as RelativeItemViewHolder).b()], view, 0)
            }
            23 -> run {
                val adapter = owner as RecordListAdapter
                adapter.listener?.onItemClick(adapter.items[(payload as SwipeItemViewHolder).b()], view, payload.b())
            }
            24 -> run {
                val adapter = owner as ItemAdapter
                adapter.listener?.onItemClick(adapter.items[(payload as DualTextViewHolder).b()], view, payload.b())
            }
            25 -> run {
                val adapter = owner as ItemAdapter
                adapter.listener?.onItemClick(adapter.items[(payload as AlriLiaViewHolder).b()], view, 0)
            }
            26 -> run {
                val adapter = owner as MultiTypeListAdapter
                adapter.listener?.onItemClick(adapter.items[(payload as CalendarEventViewHolder).b()], view, 0)
            }
            27 -> run {
                val adapter = owner as HomePostAdapter
                val post = adapter.getItem((payload as HomePostViewHolder).bindingAdapterPosition)
                // The url and title of the model from getItem go to the viewer opened on
                // adapter.activity.
                AppHelper.openUrlInViewer(adapter.activity, post.url, post.title)
            }
            // onRoomSelected runs only when the adapter's context is a HomeFragment. A null
            // context does nothing, and a context of another type throws on the cast.
            28 -> run {
                (((owner as MultiTypeAdapter).context) as HomeFragment?)?.onRoomSelected(payload as RoomModel)
            }
            else -> run {
                // Ticks or unticks the clicked user (the selection the adapter shows and returns), so
                // the entry at that index must be a UserModel.
                val adapter = owner as StaffSelectAdapter
                (adapter.items[(payload as CheckableViewHolder).b()] as UserModel).isChecked = !(adapter.items[payload.b()] as UserModel).isChecked
                // Only the toggled row is redrawn.
                adapter.notifyItemChanged(payload.b())
            }
        }
    }
}
