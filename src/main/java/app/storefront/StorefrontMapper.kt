/*
 * Converts Shopify Storefront response objects for addresses, carts, customers and products into
 * the app's UI model types. Nullable scalar fields are replaced by defaults such as an empty
 * string, 0.0, zero or false. mapCart sits at the top: it maps each cart line's variant product
 * through mapProduct and the buyer's customer through mapCustomer, which maps each address through
 * mapAddress. Money amounts arrive as strings and are parsed to Double with a 0.0 fallback, except
 * the product variant price, which stays as the raw string.
 */
package app.storefront

import au.com.dortelio.domain.model.UIAddress
import au.com.dortelio.domain.model.UICart
import au.com.dortelio.domain.model.UICartLine
import au.com.dortelio.domain.model.UICost
import au.com.dortelio.domain.model.UICustomer
import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.domain.model.UIProductImage
import au.com.dortelio.domain.model.UIProductVariant

import com.shopify.buy3.Storefront.Cart
import com.shopify.buy3.Storefront.Customer
import com.shopify.buy3.Storefront.MailingAddress
import com.shopify.buy3.Storefront.Product
import com.shopify.buy3.Storefront.ProductVariant

import extensions.orFalse
import extensions.orZero

/**
 * Holds no state, so each function's result depends only on its argument.
 */
object StorefrontMapper {
    /**
     * Latitude and longitude default to 0.0 when absent, so 0.0 coordinates can mean either no
     * data or a real point at zero. For fullAddress, formatted ["A", "B"] gives "A\nB"; an empty
     * formatted list falls back to formattedArea, and then to "".
     */
    fun mapAddress(address: MailingAddress): UIAddress = UIAddress(
        id = address.id.toString(),
        address1 = address.address1 ?: "",
        address2 = address.address2 ?: "",
        city = address.city ?: "",
        company = address.company ?: "",
        country = address.country ?: "",
        countryCodeV2 = address.countryCodeV2.name ?: "",
        firstName = address.firstName ?: "",
        // formatted lines joined by newlines, formattedArea when there are none
        fullAddress = address.formatted.fold("") { acc, item ->
            acc + (if (acc.isEmpty()) "" else "\n") + item
        }.ifEmpty { address.formattedArea ?: "" },
        lastName = address.lastName ?: "",
        latitude = address.latitude?.toDouble() ?: 0.0,
        longitude = address.longitude?.toDouble() ?: 0.0,
        name = address.name ?: "",
        phone = address.phone ?: "",
        province = address.province ?: "",
        provinceCode = address.provinceCode ?: "",
        zip = address.zip ?: ""
    )

    /**
     * Returns null only when cart is null; otherwise the lines list is an ArrayList in the same
     * order as cart.lines.nodes.
     */
    fun mapCart(cart: Cart?): UICart? = cart?.let {
        UICart(
            id = it.id.toString(),
            totalQuantity = it.totalQuantity.orZero(),
            checkoutUrl = it.checkoutUrl ?: "",
            note = it.note ?: "",
            cost = cart.cost.let { cost ->
                UICost(
                    amount = try {
                        // Parses the total, so "12.50" becomes 12.5. Any exception while reading
                        // or parsing gives 0.0 instead of aborting the whole cart mapping.
                        cost.totalAmount.amount.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }, tax = try {
                        // Tax is parsed separately, so a missing tax amount gives 0.0 while the
                        // total can still parse. The currency code is taken only from totalAmount.
                        cost.totalTaxAmount.amount.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }, currencyCode = cost.totalAmount.currencyCode.name ?: ""
                )
            },
            lines = cart.lines.nodes.mapTo(ArrayList()) { lineItem ->
                val variant = lineItem.merchandise as ProductVariant

                // Each line's merchandise must be a ProductVariant, because the cast above throws
                // for any other type and nothing here catches it. The line price carries tax 0.0,
                // since only the cart-level cost holds tax.
                UICartLine(
                    lineId = lineItem.id.toString(),
                    merchandiseId = variant.id.toString(),
                    quantity = lineItem.quantity.orZero(),
                    title = variant.title ?: "",
                    price = UICost(
                        amount = try {
                            // This is the variant's unit price, not price times quantity; an
                            // unparseable value gives 0.0.
                            variant.price.amount.toDouble()
                        } catch (e: Exception) {
                            0.0
                        },
                        tax = 0.0,
                        currencyCode = variant.price.currencyCode.name ?: "",
                    ),
                    product = mapProduct(variant.product)
                )
            },
            customer = cart.buyerIdentity?.customer?.let { mapCustomer(it) }
        )
    }

    fun mapCustomer(customer: Customer): UICustomer {
        // A default address that fails to map becomes null, the same value as when the customer
        // has none.
        val defaultAddress = customer.defaultAddress?.let {
            try {
                mapAddress(it)
            } catch (e: Exception) {
                null
            }
        }

        // Stays null when addresses or their nodes are absent, while an empty node list gives an
        // empty ArrayList.
        var address: ArrayList<UIAddress>? = null

        customer.addresses?.nodes?.let {
            address = it.mapTo(ArrayList()) { item ->
                try {
                    mapAddress(item)
                } catch (e: Exception) {
                    // A failed address is replaced by a blank UIAddress of empty strings and two
                    // 0.0 values rather than dropped. This keeps the list the same length and
                    // order as the nodes: three nodes with the second failing give three entries,
                    // the middle one blank.
                    UIAddress("", "", "", "", "", "", "", "", "", "", 0.0, 0.0, "", "", "", "", "")
                }
            }
        }
        return UICustomer(
            id = customer.id.toString(),
            firstName = customer.firstName ?: "",
            lastName = customer.lastName ?: "",
            email = customer.email ?: "",
            phone = customer.phone ?: "",
            ordersCount = customer.numberOfOrders ?: "",
            defaultAddress = defaultAddress, addresses = address
        )
    }

    /**
     * Only the first variant node is mapped, so variants holds zero or one entry. A product with
     * three variants yields just the first one's price, currency and id.
     */
    fun mapProduct(product: Product): UIProduct {
        val variant = product.variants?.nodes?.firstOrNull()

        return UIProduct(
            id = product.id.toString(),
            title = product.title ?: "",
            description = product.description ?: "",
            vendor = product.vendor ?: "",
            type = product.productType ?: "",
            handle = product.handle ?: "",
            availableForSale = product.availableForSale.orFalse(),
            totalInventory = product.totalInventory.orZero(),
            updatedAt = product.updatedAt.millis,
            images = product.images?.nodes?.mapTo(ArrayList()) {
                // Images keep the node order; an image without alt text gets "Product image", and
                // absent images give an empty list.
                UIProductImage(
                    width = it.width.orZero(),
                    height = it.height.orZero(),
                    altText = it.altText ?: "Product image",
                    url = it.url ?: ""
                )
            } ?: arrayListOf(),
            variants = if (variant == null) arrayListOf()
            else arrayListOf(
                UIProductVariant(
                    variant.price.amount ?: "",
                    variant.price.currencyCode.name ?: "",
                    variant.id.toString()
                )
            )
        )
    }
}
