/*
 * Stand-in for com.shopify.buy3.GraphError (Shopify Mobile Buy SDK, not served by the registry):
 * a call that got no answer from the shop, with the reason in its message.
 */
package com.shopify.buy3;

public class GraphError extends Exception {
    public GraphError(String message, Throwable cause) {
        super(message, cause);
    }
}
