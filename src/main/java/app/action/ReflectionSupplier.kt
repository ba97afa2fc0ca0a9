/*
 * Returns ReflectionActivity's view model factory for type 0, its view model store for 1, and its
 * saved state registry otherwise.
 */
package app.action

import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity

class ReflectionSupplier(private val activity: ReflectionActivity, private val type: Int): Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.savedStateRegistry
        }
    }
}
