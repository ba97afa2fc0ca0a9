package cy

import app.audio.WaveConfig

/**
 * The audio recorder under the short names that the recording screen sets: the file path ([d]),
 * the format ([e]), noise suppression ([b]) and the amplitude callback ([f]).
 */
class n(kind: Int) : AudioRecorder() {
    var d: String?
        get() = filePath
        set(value) { filePath = value }
    var e: WaveConfig
        get() = config
        set(value) { config = value }
    var b: Boolean
        get() = noiseSuppressorActive
        set(value) { noiseSuppressorActive = value }
    var f: Any?
        get() = callback
        set(value) { callback = value }
}
