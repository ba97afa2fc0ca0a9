package app.trackselection

import app.media.FormatGroup

/** A text track candidate: its format in the group, support and the preferred language. */
class TextTrackInfo(
    @JvmField val rendererIndex: Int,
    @JvmField val group: FormatGroup,
    @JvmField val trackIndex: Int,
    @JvmField val params: TrackSelectionParams,
    @JvmField val formatSupport: Int,
    @JvmField val selectedAudioLanguage: String?
)
