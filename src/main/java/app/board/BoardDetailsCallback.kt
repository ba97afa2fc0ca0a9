package app.board

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.n
import androidx.recyclerview.widget.h_2
import app.action.ClickActionListener
import app.anim.ColumnItemAnimator
import app.binding2.BoardBinding
import app.di.ColorRes
import app.di.StringResources
import app.di.ViewIds
import app.drag.ColumnDragCallback
import app.drag.ColumnDragStartCallback
import collage.CollageItemBinding
import roster.PopupItemClickListener
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.gms.internal.measurement.i4_2
import com.woxthebox.draglistview.BoardView
import com.woxthebox.draglistview.DragItemRecyclerView
import com.woxthebox.draglistview.R.layout as r_2

class BoardDetailsCallback(
  private val detailsActivity: BoardDetailsActivity,
  private val resultType: Int
) :
  BaseViewModelObserver(detailsActivity) {

  override fun onSuccess(result: Any?) {

    // resultType fixes how result is cast: 0 expects a BoardModel, 1 a list-add
    // BoardDetailsResult, anything else a list-rename BoardDetailsResult.
    when (resultType) {

      0 -> {
        val boardModel: BoardModel? = result as BoardModel?
        super.onSuccess(boardModel)

        val boardDetailsActivity = detailsActivity

        // A null board cannot be shown, so the screen reports it and closes.
        if (boardModel == null) {
          boardDetailsActivity.showMessage(StringResources.invalid_board)
          boardDetailsActivity.finish()
        } else {
          val boardList = boardModel.boardList
          (boardDetailsActivity.toolbarBinding.titleView as CustomTextView).setText(boardModel.name)
          val boardView = (boardDetailsActivity.binding as BoardBinding).boardView

          // Remove every existing column before rebuilding the board
          val columns = boardView.E0
          // Walking from the last index down keeps each removeAt valid. D0 children, F0 headers,
          // G0 footers and E0 lists run in parallel and must shrink together.
          for (index in columns.size - 1 downTo 0) {
            boardView.D0.removeViewAt(index)
            boardView.F0.removeAt(index)
            boardView.G0.removeAt(index)
            columns.removeAt(index)
          }

          // At four or more lists the add button is hidden.
          if (boardList.size >= 4) {
            (boardDetailsActivity.toolbarBinding.Z as AppCompatImageButton).visibility = View.INVISIBLE
          }

          // i is the column position handed to every listener, and it matches the column's index
          // in F0, E0 and G0.
          var i = 0

          for (listModel in boardList) {

            val columnLayoutManager = LinearLayoutManagerWrapper(1, false)

            val headerBinding = CollageItemBinding.inflate(boardDetailsActivity.layoutInflater)
            val headerView: View = headerBinding.root as ConstraintLayout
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

            val footerBinding = CollageItemBinding.inflate(boardDetailsActivity.layoutInflater)
            val footerView: View = footerBinding.root as ConstraintLayout

            (footerBinding.actionButton as CustomImageButton).visibility = View.INVISIBLE

            (footerBinding.titleView as TextView).also {

              it.gravity = Gravity.CENTER
              it.setTextColor(boardDetailsActivity.getColor(ColorRes.colorPrimary))
              it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
              it.setText(StringResources.add_another_card)
            }

            val cardSelectListener = BoardCardSelectListener(boardDetailsActivity, listModel, boardModel, i)
            val boardListAdapter = BoardListAdapter(
              boardDetailsActivity, listModel.cardOnList,
              cardSelectListener
            )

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

            // Build the column the way the board view adds one: header, card list, footer
            val itemDecorations = ArrayList<h_2>()
            val columnColor = boardDetailsActivity.getColor(ColorRes.item_menu_disabled)
            val columnBoardView = (boardDetailsActivity.binding as BoardBinding).boardView
            // The new column is appended, so its index equals the current count.
            val columnIndex = columnBoardView.columnCount
            if (columnIndex > columnBoardView.columnCount) {
              throw IllegalArgumentException("Index is out of bounds")
            }
            val columnView = LayoutInflater.from(columnBoardView.context)
              .inflate(r_2.drag_item_recycler_view, columnBoardView, false) as DragItemRecyclerView
            columnView.id = columnBoardView.columnCount
            columnView.isHorizontalScrollBarEnabled = false
            columnView.isVerticalScrollBarEnabled = false
            columnView.isMotionEventSplittingEnabled = false
            columnView.setDragItem(columnBoardView.I0)
            // -1 is MATCH_PARENT. Zero height with weight 1 lets the card list fill the space
            // between header and footer.
            columnView.layoutParams = LinearLayout.LayoutParams(-1, 0, 1.0f)
            columnView.setLayoutManager(columnLayoutManager)
            columnView.setBackgroundColor(0)
            columnView.setHasFixedSize(false)
            for (index in 0 until itemDecorations.size) {
              columnView.i(itemDecorations[index])
            }
            columnView.setItemAnimator(ColumnItemAnimator())
            columnView.setDragItemListener(i4_2(19, columnBoardView, columnView, false))
            columnView.setDragItemCallback(ColumnDragCallback(19, columnBoardView, columnView))
            boardListAdapter.X = ColumnDragStartCallback(19, columnBoardView, columnView, false)
            columnView.setAdapter(boardListAdapter)
            columnView.setDragEnabled(columnBoardView.W0)
            columnView.setBackgroundDrawable(null)

            val columnWidth = columnBoardView.S0
            val context = columnBoardView.context
            val columnLayout = LinearLayout(context)
            columnLayout.setBackgroundColor(columnColor)
            columnLayout.orientation = LinearLayout.VERTICAL
            // Each column is S0 wide and as tall as the board.
            columnLayout.layoutParams = FrameLayout.LayoutParams(columnWidth, -1)
            columnLayout.addView(headerView)
            // Header, list and footer are recorded in the order they are stacked, so all three
            // collections share the column index.
            columnBoardView.F0.add(headerView)
            columnLayout.addView(columnView)
            columnBoardView.E0.add(columnIndex, columnView)
            columnLayout.addView(footerView)
            columnBoardView.G0.add(footerView)
            columnBoardView.D0.addView(columnLayout, columnIndex)
            columnBoardView.l()

            i++
          }

        }
      }

      1 -> {

        val boardDetailsResult: BoardDetailsResult? = result as BoardDetailsResult?
        super.onSuccess(boardDetailsResult)

        val boardDetailsActivity = detailsActivity

        // A null or unsuccessful result only shows an error, and nothing is reloaded.
        if (boardDetailsResult == null
          || !boardDetailsResult.isSuccess
        ) {
          boardDetailsActivity.showMessage(StringResources.err_update_password_fail)
        } else {
          boardDetailsActivity.showMessage(StringResources.list_added_to_board)
          // Success reloads the board details from scratch.
          boardDetailsActivity.loadBoardDetails()
        }
      }

      else -> {
        val boardDetailsResult: BoardDetailsResult? = result as BoardDetailsResult?
        super.onSuccess(boardDetailsResult)

        val baseActivity: BaseActivity<*> = detailsActivity

        if (boardDetailsResult == null
          || !boardDetailsResult.isSuccess
        ) {
          baseActivity.showMessage(
            StringResources.err_update_password_fail
          )
        } else {
          // listPos selects the header in F0, which holds headers in column order from the last
          // rebuild.
          val pos = boardDetailsResult.listPos
          baseActivity.showMessage(
            StringResources
              .list_successfully_updated
          )
          val view = ((baseActivity.binding as BoardBinding)
            .boardView as BoardView).F0[pos]
          // Only the header title changes; the column is not rebuilt.
          if (view != null) {
            val boardResultViewTitle: TextView
            boardResultViewTitle = view.findViewById(
              ViewIds.item_board_header_tv_title)
            boardResultViewTitle.text = boardDetailsResult.listName
          }
        }
      }
    }
  }
}
