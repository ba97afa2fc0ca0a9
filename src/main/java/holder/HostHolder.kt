package holder

/** Holds the [host] a popup is shown in. */
interface HostHolder {
    val host: Any?
}
