package common

/**
 * The assisted factories of the view models, keyed by view-model class. No view model of the app
 * is built by assisted injection, so the map is empty and every view model comes from its
 * provider.
 */
object AssistedFactories {
    @JvmField
    val MAP: Map<Class<*>, Any> = emptyMap()
}
