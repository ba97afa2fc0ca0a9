/*
 * Stand-in for com.shopify.buy3.GraphClient (Shopify Mobile Buy SDK, not served by the registry).
 * The Storefront server can't be had here either, so a call runs the recorded query against the
 * local shop store (ShopStore) on a background thread and delivers the result on the main thread.
 */
package com.shopify.buy3

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class GraphClient private constructor(private val store: ShopStore) {

    /** One query or mutation, sent by enqueue. */
    interface GraphCall<T> {
        fun enqueue(callback: (GraphCallResult<T>) -> Unit): GraphCall<T>

        fun cancel()
    }

    fun queryGraph(query: Storefront.QueryRootQuery): GraphCall<Storefront.QueryRoot> =
        Call { Storefront.QueryRoot(store.execute(query)) }

    fun mutateGraph(query: Storefront.MutationQuery): GraphCall<Storefront.Mutation> =
        Call { Storefront.Mutation(store.execute(query)) }

    private inner class Call<T>(private val run: () -> T) : GraphCall<T> {
        @Volatile
        private var canceled = false
        private var future: Future<*>? = null

        override fun enqueue(callback: (GraphCallResult<T>) -> Unit): GraphCall<T> {
            future = executor.submit {
                val result: GraphCallResult<T> = try {
                    GraphCallResult.Success(GraphResponse(run(), null))
                } catch (e: ShopStore.QueryException) {
                    // The shop answered, but with GraphQL errors and no data.
                    GraphCallResult.Success(GraphResponse<T>(null, listOf(GraphResponse.Error(e.message))))
                } catch (e: Exception) {
                    GraphCallResult.Failure(GraphError(e.message ?: e.toString(), e))
                }
                mainHandler.post { if (!canceled) callback(result) }
            }
            return this
        }

        override fun cancel() {
            canceled = true
            future?.cancel(false)
        }
    }

    companion object {
        private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
            Thread(r, "shop-store").apply { isDaemon = true }
        }
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * A client for the shop at shopDomain. The access token is what the real Storefront API
         * needs; the local store answers every caller alike.
         */
        @JvmStatic
        fun build(context: Context, shopDomain: String, accessToken: String): GraphClient =
            GraphClient(ShopStore.get(context.applicationContext, shopDomain))
    }
}
