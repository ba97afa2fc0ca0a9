/*
 * Handles successful board-details results, and resultType decides how the result is cast and
 * used. Type 0 takes a BoardModel and rebuilds the whole board view, turning each list into a
 * column with a header, a card adapter and an add-card footer. Type 1 takes a BoardDetailsResult,
 * shows a confirmation on success and calls loadBoardDetails on the activity. Any other type takes
 * a BoardDetailsResult and, on success, renames only the matching column header in place. Every
 * branch passes its cast result to the base observer first.
 */
package app.board

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.n
import app.action.ClickActionListener
import app.binding2.BoardBinding
import app.di.ColorRes
import app.di.StringResources
import app.di.ViewIds
import collage.CollageItemBinding
import roster.PopupItemClickListener
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.woxthebox.draglistview.BoardView
import com.woxthebox.draglistview.ColumnProperties

class BoardDetailsCallback(
  private val detailsActivity: BoardDetailsActivity,
  private val resultType: Int
) :
  BaseViewModelObserver(detailsActivity) {

  override fun onSuccess(result: Any?) {

    when (resultType) {

      0 -> {
        // If the result is not a BoardModel, the cast throws before anything is shown. A null
        // board shows the invalid-board message and finishes the activity.
        val boardModel: BoardModel? = result as BoardModel?
        super.onSuccess(boardModel)

        val boardDetailsActivity = detailsActivity

        if (boardModel == null) {
          boardDetailsActivity.showMessage(StringResources.invalid_board)
          boardDetailsActivity.finish()
        } else {
          val boardList = boardModel.boardList
          (boardDetailsActivity.toolbarBinding.titleView as CustomTextView).setText(boardModel.name)
          val boardView = (boardDetailsActivity.binding as BoardBinding).boardView

          // Remove every existing column before rebuilding the board
          boardView.clearBoard()

          // With four or more lists the Z toolbar button is made invisible. Nothing here makes it
          // visible again, so a board with fewer lists leaves it as it already was.
          if (boardList.size >= 4) {
            (boardDetailsActivity.toolbarBinding.Z as AppCompatImageButton).visibility = View.INVISIBLE
          }

          // i is the zero-based column index, and it goes to the header, popup and card listeners.
          // It advances once per list at the end of the loop, so it matches both the list's place
          // in boardList and its column index.
          var i = 0

          for (listModel in boardList) {

            val columnLayoutManager = LinearLayoutManagerWrapper(1, false)

            val headerBinding = CollageItemBinding.inflate(boardDetailsActivity.layoutInflater)
            val headerView: View = headerBinding.root as ConstraintLayout
            // The header view is tagged with the list id.
            headerView.tag = listModel.listId
            (headerBinding.titleView as TextView).text = listModel.name

            (headerBinding.actionButton as CustomImageButton).setOnClickListener(
              PopupItemClickListener(
                boardDetailsActivity,
                listModel,
                i,
                2
              )
            )

            // The footer reuses the header's item layout. Its action button is hidden and its
            // title is restyled as a centred 14 sp add-card prompt in the primary colour.
            val footerBinding = CollageItemBinding.inflate(boardDetailsActivity.layoutInflater)
            val footerView: View = footerBinding.root as ConstraintLayout

            (footerBinding.actionButton as CustomImageButton).visibility = View.INVISIBLE

            (footerBinding.titleView as TextView).also {

              it.gravity = Gravity.CENTER
              it.setTextColor(boardDetailsActivity.getColor(ColorRes.colorPrimary))
              it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
              it.setText(StringResources.add_another_card)
            }

            // Each column gets its own adapter over that list's cards. A card tap goes to
            // BoardCardSelectListener with this list, the whole board and the column index.
            val cardSelectListener = BoardCardSelectListener(boardDetailsActivity, listModel, boardModel, i)
            val boardListAdapter = BoardAdapter(
              boardDetailsActivity, listModel.cardOnList,
              cardSelectListener
            )

            // The header listener receives only the column index. The footer listener below
            // receives the list and the whole board instead.
            headerView.setOnClickListener(
              n(
                boardDetailsActivity,
                i,
                6
              )
            )

            footerView.setOnClickListener(
              ClickActionListener(
                boardDetailsActivity,
                listModel,
                boardModel,
                8
              )
            )

            // Add the column to the board view: header, card list, footer
            val columnColor = boardDetailsActivity.getColor(ColorRes.item_menu_disabled)
            val columnBoardView = (boardDetailsActivity.binding as BoardBinding).boardView
            // Columns are appended in boardList order, so list 0 becomes column 0. Item sizes are
            // not treated as fixed, and every column shares the same background colour.
            columnBoardView.addColumn(
              ColumnProperties.Builder.newBuilder(boardListAdapter)
                .setLayoutManager(columnLayoutManager)
                .setHasFixedItemSize(false)
                .setColumnBackgroundColor(columnColor)
                .setHeader(headerView)
                .setFooter(footerView)
                .build()
            )

            i++
          }

        }
      }

      1 -> {

        val boardDetailsResult: BoardDetailsResult? = result as BoardDetailsResult?
        super.onSuccess(boardDetailsResult)

        val boardDetailsActivity = detailsActivity

        // A null result and one with isSuccess false show the same failure message. Only success
        // reloads the board details.
        if (boardDetailsResult == null
          || !boardDetailsResult.isSuccess
        ) {
          boardDetailsActivity.showMessage(StringResources.err_update_password_fail)
        } else {
          boardDetailsActivity.showMessage(StringResources.list_added_to_board)
          boardDetailsActivity.loadBoardDetails()
        }
      }

      else -> {
        val boardDetailsResult: BoardDetailsResult? = result as BoardDetailsResult?
        super.onSuccess(boardDetailsResult)

        val baseActivity: BaseActivity<*> = detailsActivity

        // Failure here is handled the same way as in the previous branch. On success, the board is
        // not rebuilt.
        if (boardDetailsResult == null
          || !boardDetailsResult.isSuccess
        ) {
          baseActivity.showMessage(
            StringResources.err_update_password_fail
          )
        } else {
          // listPos is used directly as the board view's column index. It lines up because type 0
          // adds columns in list order; for example, listPos 2 addresses the third column.
          val pos = boardDetailsResult.listPos
          baseActivity.showMessage(
            StringResources
              .list_successfully_updated
          )
          val view = ((baseActivity.binding as BoardBinding)
            .boardView as BoardView).getHeaderView(pos)
          // If no header exists at that position, nothing is renamed, even though the success
          // message has already been shown.
          if (view != null) {
            val boardResultViewTitle: TextView
            // The !! throws if the header has no view with this id.
            boardResultViewTitle = view.findViewById<TextView>(

              ViewIds.item_board_header_tv_title)!!
            boardResultViewTitle.text = boardDetailsResult.listName
          }
        }
      }
    }
  }
}
