/*
 * Handles a dialog button click in one of two modes, casting the loosely typed owner, data and
 * context to whatever that mode needs. Mode 0 sends a diary update built from the stored user
 * values and then closes the dialog. Any other mode first validates the board list name field.
 * When it is valid, it updates an existing list if data is a non-empty id, or adds a new list
 * otherwise, and then closes the dialog. A failed validation leaves the dialog open, and a
 * mismatched cast throws ClassCastException.
 */
package app.dalvelix

import android.app.AlertDialog
import android.view.View
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity
import app.board.addBoardList
import app.board.updateBoardList
import au.com.dortelio.ui.view.CustomEditText
import app.binding.RoomItemBinding
import app.viewbinding.LanreZaHolder as BottleDetailHolder
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import au.com.dortelio.ui.staffcommunications.diary.updateDalveLix

class DiaryDialogClickListener(
    private val owner: Any,
    private val data: Any,
    private val context: Any,
    private val type: Int,
    private val dialog: AlertDialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            // Mode 0 expects a DalveLixFragment, a DiaryModel and a BottleDetailHolder whose
            // input text is sent as the update.
            0 -> {
                (owner as DalveLixFragment).dalveLixViewModel.updateDalveLix(
                    AppUtils.centreId,
                    AppUtils.userId,
                    AppUtils.userToken,
                    AppUtils.fullName,
                    type,
                    (data as DiaryModel).id,
                    ((context as BottleDetailHolder).input as CustomEditText).text.toString()
                )

                // The dialog closes as soon as the update is requested, without waiting for its
                // result.
                dialog.dismiss()
            }

            else -> {
                val editText = (owner as RoomItemBinding).editText as CustomEditText
                // When validation fails, the method returns without dismissing, so the user can
                // correct the text in the still-open dialog.
                if (AppHelper.validateField(true, editText)) {
                    val text = editText.text.toString()
                    // An empty data string selects the add path. For example, "" adds a new list
                    // named by the text, while any id renames that list.
                    if ((data as String).isNotEmpty()) {
                        context as BoardDetailsActivity
                        // Missing prefs or keys yield empty strings, never null.
                        // Renames the board list numbered data (column type); the centre, user and token are read there.
                        context.viewModel.updateBoardList(context.boardId, data, text, type)
                    } else {
                        context as BoardDetailsActivity
                        // Adding passes only the board id and name, so type is not used on this
                        // path.
                        context.viewModel.addBoardList(context.boardId, text)
                    }

                    dialog.dismiss()
                }
            }
        }
    }
}
