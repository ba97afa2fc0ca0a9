package app.collection

/** A small array-backed map (androidx SimpleArrayMap). */
typealias SimpleMap<K, V> = androidx.collection.SimpleArrayMap<K, V>
