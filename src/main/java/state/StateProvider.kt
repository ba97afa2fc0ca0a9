package state

/** Gives the state holder it keeps. */
interface StateProvider {
    fun getStateHolder(): StateHolder
}
