/*
 * Builds the selection sets for the app's Storefront root queries and mutation payloads, with
 * predefined telling each instance which when branch to take. Each define call requests its own
 * fields and hands nested selections to a fresh StorefrontQueryDefiner, CartQueryDefiner or
 * StorefrontArgumentDefiner with a new code. In this way one root definer expands into the whole
 * query tree. Leaf fields for carts, products, images, addresses and customers come from the
 * shared StorefrontRepository. For example, code 0 at the root lists 30 collections, each
 * collection node (code 27) asks for 30 products, and each product node ends in queryProduct.
 */
package app.storefront

import com.shopify.buy3.Storefront

class StorefrontQueryDefiner
constructor (val helper: StorefrontRepository, val predefined: Int) : Storefront.QueryRootQueryDefinition,
    Storefront.CartLinesUpdatePayloadQueryDefinition,
    Storefront.CollectionConnectionQueryDefinition,
    Storefront.CartCreatePayloadQueryDefinition,
    Storefront.ProductConnectionQueryDefinition,
    Storefront.CustomerCreatePayloadQueryDefinition,
    Storefront.CartQueryDefinition,
    Storefront.ProductQueryDefinition,
    Storefront.CollectionQueryDefinition,
    Storefront.CustomerAddressUpdatePayloadQueryDefinition,
    Storefront.CustomerQueryDefinition,
    Storefront.CartLinesRemovePayloadQueryDefinition,
    Storefront.CustomerAddressCreatePayloadQueryDefinition,
    Storefront.CartNoteUpdatePayloadQueryDefinition,
    Storefront.SearchResultItemConnectionQueryDefinition,
    Storefront.SearchResultItemQueryDefinition,
    Storefront.MailingAddressQueryDefinition,
    Storefront.CartLinesAddPayloadQueryDefinition,
    Storefront.ImageConnectionQueryDefinition,
    Storefront.ImageQueryDefinition,
    Storefront.CartBuyerIdentityUpdatePayloadQueryDefinition,
    Storefront.MailingAddressConnectionQueryDefinition {

    override fun define(query: Storefront.CartBuyerIdentityUpdatePayloadQuery) {

        // Code 11 reaches CartQueryDefiner's cart definition, which calls queryCart in every
        // branch.
        query.cart(
            CartQueryDefiner(
                helper = helper,
                predefined = 11
            )
        )
    }



    override fun define(query: Storefront.CartQuery) {

        // Codes 23, 24 and 26 arrive from the note-update, lines-update and lines-remove payloads;
        // every branch, 7 included, calls queryCart with the repository as receiver.
        when (predefined) {

            7 -> helper.run {

                query.queryCart()
            }

            23 -> helper.run {

                query.queryCart()
            }

            24 -> helper.run {

                query.queryCart()
            }

            else -> helper.run {

                query.queryCart()
            }
        }
    }

    override fun define(query: Storefront.CartLinesUpdatePayloadQuery) {

        query.cart(
            StorefrontQueryDefiner(
                helper = helper,
                predefined = 24
            )
        )
    }

    override fun define(query: Storefront.MailingAddressConnectionQuery) {

        // Address nodes use CartQueryDefiner code 7, which fills them through the repository.
        query
            .nodes(
                CartQueryDefiner(
                    helper = helper,
                    predefined = 7
                )
            )
    }

    override fun define(query: Storefront.CartLinesRemovePayloadQuery) {

        query.cart(
            StorefrontQueryDefiner(
                helper = helper,
                predefined = 26
            )
        )


    }

    override fun define(query: Storefront.CartLinesAddPayloadQuery) {

        // Lines-add hands its cart to CartQueryDefiner rather than this class; both paths end in
        // queryCart.
        query.cart(CartQueryDefiner(
            helper = helper,
            predefined = 5
        ))
    }

    override fun define(query: Storefront.CartNoteUpdatePayloadQuery) {

        query.cart(StorefrontQueryDefiner(
            helper = helper,
            predefined = 23
        ))
    }

    override fun define(query: Storefront.CartCreatePayloadQuery) {

        // Cart errors (code 17) select code, field and message for each failed input.
        query.cart(CartQueryDefiner(
            helper = helper,
            predefined = 0
        ))
        .userErrors(StorefrontArgumentDefiner(17))
    }

    override fun define(query: Storefront.ProductConnectionQuery) {

        // Code 5 keeps product nodes in this class; any other code, such as 22 from a single
        // collection, sends them to CartQueryDefiner code 12.
        when (predefined) {

            5 -> query.nodes(
                StorefrontQueryDefiner(
                    helper = helper,
                    predefined = 17
                )
            )

            else -> query.nodes(
                CartQueryDefiner(
                    helper = helper,
                    predefined = 12
                )
            )
        }
    }

    override fun define(query: Storefront.ProductQuery) {

        // Every branch calls queryProduct; product nodes from code 17 take the else path.
        when (predefined) {

            8 -> helper.run {

                query.queryProduct()
            }

            else -> helper.run {

                query.queryProduct()
            }
        }

    }

    override fun define(query: Storefront.CollectionQuery) {

        // Code 9 is the single-collection root branch: it asks for 10 products per page and nests
        // definers from this class. Any other code, such as 27 from the collection list, asks for
        // 30 products and nests CartQueryDefiners.
        when (predefined) {

            9 -> {

                query

                    .description()

                    .descriptionHtml()

                    .title()

                    .image(
                        StorefrontQueryDefiner(
                            helper = helper,
                            predefined = 21
                        )
                    )

                    .products(
                        StorefrontArgumentDefiner(15),
                        StorefrontQueryDefiner(
                            helper = helper,
                            predefined = 22
                        )
                    )
            }

            else -> {

                query

                    .description()

                    .descriptionHtml()

                    .title()

                    .image(
                        CartQueryDefiner(
                            helper = helper,
                            predefined = 8
                        )
                    )

                    .products(
                        StorefrontArgumentDefiner(23),

                        CartQueryDefiner(
                            helper = helper,
                            predefined = 9
                        )
                    )
            }
        }
    }

    override fun define(query: Storefront.CustomerAddressUpdatePayloadQuery) {

        // The address comes from the repository-backed StorefrontArgumentDefiner (code 10), so its
        // fields are filled; errors use code 11.
        query

            .customerAddress(StorefrontArgumentDefiner(helper))

            .customerUserErrors(StorefrontArgumentDefiner(11))
    }

    override fun define(query: Storefront.CustomerAddressCreatePayloadQuery) {

        // Code 18 selects the matching branch of define(MailingAddressQuery) below.
        query
            .customerAddress(StorefrontQueryDefiner(
                helper = helper,
                predefined = 18
            ))
            .customerUserErrors(StorefrontArgumentDefiner(8))
    }

    override fun define(query: Storefront.CustomerQuery) {

        helper.queryCustomer(query)
    }

    override fun define(query: Storefront.ImageConnectionQuery) {

        query.nodes(
            CartQueryDefiner(
                helper = helper,
                predefined = 6
            )
        )
    }

    override fun define(query: Storefront.SearchResultItemConnectionQuery) {

        // Search result nodes use code 16, whose SearchResultItem definition keeps only product
        // hits through onProduct.
        query.nodes(
            StorefrontQueryDefiner(
                helper = helper,
                predefined = 16
            )
        )
    }

    override fun define(query: Storefront.QueryRootQuery) {

        when (predefined) {

            // Code 0 lists the first 30 collections, and code 3 handles their connection. Any
            // other code fetches the single fixed collection named by argument code 3 and defines
            // it with code 9.
            0 -> query.collections(StorefrontArgumentDefiner(0), StorefrontQueryDefiner(
                helper = helper,
                predefined = 3
            ))

            else -> query.collection(StorefrontArgumentDefiner(3), StorefrontQueryDefiner(
                helper = helper,
                predefined = 9
            ))
        }
    }

    override fun define(query: Storefront.CollectionConnectionQuery) {

        // Each collection node uses code 27, so it takes the else branch of
        // define(CollectionQuery).
        query.nodes(
            StorefrontQueryDefiner(
                helper = helper,
                predefined = 27
            )
        )
    }

    override fun define(query: Storefront.CustomerCreatePayloadQuery) {

        // The new customer's fields come from CartQueryDefiner code 3, which calls queryCustomer;
        // errors use code 21.
        query
            .customer(CartQueryDefiner(
                helper = helper,
                predefined = 3
            ))
            .customerUserErrors(StorefrontArgumentDefiner(21))
    }

    override fun define(query: Storefront.SearchResultItemQuery) {

        // Only results that are products get fields; other result types come back without them.
        query.onProduct(CartQueryDefiner(
            helper = helper,
            predefined = 13
        ))
    }

    override fun define(query: Storefront.ImageQuery) {

        helper.run {

            query.queryImage()
        }
    }

    override fun define(query: Storefront.MailingAddressQuery) {

        // Code 18, from address creation, and all other codes call queryMailingAddress alike.
        when (predefined) {

            18 -> helper.run {

                query.queryMailingAddress()
            }

            else -> helper.run {

                query.queryMailingAddress()
            }
        }
    }

    companion object {
        /** The root query for the shop's collections (code 0 lists them). */
        @JvmStatic
        fun defineCollectionQuery(helper: StorefrontRepository) = StorefrontQueryDefiner(helper, 0)
    }
}
