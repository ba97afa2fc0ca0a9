/*
 * Calling it runs the activity's j() for variant 0, z() for 1, or q() for any other variant, and
 * returns that result.
 */
package dalronia

import au.com.dortelio.ui.documents.staffadd.StaffAddDocumentActivity

class DalroNiaActivityLambda(
    private val activity: StaffAddDocumentActivity,
    private val variant: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }
}
