/*
 * Wraps a DocumentActivity as a no-argument function whose call picks one activity method by kind:
 * 0, 1, or any other value.
 */
package documents.list.support

import au.com.dortelio.ui.documents.list.DocumentActivity

class DocumentActivityGetter(
    val activity: DocumentActivity,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
}
