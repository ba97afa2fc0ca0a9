package app.webvtt

import com.google.android.gms.internal.ads.j5_2

/** Parses WebVTT cue settings and cue text. */
object CueParser {
    /** Reads "line:", "position:" and "size:" percentages of [settings] into [builder]. */
    @JvmStatic
    fun parseSettings(settings: String, builder: j5_2) {
        for (part in settings.trim().split(Regex("[ \\t]+"))) {
            val colon = part.indexOf(':')
            if (colon <= 0) continue
            val value = part.substring(colon + 1).substringBefore(',').removeSuffix("%").toFloatOrNull() ?: continue
            when (part.substring(0, colon)) {
                "line" -> builder.line = value / 100f
                "position" -> builder.position = value / 100f
                "size" -> builder.size = value / 100f
            }
        }
    }

    /** The cue's text with its markup tags removed and entities decoded. */
    @JvmStatic
    fun parseText(id: String?, markup: String, styles: List<Any?>): CharSequence =
        markup.replace(Regex("<[^>]*>"), "")
            .replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&")
}
