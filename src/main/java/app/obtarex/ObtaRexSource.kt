/*
 * Supplies a value from the activity on invoke: code 0 calls j, code 1 calls z and any other code
 * calls q.
 */
package app.obtarex

import au.com.dortelio.ui.obtarex.ObtaRexActivity

class ObtaRexSource(
  private val activity: ObtaRexActivity,
  private val type: Int
) : () -> Any? {

  override fun invoke(): Any? {
    return when (type) {
      0 -> activity.j()
      1 -> activity.z()
      else -> activity.q()
    }
  }
}
