/*
 * Decides in one suspend call whether the shop fragment opens the cart screen. It reads a page
 * value and a stored line count through the fragment's evvelinRepository, then either shows the
 * empty-cart message or starts CartActivity.
 */
package app.shop

import android.content.Intent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import au.com.dortelio.ui.evvelin.cart.CartActivity
import app.session.FlowWrapperB
import api.ValueHolder
import app.di.StringResources
import kotlinx.coroutines.flow.first

/**
 * 打开购物车：检查购物车数据与行项数，决定跳转 CartActivity 或提示。
 */
internal class CartOpenCoroutine(private val fragment: ShopFragment) {

    suspend fun run() {
        val pageInfo = fragment.evvelinRepository.fetchPage()
        // Only the first value emitted by the FlowWrapperB built over the DataStore preferences
        // data and 0 is read; the casts throw ClassCastException if target or its value has
        // another type.
        val lineCount = FlowWrapperB(((fragment.evvelinRepository.target as ValueHolder).value as DataStore<Preferences>).data, 0).first() as Int
        // Either check alone picks the message: a line count of 0 shows it even when the page
        // value is non-empty.
        if (pageInfo.length == 0 || lineCount < 1) {
            fragment.showMessage(fragment.getString(StringResources.msg_cart_empty))
        } else {
            fragment.startActivity(
                Intent(
                    fragment.requireContext(),
                    CartActivity::class.java
                )
            )
        }
    }
}
