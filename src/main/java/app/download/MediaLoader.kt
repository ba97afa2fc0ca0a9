package app.download

import app.change.ChangeListener

/** A media loader's progress: loaded count, total, the URL that failed, and its listener. */
class MediaLoader {
    @JvmField var listener: ChangeListener? = null
    @JvmField var count: Int = 0
    @JvmField var total: Int = 0
    @JvmField var loadErrorUrl: String? = null
}
