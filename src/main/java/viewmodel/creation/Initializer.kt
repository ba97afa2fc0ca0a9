package viewmodel.creation

import kotlin.reflect.KClass

/**
 * ViewModelFactory kind 0 uses the first Initializer whose class equals the requested one.
 */
class Initializer(val viewModelClass : KClass<*>)
