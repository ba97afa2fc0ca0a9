/*
 * Invoking it returns the result of one activity method chosen by mode: 0, 1, or any other value.
 */
package la

import au.com.dortelio.ui.board.addcard.AddBoardCardActivity

class AddBoardCardProvider(val activity: AddBoardCardActivity, val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> activity.j()
        1 -> activity.z()
        else -> activity.q()
    }
}
