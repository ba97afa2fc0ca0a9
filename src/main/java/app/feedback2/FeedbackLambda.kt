/*
 * Wraps a FeedbackActivity as a no-argument function: kind 0 calls j(), kind 1 calls z(), and any
 * other kind calls q().
 */
package app.feedback2

import au.com.dortelio.ui.feedback.FeedbackActivity

public class FeedbackLambda(
    public val activity: FeedbackActivity,
    public val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }
}
