/*
 * Stand-in for the minified com.shopify.checkoutsheetkit.c_2 (Shopify Checkout Sheet Kit, not served by
 * the registry): the checkout dialog's toolbar item listener, holding the dialog in a.
 */
package com.shopify.checkoutsheetkit

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

class c_2(@JvmField val a: CheckoutDialog) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = CheckoutDialog.c(a, item)
}
