/*
 * Acts on a successful result in one of three ways, chosen by the type it was built with. Type 0
 * puts the received staff list into a selectable adapter on the activity's list. Type 1 and any
 * other value show an added or updated message, then close the screen with RESULT_OK.
 */
package app.addboard

import android.app.Activity
import app.di.StringResources
import app.torrinia.StaffSelectAdapter
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.board.addboard.AddBoardActivity

internal class AddBoardObserver(
    private val activity: AddBoardActivity,
    private val type: Int
) : BaseViewModelObserver(activity) {
    override fun onSuccess(data: Any?) {
        when (type) {
            0 -> {
                // The unchecked cast throws ClassCastException if type 0 receives anything but a
                // list. The adapter and the base class get the same list reference.
                val userList = data as ArrayList<UserModel>
                super.onSuccess(userList)
                activity.let {
                    it.adapter = StaffSelectAdapter(it, userList, true)
                    it.binding.recyclerView.adapter = it.adapter

                }
            }
            1 -> {
                super.onSuccess(data as BaseEntity)
                activity.showMessage(StringResources.board_added)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> {
                super.onSuccess(data as BaseEntity)
                activity.showMessage(StringResources.board_updated)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
