package androidx.media3.ui

import au.com.dortelio.ui.qip.QIPActivity
import au.com.dortelio.ui.qip.uploadQaMedia
import app.di.StringResources
import android.view.View
import app.binding2.BoardBinding
import app.ui.gallery.EditMediaAdapter
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity

/**
 * Click on a row at [position], picked by [kind]: 5 a QIP quality area's upload button (its
 * picked media are uploaded), 6 a board column's header (the board scrolls to that column), 7 a
 * collage card (it becomes the selected one).
 */
class n(private val host: Any, private val position: Int, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            5 -> {
                // The upload button of a QIP quality area (position is its title string id):
                // uploads the media picked for it.
                val qip = host as QIPActivity
                val area = intArrayOf(
                    StringResources.qip_qa1, StringResources.qip_qa2, StringResources.qip_qa3,
                    StringResources.qip_qa4, StringResources.qip_qa5, StringResources.qip_qa6,
                    StringResources.qip_qa7
                ).indexOf(position) + 1
                qip.viewModel.uploadQaMedia(qip.getQaList(position), "Qa${area}Images", 110 + area)
            }
            6 -> ((host as BoardDetailsActivity).binding as BoardBinding).boardView.scrollToColumn(position, true)
            7 -> {
                val adapter = host as EditMediaAdapter
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
            }
        }
    }
}
