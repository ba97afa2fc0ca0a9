/*
 * Reacts to view-model results for a nappy report screen, with the constructor index choosing how
 * each value is read. Index 0 takes a list, stops the refresh indicator and installs a fresh
 * MultiViewAdapter on the fragment's recycler view. Index 1 shows a confirmation only when the
 * value is true. Any other index builds and shows a dialog listing a child's nappy changes. Every
 * branch first passes the value to the base observer's onSuccess.
 */
package app.childcare

import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import au.com.dortelio.domain.model.ChildDetailModel
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper

import com.google.android.material.divider.MaterialDividerItemDecoration

import app.ui.BaseViewModelObserver
import app.adapter.ItemAdapter
import app.di.ColorRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import childdetail.DialogDismissListener
import childdetail.MultiViewAdapter

/**
 * The index is fixed at construction, so one instance always handles a single kind of result; a
 * value of another type fails its cast with a ClassCastException.
 */
class NappyChangeObserver(nappyReportFragment: NappyReportFragment, index: Int) : BaseViewModelObserver(nappyReportFragment) {
    val highIndex = index
    val owner = nappyReportFragment
    override fun onSuccess(data: Any?) {
        if (this.highIndex == 0) {
            val list = data as List<*>
            super.onSuccess(list)
            val nappyReportFragment = this.owner
            nappyReportFragment.refreshLayout().isRefreshing = false
            val it = this.owner
            // The adapter is stored on the fragment before it is attached, so the fragment and the
            // recycler view refer to the same instance.
            it.adapter = MultiViewAdapter(it.requireBaseActivity(), this.owner, list, 7)
            it.recyclerView().adapter = it.adapter
        } else if (this.highIndex == 1) {
            val bool = data as Boolean?
            super.onSuccess(bool)
            // A null or false result shows nothing.
            if (bool == true) {
                this.owner.showMessage(StringResources.msg_nappy_changes_recorded)
            }
        } else {
            val it2 = data as ChildDetailModel?
            super.onSuccess(it2)
            // A null model shows no dialog and throws nothing.
            if (it2 != null) {
                val nappyReportFragment = this.owner
                val builder = AlertDialog.Builder(nappyReportFragment.requireBaseActivity())
                val root = LayoutInflater.from(nappyReportFragment.requireBaseActivity()).inflate(LayoutRes.dialog_nappy_change, null, false)
                // Each required view is looked up in turn; the id of the first missing one is reported.
                var missingId = ViewIds.dialog_nappy_change_btn_ok
                val btnOk = ViewBindings.findChildViewById(root, missingId) as CustomClickTextView?
                if (btnOk != null) {
                    missingId = ViewIds.dialog_nappy_change_recycler_view
                    val recyclerView = ViewBindings.findChildViewById(root, missingId) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = ViewIds.dialog_nappy_change_tv_empty
                        val emptyView = ViewBindings.findChildViewById(root, missingId) as CustomTextView?
                        if (emptyView != null) {
                            missingId = ViewIds.lb_title
                            // The title view is only checked for presence; it is not otherwise
                            // used here.
                            if (ViewBindings.findChildViewById(root, missingId) as CustomTextView? != null) {
                                val layout = root as LinearLayout
                                val nappyChanges = it2.nappyChanges
                                // Null and empty lists both take the else branch, which shows the
                                // empty text and hides the list; 8 and 0 are View.GONE and
                                // View.VISIBLE.
                                if (!nappyChanges.isNullOrEmpty()) {
                                    emptyView.visibility = 8
                                    recyclerView.visibility = 0
                                    val context = nappyReportFragment.requireBaseActivity()
                                    val dividerColorRes = ColorRes.screen_bg
                                    val verticalLayoutManager = LinearLayoutManagerWrapper(1, false)
                                    recyclerView.setHasFixedSize(true)
                                    recyclerView.layoutManager = verticalLayoutManager
                                    // The divider is added only for a positive colour resource id.
                                    if (dividerColorRes > 0) {
                                        val materialDividerItemDecoration = MaterialDividerItemDecoration(context, null, verticalLayoutManager.orientation)
                                        materialDividerItemDecoration.setDividerColor(context.getColor(dividerColorRes))
                                        materialDividerItemDecoration.isLastItemDecorated = false
                                        recyclerView.addItemDecoration(materialDividerItemDecoration)
                                    }
                                    val listAdapter = ItemAdapter(19)
                                    listAdapter.setItems(nappyChanges)
                                    recyclerView.adapter = listAdapter
                                } else {
                                    emptyView.visibility = 0
                                    recyclerView.visibility = 8
                                }
                                builder.setView(layout)
                                val create = builder.create()
                                btnOk.setOnClickListener(DialogDismissListener(create, 17))
                                create.show()
                                // Returning here skips the throw below, which is reached only when
                                // one of the four views is absent.
                                return
                            }
                        }
                    }
                }
                // missingId holds the id looked up last, so the message names the first view that
                // was not found.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
        }
    }

}
