/*
 * Each instance is fixed to one kind when it is built. invoke casts both arguments to the types
 * that kind expects, so an argument of the wrong type throws ClassCastException.
 */
package app.sync

import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.UserModel
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

// Two-argument operations selected by kind: report and user comparisons, and
// folds over coroutine context elements.
class PairOperator(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        // Compares dateAdded in milliseconds; a null date on either side throws.
        0 -> ((a as ReportModel).dateAdded!!.time).compareTo((b as ReportModel).dateAdded!!.time)
        // The comparison ignores case. A null first user or name gives 0, and a null second name
        // is compared against "".
        1 -> (a as UserModel?)?.name?.compareTo((b as UserModel?)?.name ?: "", true) ?: 0
        2 -> a as Boolean
        3 -> (a as CoroutineContext).plus(b as CoroutineContext.Element)
        4 -> (a as CoroutineContext).plus(b as CoroutineContext.Element)
        5 -> (a as Int) + 1
        6 -> if (b is ThreadContextElement<*>) ((a as? Int) ?: 1).let { if (it == 0) b else it + 1 } else a
        7 -> (a as ThreadContextElement<*>?) ?: (b as? ThreadContextElement<*>)
        else -> a as tw.w_2?
    }
}
