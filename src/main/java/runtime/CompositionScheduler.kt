package runtime

/** Schedules recomposition and the frames it waits for (Compose's Recomposer). */
typealias CompositionScheduler = androidx.compose.runtime.Recomposer

/** The recomposer's states, from shut down to work pending. */
typealias SchedulerState = androidx.compose.runtime.Recomposer.State
