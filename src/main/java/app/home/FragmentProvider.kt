/*
 * Function object whose invoke returns the wrapped HomeFragment for kind 0, 1 and every other
 * value.
 */
package app.home

import kotlin.jvm.functions.Function0

class FragmentProvider(private val fragment: HomeFragment, private val kind: Int) : Function0<Any> {
    operator override fun invoke(): Any{
        when(kind) {
            0-> {
                return fragment
            }
            1-> {
                return fragment
            }
            else-> {
                return fragment
            }
        }
    }
}
