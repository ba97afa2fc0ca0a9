/*
 * Supplies one of the activity's view-model lookup objects on each call: index 0 the default
 * factory, 1 the store, any other value the creation extras.
 */
package app.documents

import au.com.dortelio.ui.documents.questions.DocumentQuestionActivity

class DocumentQuestionAccessor(
    private val activity: DocumentQuestionActivity,
    private val index: Int
) : kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? {
        return activity.let {
            when (index) {
                0 -> it.defaultViewModelProviderFactory
                1 -> it.viewModelStore
                else -> it.defaultViewModelCreationExtras
            }
        }
    }

}
