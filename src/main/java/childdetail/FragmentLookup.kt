package childdetail

import kotlin.jvm.internal.Lambda

/**
 * Types 0 to 2 take a value from `owner.y0()`. Any other type returns `owner` itself.
 */
class FragmentLookup(
    val owner: ChildDetailFragment,
    val type: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val observation = owner.y0()
                observation.z()
            }

            1 -> {
                val observation = owner.y0()
                observation.q()
            }

            2 -> {
                val observation = owner.y0()
                observation.j()
            }

            else -> owner
        }
    }
}
