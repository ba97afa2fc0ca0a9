/*
 * Handles clicks from many list rows and dialogs through one View.OnClickListener. clickType picks
 * a branch, and each branch casts target and payload to the adapter, holder, binding or fragment
 * it expects. A pairing that does not match its clickType fails with ClassCastException on the
 * first click, not at construction. Most branches read the row model from the adapter's items at
 * the holder's b() and pass it to that adapter's listener. Others validate an input field and call
 * a view model, or toggle a row's selection.
 */
package app.cybevik

import app.home.submitPin
import androidx.recyclerview.widget.b
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import app.adapter.ItemAdapter
import app.checklist.CardViewHolder
import app.di.StringResources
import app.feedback.MultiTypeAdapter
import app.injury.InjuryDetailFragment
import app.listing.ListingAdapter
import app.dortelio.helper.AppHelper
import app.mibeno.ItemViewHolder
import app.mibeno.MibeNoChildAdapter
import app.ui.binding.ViewHolderBinding
import app.ui.items.CasualAdapter
import app.ui.items.EntryViewHolder
import app.ui.listeners2.PopupItemClickListener
import app.ui.profile.ReportAdapter
import app.base.fragment.ContactViewHolder
import app.vacant.shifts.VacantShiftViewHolder
import app.reflection.adapter.MultiTypeListAdapter
import app.binding.DialogBinding
import app.attendance2.PinFragment
import childdetail.MultiViewAdapter as SelectableReportAdapter
import app.jaltenia.TemperatureViewHolder as ReportValueViewHolder
import app.ui.list2.ItemViewHolder as ListItemViewHolder
import cybevik.TemperatureViewHolder as ModelHolder
import app.injury.addStaffComment
import documents.list.support.DocumentAdapter
import au.com.dortelio.domain.model.CheckListModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.VacantShiftModel
import au.com.dortelio.ui.view.CustomEditText
import roster.MultiViewAdapter

class MultiClickListener(
    val clickType: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val adapter = target as CybeVikAdapter
                val holder = payload as TemperatureViewHolder
                // The check view's selected state decides the mode. Unselected opens a modal popup
                // of adapter.items3 anchored at the comment field, with picks handled by
                // PopupItemClickListener in mode 3. Selected commits the typed comment through
                // commitComment.
                if (!view.isSelected) {
                    val popup = ListPopupWindow(adapter.activity).also {
                        it.setAdapter(ListingAdapter(adapter.activity, adapter.items3))
                        it.anchorView = holder.commentEdit
                        it.isModal = true
                        it.setOnItemClickListener(
                            PopupItemClickListener(adapter, holder, it, 3))
                    }
                    popup.show()
                } else holder.commitComment()
            }

            1 -> {
                val adapter = target as MultiTypeAdapter
                adapter.listener?.onItemClick(adapter.items[(payload as ModelHolder).b()], view, (payload).b())
            }

            2 -> {
                val commentEditText = (target as ViewHolderBinding).extraView as CustomEditText
                val fragment = payload as InjuryDetailFragment
                // A blank comment stops here with a message. Only a field that validateField
                // accepts reaches addStaffComment with the injury's id.
                if (!AppHelper.validateField(true, commentEditText)) {
                    fragment
                        .showMessage(fragment.getString(StringResources.you_cannot_submit_a_blank_comment))
                    return
                }
                val viewModel = fragment.viewModel
                viewModel.addStaffComment(fragment.injury.id, commentEditText.text.toString())
            }

            3 -> {
                val adapter = target as MultiViewAdapter
                // This branch passes 0 as the position, while branches 1 and 4 pass b().
                adapter.listener?.onItemClick(adapter.items[(payload as ListItemViewHolder).b()], view, 0)
            }

            4 -> {
                val adapter = target as CasualAdapter
                adapter.listener?.onItemClick(
                    adapter.items[(payload as EntryViewHolder).b()],
                    view,
                    payload.b()
                )
            }

            5 -> {
                val adapter = target as MibeNoChildAdapter
                val holder = payload as ItemViewHolder
                val model = adapter.items[holder.b()] as ReportModel
                // Rows with a signOutParentId are not selectable.
                if (model.signOutParentId.isNotEmpty()) return
                val childList = adapter.checkedChildren
                // A row can join the selection only if its hasComment result matches that of the
                // first checked child, so a mixed batch cannot form. With nothing checked, any row
                // is accepted. Example: the first checked child has a comment and this model has
                // none, so the click is ignored.
                val allUnhandledComment = childList.isEmpty() || MibeNoChildAdapter.hasComment(childList[0]) == MibeNoChildAdapter.hasComment(model)
                if (!allUnhandledComment) return
                // The checkbox is toggled in code here. Its new state decides whether the model
                // joins or leaves checkedChildren and gains or loses its highlight.
                holder.checkbox.isChecked = !holder.checkbox.isChecked
                if (holder.checkbox.isChecked) {
                    childList.add(model)
                    model.highlighted = true
                    adapter.listener?.onItemClick(model, view, holder.b())
                } else {
                    model.highlighted = false
                    childList.remove(model)
                }
                // After either change the listener also gets a null model, so a check makes two
                // listener calls and an uncheck makes one.
                adapter.listener?.onItemClick(null, view, holder.b())
            }

            6 -> {
                val adapter = target as SelectableReportAdapter
                val holder = payload as ContactViewHolder
                val model = adapter.items[holder.b()] as ReportModel
                // Each click flips the highlight and redraws the row. The listener hears only
                // about newly highlighted models, not deselection.
                model.highlighted = !model.highlighted
                adapter.notifyItemChanged(holder.b())
                if (model.highlighted) adapter.listener?.onItemClick(model, view, 0)
            }

            7 -> {
                val adapter = target as ItemAdapter
                val holder = payload as VacantShiftViewHolder
                val model = adapter.items[holder.b()] as VacantShiftModel
                adapter.listener?.onItemClick(model, view, holder.b())
            }

            8 -> {
                val adapter = target as DocumentAdapter
                val model = payload as CheckListModel
                adapter.callbacks.onItemClick(model, view, 0)
            }

            9 -> {
                val adapter = target as MultiTypeListAdapter
                val listener = adapter.listener
                // With no listener set, the click is ignored and payload is never cast.
                if (listener != null) {
                    val holder = payload as CardViewHolder
                    val model = adapter.items[holder.b()]
                    listener.onItemClick(model, view, 0)
                }
            }

            10 -> {
                val editText = (target as DialogBinding).extra as CustomEditText
                // If validateField rejects the input, the click ends silently with no message,
                // unlike branch 2.
                if (!AppHelper.validateField(true, editText)) return
                val fragment = payload as PinFragment
                val pin = editText.text.toString()
                fragment.homeViewModel.submitPin(pin, null, null)
            }

            else -> {
                val adapter = target as ReportAdapter
                val holder = payload as ReportValueViewHolder
                // Same popup-or-commit flow as branch 0, but over ReportAdapter.items2, anchored
                // at valueInput, with PopupItemClickListener mode 4, and submit() when selected.
                if (!view.isSelected) {
                    val popup = ListPopupWindow(adapter.activity).also {
                        it.setAdapter(ListingAdapter(adapter.activity, adapter.items2))
                        it.anchorView = holder.valueInput
                        it.isModal = true
                        it.setOnItemClickListener(
                            PopupItemClickListener(adapter, holder, it, 4))
                    }
                    popup.show()
                } else holder.submit()
            }
        }
    }
}
