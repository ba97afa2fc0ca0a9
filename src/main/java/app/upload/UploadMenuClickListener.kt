/*
 * Handles popup menu clicks for the upload screen. With index 0, the chosen item asks the view
 * model for an AI edit of the fifth input's text. Any other index applies the item's title as a
 * portfolio.
 */
package app.upload

import android.view.MenuItem
import android.widget.PopupMenu
import app.dortelio.helper.AppHelper
import app.di.ViewIds
import au.com.dortelio.ui.upload.UploadActivity

class UploadMenuClickListener(
    private val activity: UploadActivity,
    private val index: Int,
) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (index) {
            0 -> {
                when (item.itemId) {
                    ViewIds.item_correct -> {
                        activity.binding.fifthInput.text.toString()
                            .let { activity.viewModel.requestAiEdit(it, false) }
                    }
                    ViewIds.item_suggest -> {
                        activity.binding.fifthInput.text.toString()
                            .let { activity.viewModel.requestAiEdit(it, true) }
                    }
                }
                return false
            }
            else -> {
                activity.applyPortfolio(item.title.toString())
                // The portfolio title is saved as the draft preference only outside edit mode, and
                // every branch returns false.
                if(!activity.editMode)
                    AppHelper.putStringPref("pref_post_draft_portfolio", item.title.toString())
                return false
            }
        }
    }
}
