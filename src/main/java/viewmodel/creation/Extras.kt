package viewmodel.creation

/**
 * View-model creation extras kept in a map by key.
 */
abstract class Extras {
    val map: MutableMap<Any?, Any?> = LinkedHashMap()
}
