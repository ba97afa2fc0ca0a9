package state

/** A state that holds one value. */
interface ValueState {
    val value: Any
}
