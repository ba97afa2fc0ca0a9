package messageboard

import au.com.dortelio.ui.messageboard.add.AddMessageActivity

/**
 * Returns the result of one of three accessors of the activity, chosen by [id].
 */
class AddMessageSupplier(private val activity: AddMessageActivity, private val id: Int) : () -> Any {
    /**
     * Any id other than 0 or 1 falls through to q().
     */
    override fun invoke(): Any = when (id) {
        0 -> activity.j()
        1 -> activity.z()
        else -> activity.q()
    }
}
