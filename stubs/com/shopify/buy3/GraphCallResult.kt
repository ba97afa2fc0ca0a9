/*
 * Stand-in for com.shopify.buy3.GraphCallResult (Shopify Mobile Buy SDK, not served by the
 * registry): what an enqueued call hands its callback, the response or the error.
 */
package com.shopify.buy3

sealed class GraphCallResult<out T> {
    class Success<T>(val response: GraphResponse<T>) : GraphCallResult<T>()

    class Failure(val error: GraphError) : GraphCallResult<Nothing>()
}
