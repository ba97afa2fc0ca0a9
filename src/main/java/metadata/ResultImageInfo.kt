package metadata

import config.CameraResult

/** Image info carrying the capture result it came from. */
class ResultImageInfo(@JvmField val result: CameraResult?)
