package androidx.media3.ui

import android.view.View
import app.binding2.BoardBinding
import app.ui.gallery.EditMediaAdapter
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity

/**
 * Click on a row at [position], picked by [kind]: 6 a board column's header (the board scrolls to
 * that column), 7 a collage card (it becomes the selected one).
 */
class n(private val host: Any, private val position: Int, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            6 -> ((host as BoardDetailsActivity).binding as BoardBinding).boardView.scrollToColumn(position, true)
            7 -> {
                val adapter = host as EditMediaAdapter
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
            }
        }
    }
}
