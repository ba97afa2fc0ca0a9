/*
 * Stand-in for a class of Shopify Checkout Sheet Kit (not served by the registry): the checkout
 * dialog's toolbar item listener, holding the dialog in a.
 */
package com.shopify.checkoutsheetkit

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

class ToolbarMenuItemListener(@JvmField val a: CheckoutDialog) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = CheckoutDialog.c(a, item)
}
