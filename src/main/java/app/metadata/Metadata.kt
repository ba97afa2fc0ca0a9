package app.metadata

/** A metadata snapshot with its extras. */
class Metadata(@JvmField val snapshot: Map<String, Any?>) {
    @JvmField
    var extras: MetadataExtras? = null
}
