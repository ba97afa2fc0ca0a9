package r4

/** The state of a DataStore's value: not read yet ([UnInitialized]), read ([Data]), failed to read ([ReadException]) or closed ([Final]). */
sealed class State<T>

/** Not read yet. */
class UnInitialized<T> : State<T>()

/** The value read ([value]). */
class Data<T>(@JvmField val value: T) : State<T>()

/** The read failed with [readException]. */
class ReadException<T>(@JvmField val readException: Throwable) : State<T>()

/** The store is closed. */
class Final<T> : State<T>()
