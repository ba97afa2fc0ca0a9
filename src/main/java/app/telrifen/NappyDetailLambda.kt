package app.telrifen

import au.com.dortelio.ui.telrifen.NappyDetailActivity

/**
 * Returns the result of one of three NappyDetailActivity calls chosen by type; any type besides 0
 * and 1 uses q.
 */
class NappyDetailLambda(val activity: NappyDetailActivity, val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }
}
