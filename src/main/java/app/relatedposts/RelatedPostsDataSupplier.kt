/*
 * Picks which host value to return by kind: 0, 1, or any other code.
 */
package app.relatedposts

import au.com.dortelio.ui.relatedposts.RelatedPostsActivity

class RelatedPostsDataSupplier(
    private val host: RelatedPostsActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> host.j()
        1 -> host.z()
        else -> host.q()
    }
}
