package app.sink

import app.media.MediaUploader

/** Builds a component from the container it is registered in. */
interface ConsumerSink {
    fun create(instance: MediaUploader): Any?
}
