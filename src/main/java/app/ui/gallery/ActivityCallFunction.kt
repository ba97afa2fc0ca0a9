package app.ui.gallery

import au.com.dortelio.ui.editmedia.EditMediaActivity
import kotlin.jvm.internal.Lambda

// Returns the result of one of the activity's getters, picked by selector.
class ActivityCallFunction(
    val activity: EditMediaActivity, val selector: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Any selector other than 0 or 1 falls back to q(), so an unexpected value never throws.
     */
    override fun invoke(): Any? {
        return when (this.selector) {
            0 -> this.activity.j()
            1 -> this.activity.z()
            else -> this.activity.q()
        }
    }
}
