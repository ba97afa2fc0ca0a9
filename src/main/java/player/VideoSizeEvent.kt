package player

import media.VideoDimensions

/** The video size changed. */
class VideoSizeEvent(@JvmField val videoSize: VideoDimensions?)
