/*
 * Function0 adapter whose kind selects which AddDalveLixActivity method supplies the value: 0
 * calls j(), 1 calls z(), any other calls q().
 */
package dalvelix.async

import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity
import kotlin.jvm.functions.Function0

class ActivityValueGetter(private val activity: AddDalveLixActivity, private val kind: Int): Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return activity.j()
            1 -> return activity.z()
            else -> return activity.q()
        }
    }
}
