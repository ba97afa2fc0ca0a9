/*
 * Emits an enabled state on _titleState, waits 100 ms, then emits a list built from the board's
 * staff. It holds one UserModel per staff entry, with id and token copied, and isChecked is set
 * when userList has an entry whose userId or id matches.
 */
package la

import app.model.RequestOptions
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.board.addcard.AddCardViewModel
import kotlinx.coroutines.delay

suspend fun AddCardViewModel.applyUserSelectionCoroutine(requestOption: BoardModel, userList: ArrayList<UserModel>) {
    _titleState.emit(RequestOptions(enabled = true))
    delay(100)
    val data = arrayListOf<UserModel>()
    requestOption.staff.let { list ->
        if (list.isNotEmpty()) list.forEach { item ->
            data.add(UserModel().copy(
                id = item.userId,
                token = item.token,
            ).apply {
                if (userList.any { it.userId == this.id || it.id == this.id }) isChecked = true
            })
        }
    }
    _titleState.emit(RequestOptions(extra = data))
}
