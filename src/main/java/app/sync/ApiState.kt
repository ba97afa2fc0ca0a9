package app.sync

import app.error.ApiError
import kotlinx.coroutines.flow.FlowCollector

/** Where a loader emits its loading state and its result. */
typealias ApiState = FlowCollector<ApiError>
