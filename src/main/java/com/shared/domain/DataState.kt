package com.shared.domain

/**
 * The state of a request that a screen observes: loading, a progress count, failed with a message, or
 * done with its data.
 */
sealed class DataState<out T> {
    object Loading : DataState<Nothing>()

    data class Progress(val data: Int) : DataState<Nothing>()

    data class Error(val error: String) : DataState<Nothing>()

    data class Success<out T>(val data: T) : DataState<T>()
}
