package app.image

import java.io.IOException

/** Image data could not be loaded or decoded. */
class ImageLoadException : IOException {
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
