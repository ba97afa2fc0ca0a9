package app.shop

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.main.ShopViewModel

class ShopStateLoader(private val model: ShopViewModel) {
    /**
     * extra is true only when a customer access token is stored.
     */
    suspend fun load() {
        model.errorState.emit(
            RequestOptions(extra = model.productRepository.fetchData().isNotEmpty())
        )
    }
}
