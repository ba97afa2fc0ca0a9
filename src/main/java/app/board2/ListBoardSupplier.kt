/*
 * Zero-argument function whose type code picks which of three ListBoardActivity methods it calls,
 * returning that result; any code other than 0 or 1 calls q.
 */
package app.board2

import au.com.dortelio.ui.board.listboard.ListBoardActivity

class ListBoardSupplier(val activity: ListBoardActivity, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> activity.j()
            1 -> {
                activity.z()
            }
            else -> activity.q()
        }
    }
}
