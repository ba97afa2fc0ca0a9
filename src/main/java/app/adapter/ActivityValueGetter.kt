/*
 * Exposes a LearningOutcomeActivity as a no-argument function: kind 0 calls j, kind 1 calls z, and
 * any other kind calls q.
 */
package app.adapter

import au.com.dortelio.ui.learningoutcome.LearningOutcomeActivity

class ActivityValueGetter(
    private val activity: LearningOutcomeActivity,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.j()
        1 -> activity.z()
        else -> activity.q()
    }
}
