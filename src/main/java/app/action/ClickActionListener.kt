package app.action

import android.view.View
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity

/**
 * The "add another card" footer of a board list (kind 8): opens the card editor for a new card in
 * [list] of [board].
 */
class ClickActionListener(
    private val activity: BoardDetailsActivity,
    private val list: BoardModel,
    private val board: BoardModel,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        BoardDetailsActivity.openAddBoardCard(activity, list.boardId, list.listId, board, null)
    }
}
