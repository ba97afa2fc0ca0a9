/*
 * Handles clicks on a swipeable account row, reading the DbAccountModel from the row's tag. Mode 0
 * asks for confirmation before removal, giving the account id and swipe layout to the dialog's
 * click handlers. Any other mode loads that account's settings through the view model.
 */
package app.account

import android.view.View
import app.di.StringResources
import app.model.DbAccountModel
import app.dortelio.helper.AppHelper
import app.util.AccountRowBinding
import au.com.dortelio.entity.UserEntity
import childdetail.ClickHandler
import childdetail.DialogClickListener
import com.codegames.swipereveallayout.SwipeRevealLayout

class SwipeRemoveClickListener(
    val holder: AccountRowBinding,
    val fragment: SettingFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val swipeLayout = holder.root as SwipeRevealLayout
                // A missing tag, or one of another type, ends the click silently.
                val model = swipeLayout.getTag() as? DbAccountModel ?: return
                val accountId = model.id

                val activity = fragment.requireBaseActivity()
                val title = fragment.getString(StringResources.remove_account)
                val msg = fragment.getString(StringResources.message_remove_account)
                val yes = fragment.getString(StringResources.yes)
                val no = fragment.getString(StringResources.no)

                AppHelper.showAlert(
                    activity,
                    title,
                    msg,
                    yes,
                    no,
                    ClickHandler(fragment, swipeLayout, accountId, 2),
                    DialogClickListener(6, swipeLayout),
                    true
                )
            }
            else -> {
                val swipeLayout = holder.root as SwipeRevealLayout
                val model = swipeLayout.getTag() as? DbAccountModel ?: return
                // The row model is wrapped in a UserEntity, since loadUserSettings takes an
                // entity.
                val entity = UserEntity(model)
                fragment.settingViewModel.loadUserSettings(entity)
            }
        }
    }
}
