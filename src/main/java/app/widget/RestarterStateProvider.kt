/*
 * Supplies the bundle that a saved-state registry stores, with kind choosing the content. Kind 1
 * registers itself under the restarter key at construction and saves its set of class names. The
 * default kind merges a holder's restored values with fresh results from its value providers and
 * saves each key as a parcelable list.
 */
package app.widget

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import app.saveable.SaveableCheck
import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import app.store.MultiTypeHolder
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class RestarterStateProvider : SavedStateProvider {
    // Which role this instance plays; selects what saveState() writes.
    val kind: Int
    /**
     * An AppCompatActivity for kind 0, a LinkedHashSet of names for kind 1, and a MultiTypeHolder
     * for every other kind.
     */
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Because the provider is registered here, the set is read at each save rather than at
     * construction, so names added later are saved too.
     */
    constructor(registry: androidx.savedstate.SavedStateRegistry) {
        this.kind = 1
        this.target = LinkedHashSet<String>()
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun saveState(): Bundle {
        when (kind) {
            0 -> {
                // Kind 0 returns an empty bundle.
                val bundle = Bundle()
                (target as AppCompatActivity).delegate
                return bundle
            }
            1 -> {
                val bundle = Bundle()
                // The set is copied in insertion order, with duplicates already collapsed by the
                // set.
                bundle.putStringArrayList("classes_to_restore", ArrayList<String>(target as LinkedHashSet<String>))
                return bundle
            }
            else -> {
                val holder = target as MultiTypeHolder
                // Starts from a copy of the restored values, so keys that have no provider survive
                // to the next save.
                val map = (holder.restoredValues as LinkedHashMap<String, List<Any?>>).toMutableMap()
                for ((key, value) in holder.valueProviders as LinkedHashMap<String, List<() -> Any?>>) {
                    val canBeSaved = SaveableCheck.INSTANCE
                    // A single provider that returns null leaves any earlier restored value for
                    // that key in place.
                    if (value.size == 1) {
                        val saved = value[0].invoke()
                        if (saved != null) {
                            // check throws IllegalStateException when a value cannot be saved.
                            check(canBeSaved.invoke(saved) as Boolean)
                            map[key] = listOf(saved)
                        }
                        continue
                    }
                    val size = value.size
                    val list = ArrayList<Any?>(size)
                    // With several providers, nulls are kept as list entries so that positions
                    // still line up with providers.
                    for (i in 0 until size) {
                        val saved = value[i].invoke()
                        if (saved != null) {
                            check(canBeSaved.invoke(saved) as Boolean)
                        }
                        list.add(saved)
                    }
                    map[key] = list
                }
                val bundle = Bundle()
                for ((key, value) in map) {
                    bundle.putParcelableArrayList(
                        key,
                        (if (value is ArrayList<*>) value else ArrayList(value)) as ArrayList<Parcelable?>
                    )
                }
                return bundle
            }
        }
    }
}
