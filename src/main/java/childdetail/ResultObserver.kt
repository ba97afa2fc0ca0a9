/*
 * Handles view-model results for ChildDetailFragment, and kind picks the case. Kind 0 reports
 * whether a note was added, kind 1 confirms a post and reloads the child's avatar, and other kinds
 * may raise the unsigned-injury dialog. Each case hands the result to the base observer first.
 */
package childdetail

import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.parentsignchildrenin.UnsignedInjuryResult
import app.binding2.ProfileBinding3
import app.dortelio.helper.AppHelper
import app.di.StringResources
import app.ui.BaseViewModelObserver
import app.ui.click.UiUtils

class ResultObserver(val f: ChildDetailFragment, val kind: Int) : BaseViewModelObserver(f) {

    private fun resetState() { /* no-op */ }

    /**
     * Kind 2 ignores empty results, and every other kind keeps the base handling.
     */
    override fun onEmptyResult() {
        when (kind) {
            2 -> {}
            else -> super.onEmptyResult()
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                // A null or false result counts as failure and shows the error message.
                val success = result as Boolean?
                super.onSuccess(success)
                f.showMessage(
                    if (success == true) StringResources.msg_note_added
                    else StringResources.err_note_add_fails
                )
            }
            1 -> {
                val ok = result as BaseEntity?
                super.onSuccess(ok)
                // A null entity shows nothing and leaves the avatar as it was.
                if (ok != null) {
                    f.showMessage(StringResources.msg_post_success)
                    AppHelper.loadAvatar(
                        f.requireBaseActivity(),
                        (f.binding!! as ProfileBinding3).circularImage,
                        f.child.id,
                        "children",
                        true
                    )
                }
            }
            else -> {
                val injury = result as UnsignedInjuryResult?
                super.onSuccess(injury)
                // Only a non-null result flagged with an unsigned injury opens the dialog.
                if (injury != null && injury.hasUnsignedInjury) {
                    UiUtils.showUnsignedInjuryDialog(f.requireBaseActivity(), injury, false)
                }
            }
        }
    }
}
