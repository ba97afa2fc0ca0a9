package app.trackselection

import app.collect.FrozenList
import app.media.FormatGroup

/** Makes the track candidates of one renderer from a format group and the formats' support. */
interface TrackInfoFactory {
    fun selectTracks(rendererIndex: Int, group: FormatGroup, support: IntArray): FrozenList
}
