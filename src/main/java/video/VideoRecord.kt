package video

import androidx.core.util.Consumer

/** A recording of a video: the listener told its events. */
class VideoRecord(@JvmField val eventListener: Consumer<RecordEvent?>)
