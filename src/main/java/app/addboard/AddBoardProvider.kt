/*
 * Returns a value on demand by calling one activity method chosen by type: 0, 1, or any other
 * value.
 */
package app.addboard

import au.com.dortelio.ui.board.addboard.AddBoardActivity

internal class AddBoardProvider(
    private val type: Int,
    private val activity: AddBoardActivity
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }
}
