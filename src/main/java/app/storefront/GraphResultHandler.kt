/*
 * Adapts a GraphQL call result callback into two handlers: a success passes its response to
 * onSuccess, and a failure passes its error to onFailure.
 */
package app.storefront

import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.GraphError
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

class GraphResultHandler<T>
constructor (val onSuccess: (GraphResponse<T>) -> Any?, val onFailure: ((GraphError) -> Any?)?, val predefined: Int) : (GraphCallResult<T>) -> Unit {


    override fun invoke(
        data: GraphCallResult<T>
    ) {
        // Both predefined branches dispatch identically, so the code does not change routing.
        when (predefined) {

            0 -> when (data) {

                is GraphCallResult.Success -> {

                    onSuccess(
                        data.response
                    )
                }

                is GraphCallResult.Failure -> {
                    // With a null onFailure, a failure is dropped and nothing runs.
                    onFailure?.invoke(
                        data.error
                    )
                }
            }

            else -> when (data) {

                is GraphCallResult.Success -> {

                    onSuccess(
                        data.response
                    )
                }

                is GraphCallResult.Failure -> onFailure?.invoke(
                        data.error
                    )
            }
        }
    }
}
