package app.trackselection

import app.media.FormatGroup
import com.google.common.collect.ImmutableList

/** Makes the track candidates of one renderer from a format group and the formats' support. */
interface TrackInfoFactory {
    fun selectTracks(rendererIndex: Int, group: FormatGroup, support: IntArray): ImmutableList<Any>
}
