package core

/** Why a camera moved to an error state: a [code] and the [cause]. */
class StateError(@JvmField val code: Int, @JvmField val cause: Throwable?)
