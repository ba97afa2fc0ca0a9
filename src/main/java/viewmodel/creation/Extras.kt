package viewmodel.creation

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * View-model creation extras kept in a map by key.
 */
abstract class Extras : CreationExtras() {
    val map: MutableMap<CreationExtras.Key<*>, Any?> = LinkedHashMap()

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: CreationExtras.Key<T>): T? = map[key] as T?
}
