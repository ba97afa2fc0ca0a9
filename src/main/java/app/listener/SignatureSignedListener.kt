package app.listener

import app.checklist.FormViewHolder
import app.reflection.adapter.MultiTypeListAdapter
import app.signature.SignatureListener
import au.com.dortelio.domain.model.CheckListModel

/**
 * The signature pad of a checklist form row (MultiTypeListAdapter type 7, [kind] 6): a finished
 * stroke keeps the drawn bitmap on the row's item, clearing the pad drops it.
 */
class SignatureSignedListener(
    private val kind: Int,
    private val adapter: MultiTypeListAdapter,
    private val holder: FormViewHolder
) : SignatureListener {
    override fun onSignatureStarted() {}

    override fun onSigned() {
        val model = item() ?: return
        model.inputBitmap = holder.signatureView.signaturePad.signatureBitmap
    }

    override fun onSignatureCleared() {
        val model = item() ?: return
        model.inputBitmap = null
    }

    private fun item(): CheckListModel? {
        val position = holder.bindingAdapterPosition
        return if (position < 0) null else adapter.items[position] as CheckListModel
    }
}
