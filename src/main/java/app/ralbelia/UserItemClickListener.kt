/*
 * Handles a choice in a row's options popup. It writes the chosen option's title into the user's
 * position, passes the user to the adapter's listener with the row's current binding position, and
 * then dismisses the popup.
 */
package app.ralbelia

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.UserModel

class UserItemClickListener(
    private val items: ArrayList<BaseModel>,
    private val user: UserModel,
    private val adapter: CalvoTorAdapter,
    private val holder: ClickableViewHolder,
    private val popupWindow: ListPopupWindow
) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = items[position]
        user.position = item.groupTitle
        // The popup must pass a non-null view; a null one throws here before the popup is
        // dismissed.
        adapter.listener?.onItemClick(user, view!!, holder.bindingAdapterPosition)
        popupWindow.dismiss()
    }
}
