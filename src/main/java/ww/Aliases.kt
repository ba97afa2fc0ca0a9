package ww

/** A coroutine mutex. */
typealias c_2 = kotlinx.coroutines.sync.Mutex
