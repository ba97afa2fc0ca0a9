package app.camera2

/** The container a traced component factory builds its component from. */
interface MediaUploader {
    fun get(type: Class<*>): Any?
}
