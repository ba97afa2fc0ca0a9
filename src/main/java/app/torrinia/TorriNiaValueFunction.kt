package app.torrinia

import au.com.dortelio.ui.torrinia.TorriNiaActivity

// Returns one of three values from the activity, chosen by index
class TorriNiaValueFunction(
    val activity: TorriNiaActivity,
    val index: Int
) : Function0<Any?> {
    /**
     * Any index other than 0 or 1, negatives included, falls through to q().
     */
    override fun invoke(): Any? = when(this.index) {
        0 -> activity.j()
        1 -> activity.z()
        else -> activity.q()
    }
}
