package app.trackselection

import app.media.FormatGroup

/** A video track candidate: its format in the group, support and whether it fits the viewport. */
class VideoTrackInfo(
    @JvmField val rendererIndex: Int,
    @JvmField val group: FormatGroup,
    @JvmField val trackIndex: Int,
    @JvmField val params: TrackSelectionParams,
    @JvmField val formatSupport: Int,
    @JvmField val rendererSupport: Int,
    @JvmField val isWithinMaxConstraints: Boolean
)
