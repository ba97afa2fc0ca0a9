package jalletec

import au.com.dortelio.ui.branotor.details.BranoTorDetailActivity

/**
 * Returns the result of one of three accessors of the activity, chosen by [id].
 */
class DetailSupplier(private val activity: BranoTorDetailActivity, private val id: Int) : () -> Any {
    /**
     * Any id other than 0 or 1 falls through to q(), so no id throws.
     */
    override fun invoke(): Any = when (id) {
        0 -> activity.j()
        1 -> activity.z()
        else -> activity.q()
    }
}
