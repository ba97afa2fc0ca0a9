/*
 * Supplies field selections for cart-related Storefront queries, passing each nested selection to
 * a new CartQueryDefiner or StorefrontArgumentDefiner with a fresh code. The creating definer
 * picks predefined, which only chooses a when branch; within each method every branch makes the
 * same call. Leaf fields for carts, products, images, addresses and customers come from the shared
 * StorefrontRepository. A cart line, for example, nests merchandise (15), then product variant
 * (16), then product (17).
 */
package app.storefront

import com.shopify.buy3.Storefront

class CartQueryDefiner
constructor (val helper: StorefrontRepository, val predefined: Int) :
    Storefront.CartQueryDefinition,
    Storefront.BaseCartLineConnectionQueryDefinition,
    Storefront.CartBuyerIdentityQueryDefinition,
    Storefront.CustomerQueryDefinition,
    Storefront.ImageQueryDefinition,
    Storefront.MailingAddressQueryDefinition,
    Storefront.ProductConnectionQueryDefinition,
    Storefront.BaseCartLineQueryDefinition,
    Storefront.ProductQueryDefinition,
    Storefront.MerchandiseQueryDefinition,
    Storefront.ProductVariantQueryDefinition {

    override fun define(query: Storefront.ImageQuery) {

        // Runs with the repository as receiver so queryImage can resolve against it.
        when (predefined) {

            6 -> helper.run {

                query.queryImage()
            }

            else -> helper.run {

                query.queryImage()
            }
        }

    }

    override fun define(query: Storefront.ProductConnectionQuery) {

        // Each product node gets a definer with code 14, which ends in define(ProductQuery) and
        // queryProduct.
        query.nodes(
            CartQueryDefiner(
                helper = helper,
                predefined = 14
            )
        )
    }

    override fun define(query: Storefront.CartQuery) {

        when (predefined) {

            0 -> helper.run {

                query.queryCart()
            }

            5 -> helper.run {

                query.queryCart()
            }

            else -> helper.run {

                query.queryCart()


            }
        }

    }

    override fun define(query: Storefront.BaseCartLineConnectionQuery) {

        // Cart line nodes reach define(BaseCartLineQuery) through code 10.
        query.nodes(
            CartQueryDefiner(
                helper = helper,
                predefined = 10
            )
        )
    }

    override fun define(query: Storefront.CartBuyerIdentityQuery) {

        query.customer(CartQueryDefiner(
            helper = helper,
            predefined = 4
        ))
    }

    override fun define(query: Storefront.CustomerQuery) {

        when (predefined) {

            3 -> helper.queryCustomer(query)

            else -> helper.queryCustomer(query)
        }
    }

    override fun define(query: Storefront.MailingAddressQuery) {

        helper.run {

            query.queryMailingAddress()
        }
    }

    override fun define(query: Storefront.BaseCartLineQuery) {

        query.id()

        query.quantity()

        // Merchandise resolves only through onProductVariant, so only product-variant merchandise
        // gets fields.
        query.merchandise(CartQueryDefiner(
            helper = helper,
            predefined = 15
        ))
    }

    override fun define(query: Storefront.MerchandiseQuery) {

        query.onProductVariant(CartQueryDefiner(
            helper = helper,
            predefined = 16
        ))
    }

    override fun define(query: Storefront.ProductVariantQuery) {


        // Variant price goes to StorefrontArgumentDefiner code 27, whose MoneyV2 selection asks
        // for amount and currency code.
        query.title()

        query.price(StorefrontArgumentDefiner(27))

        // Nesting the product lets each cart line carry its product's fields through the
        // repository.
        query.product(CartQueryDefiner(
            helper = helper,
            predefined = 17
        ))
    }

    override fun define(query: Storefront.ProductQuery) {

        // Code 12 comes from product connections, 13 from search results and 14 from collection
        // products; any other code, such as 17 from a variant, takes the else branch.
        when (predefined) {

            12 -> helper.run {

                query.queryProduct()
            }

            13 -> helper.run {

                query.queryProduct()
            }
            14 -> helper.run {

                query.queryProduct()
            }
            else -> helper.run {

                query.queryProduct()
            }
        }

    }
}
