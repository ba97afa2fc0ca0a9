package supply

/** Supplies a value (a flag's default). */
interface ValueSupplier {
    fun get(): Any
}
