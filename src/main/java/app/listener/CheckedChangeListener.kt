package app.listener

import android.widget.CompoundButton
import app.checklist.FormViewHolder
import app.reflection.adapter.MultiTypeListAdapter
import au.com.dortelio.domain.model.CheckListModel

/**
 * The tick box of a checklist form row (MultiTypeListAdapter type 7, [kind] 1). A switch item
 * stores "checked" or nothing; a combo item stores "checked/" before its typed text when ticked,
 * the bare text otherwise. The row's colours follow the value, then sign-off is checked again.
 */
class CheckedChangeListener(
    private val adapter: MultiTypeListAdapter,
    private val holder: FormViewHolder,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val position = holder.bindingAdapterPosition
        if (position < 0) return
        val model = adapter.items[position] as CheckListModel
        val text = holder.edtInput.text.toString().trim { it <= ' ' }
        model.value = if (model.answerType == "combo") {
            if (isChecked) "checked/$text" else text
        } else {
            if (isChecked) "checked" else ""
        }
        adapter.setCheckedColors(model.value, holder.actionLink, holder.edtInput)
        MultiTypeListAdapter.checkSignOff(adapter)
    }
}
