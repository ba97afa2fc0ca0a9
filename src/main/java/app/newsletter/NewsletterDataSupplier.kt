/*
 * Picks a host value by kind: 0 or 3, 1 or 4, or any other code.
 */
package app.newsletter

import au.com.dortelio.ui.newsletter.NewsletterActivity

class NewsletterDataSupplier(
    private val host: NewsletterActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0, 3 -> host.j()
        1, 4 -> host.z()
        else -> host.q()
    }
}
