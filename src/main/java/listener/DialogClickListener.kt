package listener

import android.app.Dialog
import android.view.View
import app.board.addBoardList
import app.board.updateBoardList
import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity
import dialogbinding.DialogAddBoardListBinding

/**
 * The OK button of the board-list dialog: with a name given, adds the list to the board (an empty
 * [listId]) or renames list [listId] at column [position], then closes the dialog.
 */
class DialogClickListener(
    private val binding: DialogAddBoardListBinding,
    private val listId: String,
    private val activity: BoardDetailsActivity,
    private val position: Int,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!AppHelper.validateField(true, binding.dialogBoardListEdt)) {
            return
        }
        val name = binding.dialogBoardListEdt.text.toString()
        if (listId.isEmpty()) {
            activity.viewModel.addBoardList(activity.boardId, name)
        } else {
            activity.viewModel.updateBoardList(activity.boardId, listId, name, position)
        }
        dialog.dismiss()
    }
}
