package codec

import java.util.ArrayDeque

/** Feeds input frames to a codec unless the codec was reset. */
class CodecInputHandler(@JvmField val codecWrapper: CodecWrapper) {
    @JvmField
    var codecReset: Boolean = false

    /** A codec's tag, state and input queue; [drain] hands queued input to the codec. */
    class CodecWrapper(@JvmField val tag: String, private val onInput: (Int) -> Unit) {
        @JvmField var state: Int = 0
        @JvmField val inputQueue = ArrayDeque<Int>()

        fun drain() {
            while (true) {
                val next = inputQueue.poll() ?: return
                onInput(next)
            }
        }
    }
}
