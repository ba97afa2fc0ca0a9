package childdetail

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.sync.ActivityHost
import app.sync.saveChildNote
import au.com.dortelio.ui.view.CustomEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The submit button of the child menu's "add note" dialog (kind 0): a typed note is saved on the
 * profile's child and the dialog closes; the result reaches the profile (ResultObserver kind 0).
 * An empty note leaves the dialog open.
 */
class NoteSubmitClickListener(
    private val input: CustomEditText,
    private val fragment: ChildDetailFragment,
    private val dialog: AlertDialog,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (!AppHelper.validateInput(true, input)) return
        val viewModel = fragment.childViewModel
        val child = fragment.child
        val note = input.text.toString()
        viewModel.viewModelScope.launch {
            ActivityHost(viewModel.attendanceRepository).saveChildNote(
                AppUtils.getUserToken(),
                AppUtils.getCentreId(),
                note,
                AppUtils.getUserId(),
                AppUtils.getFullName(),
                child.id,
                child.name,
                AppUtils.getCentreName()
            ).flowOn(Dispatchers.IO)
                .onEach(viewModel.summaryLoader())
                .launchIn(viewModel.viewModelScope)
        }
        dialog.dismiss()
    }
}
