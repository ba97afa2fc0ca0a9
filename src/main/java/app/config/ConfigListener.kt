package app.config

/** Work on an open event database ([apply]) and the transport's flag check ([evaluate]). */
interface ConfigListener {
    fun apply(instance: Any): Any

    fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean
}
