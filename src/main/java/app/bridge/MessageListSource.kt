/*
 * Calls one of the activity's j, z or q by type: 0 and 3 call j, 1 and 4 call z, and every other
 * value calls q.
 */
package app.bridge

import au.com.dortelio.ui.messageboard.list.MessageListActivity

class MessageListSource(
    val activity: MessageListActivity,
    val type: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> activity.j()
            1 -> activity.z()
            2 -> activity.q()
            3 -> activity.j()
            4 -> activity.z()
            else -> activity.q()
        }
    }
}
