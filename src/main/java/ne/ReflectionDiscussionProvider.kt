/*
 * Supplies a value on demand from the activity, picking j() for kind 0, z() for kind 1 and q() for
 * any other kind.
 */
package ne

import au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionActivity

public class ReflectionDiscussionProvider(
    public val activity: ReflectionDiscussionActivity,
    public val kind: Int
) : () -> Any? {

    public override fun invoke(): Any {
        return when (kind) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }
}
