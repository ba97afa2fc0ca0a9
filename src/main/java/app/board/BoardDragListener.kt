package app.board

import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity
import com.woxthebox.draglistview.BoardView
import coroutines.CoroutineLauncher
import androidx.lifecycle.viewModelScope

/**
 * Told when a card was dropped on the board of [activity]: when it moved, the new card order of
 * every list (each list's card ids, comma separated) is saved.
 */
class BoardDragListener(private val activity: BoardDetailsActivity) : BoardView.BoardListenerAdapter() {
    override fun onItemDragEnded(fromColumn: Int, fromRow: Int, toColumn: Int, toRow: Int) {
        if (fromColumn == toColumn && fromRow == toRow) return
        val boardView = activity.binding.boardView
        val lists = Array(4) { column ->
            if (column < boardView.columnCount) {
                boardView.getAdapter(column).itemList.joinToString(",") { (it as BoardModel).id }
            } else ""
        }
        val viewModel = activity.viewModel
        CoroutineLauncher.launch(
            viewModel.viewModelScope, null, null,
            viewModel.saveBoardLists(activity.boardId, lists[0], lists[1], lists[2], lists[3])
        )
    }
}
