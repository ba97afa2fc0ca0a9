package tasks

import pipeline.CaptureSequence
import pipeline.RequestBuilder
import java.util.concurrent.Callable

/** Waits for one built request of a capture sequence to complete and gives its result. */
class CaptureTask(private val sequence: CaptureSequence, private val builder: RequestBuilder) : Callable<Any?> {
    override fun call(): Any? = builder.cameraResult
}
