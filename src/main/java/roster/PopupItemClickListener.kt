package roster

import android.content.Intent
import android.view.View
import app.binding.DialogBinding
import app.di.StringResources
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.domain.model.HomePopupModel
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity
import au.com.dortelio.ui.editmedia.EditMediaActivity
import au.com.dortelio.ui.qip.QIPActivity

/**
 * The "more" button of a board list's header (kind 2: opens the list's name for editing) and the
 * media row of a QIP quality area (kind 1: picks the media to upload for that area).
 */
class PopupItemClickListener private constructor(
    private val activity: Any,
    private val item: Any?,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {

    constructor(activity: BoardDetailsActivity, list: BoardModel, position: Int, kind: Int) :
        this(activity as Any, list as Any?, position, kind)

    /** A roster row's staff name (kind 0): the row goes to the roster's listener. */
    constructor(adapter: RosterTimeSheetAdapter, item: HomePopupModel, position: Int, kind: Int) :
        this(adapter as Any, item as Any?, position, kind)

    /** [position] is the quality area's title string id (qip_qa1 to qip_qa7). */
    constructor(activity: QIPActivity, position: Int, binding: DialogBinding) :
        this(activity, binding, position, 1)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> (activity as RosterTimeSheetAdapter).listener?.onItemClick(item, view!!, position)

            2 -> {
                val list = item as BoardModel
                (activity as BoardDetailsActivity).showAddBoardListDialog(list.listId, position, list.name)
            }

            else -> {
                val qip = activity as QIPActivity
                val binding = item as DialogBinding
                // Areas qip_qa1 to qip_qa7 are told apart by the codes 111 to 117 while the picker
                // is open.
                val areas = intArrayOf(
                    StringResources.qip_qa1, StringResources.qip_qa2, StringResources.qip_qa3,
                    StringResources.qip_qa4, StringResources.qip_qa5, StringResources.qip_qa6,
                    StringResources.qip_qa7
                )
                qip.pendingIndex = 111 + areas.indexOf(position)
                qip.tvQaMedia = binding.tvQaMedia
                qip.imvUpload = binding.btnUpload
                val intent = Intent(qip, EditMediaActivity::class.java)
                intent.putExtra("intent_camera_show_video", true)
                intent.putExtra("intent_camera_media_selected", qip.getQaList(position))
                qip.resultLauncher.launch(intent)
            }
        }
    }
}
