/*
 * Wraps a MainActivity as a no-argument function whose call is picked by type.
 */
package app.main.events

import au.com.dortelio.ui.main.MainActivity
import kotlin.jvm.internal.Lambda

class MainActivityProvider(
    private val activity: MainActivity,
    private val type: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Types 0 and 3 share a target, as do 1 and 4; 2, 5 and any other value fall to q.
     */
    override fun invoke(): Any? = when (type) {
        0 -> activity.j()
        1 -> activity.z()
        2 -> activity.q()
        3 -> activity.j()
        4 -> activity.z()
        else -> activity.q()
    }
}
