/*
 * Forwards a click on a list row to the adapter's listener, passing the row's UserModel, the
 * clicked view and the value of holder.b(). Nothing happens when no listener is set.
 */
package app.childcare

import androidx.recyclerview.widget.b
import android.view.View

import childdetail.MultiViewAdapter
import childcare.ChildcareViewHolder as ChildItemViewHolder

import au.com.dortelio.domain.model.UserModel

class ChildItemClickListener(adapter: MultiViewAdapter, holder: ChildItemViewHolder, index: Int) : View.OnClickListener {
    val highIndex = index
    val adapter = adapter
    val holder = holder
    override fun onClick(view: View?) {
        val currentChild = this.adapter.items.get(this.holder.b()) as UserModel
        val itemClickListener = this.adapter.listener
        if (itemClickListener != null) {
            itemClickListener.onItemClick(currentChild, view!!, this.holder.b())
        }
    }
}
