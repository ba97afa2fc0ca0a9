package app.tracing

import app.camera2.MediaUploader

/** Builds a component from its container. */
fun interface ConsumerSink {
    fun runTraced(container: MediaUploader): Any?
}
