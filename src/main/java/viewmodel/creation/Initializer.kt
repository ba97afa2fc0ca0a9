package viewmodel.creation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * ViewModelFactory kind 0 uses the first Initializer whose class equals the requested one, and
 * builds the model with its [initializer] from the creation extras.
 */
class Initializer(val viewModelClass : KClass<*>, val initializer: (CreationExtras) -> ViewModel)
