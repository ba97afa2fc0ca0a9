/*
 * Turns view model results into screen updates for ChecklistFragment, with kind 0 handling the
 * loaded checklist and any other kind handling the submit outcome. A loaded model sets checkListId
 * and the sign-off state, shows any attached media, splits stored signature values and then builds
 * the adapter. A submit that returns true locks the sign-off action and hides the toolbar buttons,
 * while any other result reloads the checklist. Empty results and errors show or hide the loading
 * dialog depending on kind.
 */
package app.checklist

import android.view.View
import au.com.dortelio.R
import app.reflection.adapter.MultiTypeListAdapter
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.CheckListModel
import dates.format

class ChecklistObserver(val fragment: ChecklistFragment, val kind: Int) : BaseViewModelObserver(fragment) {
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                val data = result as CheckListModel?
                super.onSuccess(data)

                // A null checklist closes the whole activity.
                if (data == null) {
                    fragment.requireBaseActivity().finish()
                } else {
                    fragment.checkListId = data.id

                    when {
                        data.status != "SignedOff" -> fragment.setButtonsVisible(true)
                        // Only a SignedOff status with at least one sign-off entry locks the
                        // action. The first entry's staff name and date then fill its text, and a
                        // null date prints as null.
                        data.signOff.isEmpty() -> fragment.setButtonsVisible(true)

                        else -> {
                            fragment.signedOff = true
                            fragment.binding.actionText.isEnabled = false

                            val name = data.signOff.first().staffName
                            val date = data.signOff.first().dateAdded?.format("yyyy-MM-dd hh:mma")
                            fragment.binding.actionText.text = String.format("Sign Off: %s (%s)", name, date)
                        }
                    }

                    if (data.mediaUrl.length > 0) {
                        fragment.binding.mediaView.visibility = View.VISIBLE
                        fragment.binding.mediaView.setMedia(fragment.requireBaseActivity(), data.mediaUrl)
                    }

                    data.checklist.forEach {
                        if (it.answerType == "signaturetext" && it.value.length > 0) {
                            val value = it.value.split("|")
                            when {
                                // A stored value is split at | into two parts. 'u|n' sets
                                // uploadSignUrl to u and the value to n, and '|n' keeps the
                                // existing URL, while 'n' or 'u|n|x' clears both.
                                value.isNullOrEmpty() || value.size != 2 -> {
                                    it.uploadSignUrl = null
                                    it.value = ""
                                }
                                else -> {
                                    if (value[0].length > 0) it.uploadSignUrl = value[0]
                                    it.updateValue(value[1])
                                }
                            }
                        }
                    }

                    // Built after the values are rewritten, so the rows start from the split
                    // values.
                    fragment.adapter = MultiTypeListAdapter(fragment.requireBaseActivity(), data.checklist, fragment)
                    fragment.binding.recyclerView.adapter = fragment.adapter
                }
            }

            else -> {
                val success = result as Boolean?
                super.onSuccess(success)

                fragment.hideLoading()

                when {
                    success == true -> {
                        fragment.binding.actionText.isEnabled = false
                        fragment.binding.actionText.invalidate()
                        fragment.showMessage(R.string.checklist_signed_off)

                        fragment.setButtonsVisible(false)
                        fragment.setLoading(false)
                    }

                    else -> {
                        // Both false and null count as not signed off, and the checklist is
                        // reloaded.
                        fragment.loadCheckList()
                        fragment.showMessage(R.string.checklist_updated)
                    }
                }
            }
        }
    }

    /**
     * Kind 0 defers to the base handling only when the loading dialog is absent or not showing.
     * Other kinds show the loading dialog unless it is already added, which keeps the same dialog
     * fragment from being added a second time.
     */
    override fun onEmptyResult() =
        if (kind == 0) {
            val loading = fragment.loadingView.dialog

            when {
                loading == null -> super.onEmptyResult()
                !loading.isShowing -> super.onEmptyResult()
                else -> {
                }
            }
        } else if (!fragment.loadingView.isAdded) fragment.loadingView.show(fragment.childFragmentManager, "")
        else {
        }

    /**
     * Submit errors also dismiss the loading dialog that onEmptyResult may have shown.
     */
    override fun onErrorRes(textId: Int) = if (kind == 1) {
        fragment.showMessage(textId)
        fragment.hideLoading()
    } else super.onErrorRes(textId)

    override fun onErrorMessage(message: String) = if (kind == 1) {
        fragment.showMessage(message)
        fragment.hideLoading()
    } else super.onErrorMessage(message)
}
