package listeners

import android.view.View
import app.dortelio.helper.AppHelper
import app.injury.InjuryDetailFragment
import app.injury.addStaffComment
import dialogs.AddStaffCommentInjuryDetailBinding2

/**
 * The send button of a dialog. Kind 2: the injury report's follow-up notes dialog (binding is its
 * AddStaffCommentInjuryDetailBinding2, owner the InjuryDetailFragment) sends the typed notes as the
 * staff comment of the report; an empty field is flagged and nothing is sent.
 */
class DialogActionListener(
    private val kind: Int,
    private val binding: Any,
    private val owner: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                val dialogBinding = binding as AddStaffCommentInjuryDetailBinding2
                val fragment = owner as InjuryDetailFragment
                if (AppHelper.validateField(true, dialogBinding.edtNotes)) {
                    fragment.viewModel.addStaffComment(
                        fragment.injury.id,
                        dialogBinding.edtNotes.text.toString()
                    )
                }
            }
        }
    }
}
