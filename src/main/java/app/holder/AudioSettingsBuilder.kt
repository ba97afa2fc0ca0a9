package app.holder

/**
 * Builds the settings of an audio source; -1 means not set. [kind] is the builder's role.
 */
class AudioSettingsBuilder(@JvmField val kind: Int) {
    @JvmField var audioSource: Int = -1
    @JvmField var sampleRate: Int = -1
    @JvmField var channelCount: Int = -1
    @JvmField var audioFormat: Int = -1

    fun build(): AudioSettings {
        val missing = StringBuilder()
        if (audioSource == -1) missing.append(" audioSource")
        if (sampleRate == -1) missing.append(" sampleRate")
        if (channelCount == -1) missing.append(" channelCount")
        if (audioFormat == -1) missing.append(" audioFormat")
        check(missing.isEmpty()) { "Missing required properties:$missing" }
        return AudioSettings(audioSource, sampleRate, channelCount, audioFormat)
    }

    /** Resolved audio source settings. */
    data class AudioSettings(
        val audioSource: Int,
        val sampleRate: Int,
        val channelCount: Int,
        val audioFormat: Int
    )
}
