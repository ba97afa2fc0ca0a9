package app.sink

import app.camera2.MediaUploader

/** Builds a component from the container it is registered in. */
interface ConsumerSink {
    fun create(instance: MediaUploader): Any?
}
