package app.shop

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.main.ShopViewModel

class ShopStateLoader(private val model: ShopViewModel) {
    /**
     * extra is true only when the repository returned at least one product.
     */
    suspend fun load() {
        model.uiState.emit(
            RequestOptions(extra = model.productRepository.load().isNotEmpty())
        )
    }
}
