package pipeline

import config.CameraResult
import config.RequestConfig
import options.CaptureOptions

/** Builds a capture request from its config, template, result and added options. */
class RequestBuilder(@JvmField val config: RequestConfig) {
    @JvmField var cameraResult: CameraResult? = null
    @JvmField var templateType: Int = config.templateType
    @JvmField val options: MutableList<CaptureOptions> = ArrayList()

    fun addOptions(option: CaptureOptions) {
        options.add(option)
    }

    fun build(): Any = BuiltRequest(templateType, cameraResult, ArrayList(options))

    /** A built capture request. */
    class BuiltRequest(
        @JvmField val templateType: Int,
        @JvmField val cameraResult: CameraResult?,
        @JvmField val options: List<CaptureOptions>
    )
}
