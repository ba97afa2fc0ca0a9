package app.childcare

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Gets view models from [store], made by [factory] with [extras] (the lifecycle library's ViewModelProvider). */
class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras,
) {
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T =
        ViewModelProvider.create(store, factory, extras)[key, modelClass]
}
