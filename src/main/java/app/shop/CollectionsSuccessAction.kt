/*
 * Maps a collections query response into UICategory objects and emits them as the extra of a
 * RequestOptions on cartState. Each collection node becomes one category, whose products go
 * through StorefrontMapper.mapProduct; missing text fields become empty strings.
 */
package app.shop

import au.com.dortelio.domain.model.UICategory
import au.com.dortelio.domain.model.UIProductImage
import au.com.dortelio.ui.evvelin.main.ShopViewModel
import app.model.RequestOptions
import app.storefront.StorefrontMapper
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

internal suspend fun CollectionsSuccessAction(
    response: GraphResponse<Storefront.QueryRoot>,
    model: ShopViewModel
) {
    val data: Storefront.QueryRoot? = response.data
    val collections = data?.collections
    val edges = collections?.nodes

    // A null response body, collections field or node list yields an empty list, so observers
    // receive an empty extra rather than an error.
    val categories =
        edges?.map { categoryNode ->

            UICategory(
                id = categoryNode.id.toString(),
                title = categoryNode.title ?: "",
                description = categoryNode.description ?: "",

                image = if (categoryNode.image == null) {
                    // A collection without an image still gets a default UIProductImage, so image
                    // is never null.
                    UIProductImage()
                } else {
                    UIProductImage(
                        width = categoryNode.image.width.toInt(),
                        height = categoryNode.image.height.toInt(),
                        url = categoryNode.image.url ?: "",
                        altText = categoryNode.image.altText
                            ?: "Product image",
                    )
                },

                products = categoryNode.products.nodes?.map { product ->
                    StorefrontMapper.mapProduct(product)
                } ?: mutableListOf()
            )
        } ?: mutableListOf()

    model.cartState.emit(
        RequestOptions(extra = categories)
    )
}
