package app.metadata

import android.os.Bundle

/** Extra values of a metadata snapshot. */
class MetadataExtras {
    @JvmField
    val values = Bundle()
}
