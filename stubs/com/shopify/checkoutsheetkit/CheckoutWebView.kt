/*
 * Stand-in for com.shopify.checkoutsheetkit.CheckoutWebView (Shopify Checkout Sheet Kit, not served by
 * the registry): the web view of a checkout page, with the one cached view the kit keeps for reuse.
 * No payment service can be reached here, so the page it shows says that no payment is taken.
 */
package com.shopify.checkoutsheetkit

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

@SuppressLint("ViewConstructor")
class CheckoutWebView(context: Context) : WebView(context) {

    /** Shows the checkout of checkoutUrl: a page telling that payment isn't available here. */
    fun loadCheckout(checkoutUrl: String) {
        val page = "<html><body><h3>Checkout</h3><p>Payment isn't available here, so no payment was made.</p>" +
            "<p>" + android.text.Html.escapeHtml(checkoutUrl) + "</p></body></html>"
        loadDataWithBaseURL(checkoutUrl, page, "text/html", "utf-8", null)
    }

    /** The cached view and the checkout URL it was made for. */
    class CheckoutWebViewCacheEntry(val key: String, val view: CheckoutWebView)

    companion object {
        @JvmStatic
        var cacheEntry: CheckoutWebViewCacheEntry? = null
            private set

        /** Puts newEntry in the cache; the view of the entry it replaces is destroyed. */
        @JvmStatic
        fun b(oldEntry: CheckoutWebViewCacheEntry?, newEntry: CheckoutWebViewCacheEntry?) {
            cacheEntry = newEntry
            if (oldEntry != null && oldEntry.view !== newEntry?.view) {
                oldEntry.view.destroy()
            }
        }
    }
}
