/*
 * Wraps one of three activity calls as a no-argument function: type 0, type 1, or any other value.
 */
package app.board

import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity

class BoardDetailsAccessor(
  private val activity: BoardDetailsActivity,
  private val type: Int,
) :
  Function0<Any?> {

  override fun invoke(): Any? {

    return when (type) {

      0 -> activity.j()
      1 -> activity.z()
      else -> activity.q()
    }
  }

}
