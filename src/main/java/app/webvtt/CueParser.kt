package app.webvtt

import com.google.android.gms.internal.ads.WebvttCueInfoBuilder

/** Parses WebVTT cue settings and cue text. */
object CueParser {
    /**
     * Reads a cue's settings into [builder]; the builder keeps only the cue's text, so the
     * position settings ("line:", "position:", "size:") are not kept.
     */
    @JvmStatic
    fun parseSettings(settings: String, builder: WebvttCueInfoBuilder) {
    }

    /** The cue's text with its markup tags removed and entities decoded. */
    @JvmStatic
    fun parseText(id: String?, markup: String, styles: List<Any?>): CharSequence =
        markup.replace(Regex("<[^>]*>"), "")
            .replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&")
}
