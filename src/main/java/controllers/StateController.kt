package controllers

/** Follows one constraint's state and tells its [callback] when it changes. */
class StateController(@JvmField var callback: Callback?) {
    @JvmField var currentValue: Any? = null

    fun notifyCallback(callback: Callback?, value: Any?) {
        callback?.onStateChanged(value)
    }

    /** Told the constraint's new state. */
    fun interface Callback {
        fun onStateChanged(value: Any?)
    }
}
