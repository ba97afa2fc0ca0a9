package options

import config.ImmutableOptions

/** Options added to a capture request; [kind] is their role (3: auto-exposure). */
class CaptureOptions(@JvmField val kind: Int, @JvmField val options: ImmutableOptions) {
    companion object {
        /** The option key of a capture request key. */
        @JvmStatic
        fun keyFor(key: android.hardware.camera2.CaptureRequest.Key<*>): Any = "camera2.captureRequest.option." + key.name
    }
}
