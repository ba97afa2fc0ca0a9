package state

import app.error.ApiError

/**
 * The repository result that the emit*Result collectors forward to their view model: an ApiError
 * (loading, message error or payload).
 */
typealias DataState = ApiError
