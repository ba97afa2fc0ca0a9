/*
 * Supplies a value on demand from one of three activity methods: index 0, index 1, or any other
 * index.
 */
package app.privatenotes

import au.com.dortelio.ui.privatenotes.list.PrivateNoteActivity
import kotlin.jvm.functions.Function0

class PrivateNoteProvider(
    val activity: PrivateNoteActivity,
    val index: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (index) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }
}
