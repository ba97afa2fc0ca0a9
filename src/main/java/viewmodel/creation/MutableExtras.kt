/*
 * Extras whose map starts as a copy of another Extras' entries.
 */
package viewmodel.creation

class MutableExtras : Extras {
    constructor(initialCapacity: Int) : this(DefaultExtras.INSTANCE)

    constructor(initialExtras: Extras) : super() {
        this.map.putAll(initialExtras.map)
    }
}
