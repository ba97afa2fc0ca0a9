package core

/** How a lazy value guards its initialization. */
typealias ThreadSafetyMode = kotlin.LazyThreadSafetyMode
