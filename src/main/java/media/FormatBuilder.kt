/*
 * Collects a media format's fields and copies them onto a fresh media3 Format.Builder on each
 * toBuilder call.
 */
package media

import androidx.media3.common.Format

/** The fields of a media format being built; [toBuilder] gives media3's Format.Builder. */
class FormatBuilder {
    @JvmField var id: String? = null
    @JvmField var sampleMimeType: String? = null
    @JvmField var selectionFlags: Int = 0
    @JvmField var language: String? = null
    /**
     * Starts as media3's Format.NO_VALUE, its marker for an unset value.
     */
    @JvmField var accessibilityChannel: Int = Format.NO_VALUE
    @JvmField var initializationData: List<ByteArray>? = null

    /**
     * Later field changes don't reach a builder already returned.
     */
    fun toBuilder(): Format.Builder = Format.Builder()
        .setId(id)
        .setSampleMimeType(sampleMimeType)
        .setSelectionFlags(selectionFlags)
        .setLanguage(language)
        .setAccessibilityChannel(accessibilityChannel)
        .setInitializationData(initializationData)
}
