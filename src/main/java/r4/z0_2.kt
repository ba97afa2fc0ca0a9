package r4

/** The state of a DataStore's value: not read yet ([q0_2]), read ([d_2]), failed to read ([s0_2]) or closed ([b1_2]). */
sealed class z0_2<T>

/** Not read yet. */
class q0_2<T> : z0_2<T>()

/** The value read ([b]). */
class d_2<T>(@JvmField val b: T) : z0_2<T>()

/** The read failed with [b]. */
class s0_2<T>(@JvmField val b: Throwable) : z0_2<T>()

/** The store is closed. */
class b1_2<T> : z0_2<T>()
