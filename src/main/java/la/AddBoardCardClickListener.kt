/*
 * Handles clicks on the add-card screen in a mode fixed at construction: mode 0 opens a date
 * picker on the clicked field, mode 1 sends a card delete request, and any other mode opens the
 * media editor. Each branch reads the activity and its view model at click time.
 */
package la

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.sync.deleteCard
import au.com.dortelio.ui.board.addcard.AddBoardCardActivity
import au.com.dortelio.ui.editmedia.EditMediaActivity
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AddBoardCardClickListener(val activity: AddBoardCardActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Mode 0 needs the clicked view to be an EditText; any other view fails this cast.
                val et = v as EditText
                AppHelper.showDatePicker(activity, et, Date(), null, false, false, false, null)
            }
            1 -> {
                val viewModel = activity.viewModel
                // The shown card's id; missing preferences become empty strings, and the delete
                // request is still sent.
                val cardId = activity.programDetail?.id ?: ""
                val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
                val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
                val token = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
                // The delete flow runs on the IO dispatcher, and each emitted error goes to the
                // view model's handler. It is collected in viewModelScope, so collection stops
                // when the view model is cleared.
                deleteCard(viewModel.cardRepository, centreId, userId, token, cardId)
                    .flowOn(Dispatchers.IO)
                    .onEach { viewModel.addCardLoadCoroutine(it) }
                    .launchIn(viewModel.viewModelScope)
            }
            else -> {
                activity.apply {
                    val t = Intent(activity, EditMediaActivity::class.java)
                    t.putExtra("intent_camera_show_video", true)
                    t.putExtra("intent_camera_media_selected", mediaList)
                    // The current mediaList is passed along, and the result comes back through
                    // mediaPickerLauncher.
                    mediaPickerLauncher.launch(t)
                }
            }
        }
    }
}
