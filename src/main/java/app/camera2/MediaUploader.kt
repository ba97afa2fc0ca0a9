package app.camera2

/** The container a component factory builds its component from (Firebase components). */
interface MediaUploader {
    fun get(type: Class<*>): Any?
}
