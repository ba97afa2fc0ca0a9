/*
 * Handles a tap on a card in one board column. It opens the add-card screen with that column's
 * board and list ids, the full board and the tapped card, then posts an ActionRunnable for the
 * column's position to the board view 300 ms later.
 */
package app.board

import android.view.View
import app.binding2.BoardBinding
import app.dispatch2.ActionRunnable
import app.ui.ItemClickListener
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity

class BoardCardSelectListener(
  private val activity: BoardDetailsActivity,
  private val model: BoardModel,
  private val targetModel: BoardModel,
  private val position: Int
) :
  ItemClickListener {

  override fun onItemClick(item: Any?, view: View, itemPosition: Int) {
    val selectedCard = item as BoardModel
    BoardDetailsActivity.openAddBoardCard(
      activity,
      model.boardId, model.listId, targetModel, selectedCard
    )
    (activity.binding as BoardBinding)
      .boardView.postDelayed(ActionRunnable(activity, position, 9), 300)
  }
}
