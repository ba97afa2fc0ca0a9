package app.metadata

/** Gives snapshots of its metadata. */
fun interface MetadataSource {
    fun snapshot(): Map<String, Any?>
}
