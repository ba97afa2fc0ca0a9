/*
 * Picks one of the activity's view-model pieces by index: 0 the factory, 1 the store, and any
 * other index the creation extras.
 */
package app.childdocument

import au.com.dortelio.ui.childdocument.ChildDocumentActivity
import kotlin.jvm.internal.Lambda

class ChildDocumentAction(private val activity: ChildDocumentActivity, private val index: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
