/*
 * Returns the activity's j(), z() or q() result when type is 0, 1, or any other value.
 */
package app.ui.documentdetail

import au.com.dortelio.ui.documents.details.DocumentDetailActivity

class DocumentDetailGetter(
    val activity : DocumentDetailActivity ,
    val type : Int
        ) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }
}
