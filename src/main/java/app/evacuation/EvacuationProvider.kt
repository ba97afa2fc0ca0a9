/*
 * Supplies one part of EvacuationActivity's view-model setup on demand: kind 0 the factory, kind 1
 * the store, any other kind the creation extras.
 */
package app.evacuation

import au.com.dortelio.ui.evacuation.EvacuationActivity

class EvacuationProvider(private val activity: EvacuationActivity, private val kind: Int) :
    kotlin.Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
