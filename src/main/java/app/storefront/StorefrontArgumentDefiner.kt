/*
 * Supplies page sizes, a fixed collection ID and small leaf selections for Storefront queries,
 * mostly money amounts and user errors. Instances built from a bare code carry no repository. The
 * one built from a repository gets code 10 and is the only kind that can fill a mailing address.
 * Payload definitions nest further instances with new codes; a cart cost, for example, asks for
 * totalTaxAmount under 24 and totalAmount under 25. It also acts as an activity result callback
 * and as an f_2 whose apply reports a class name.
 */
package app.storefront

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID
import o6.l_2
import tm.f_2

class StorefrontArgumentDefiner
private constructor (val predefined: Int, private val helper: StorefrontRepository?) :
    Storefront.QueryRootQuery.CollectionsArgumentsDefinition,
    Storefront.CustomerAccessTokenCreatePayloadQueryDefinition,
    Storefront.CustomerRecoverPayloadQueryDefinition,
    Storefront.QueryRootQuery.CollectionArgumentsDefinition,
    Storefront.CustomerAddressDeletePayloadQueryDefinition,
    Storefront.QueryRootQuery.SearchArgumentsDefinition,
    Storefront.CustomerAccessTokenQueryDefinition,
    Storefront.CustomerUserErrorQueryDefinition,
    Storefront.MailingAddressQueryDefinition,
    Storefront.ProductQuery.ImagesArgumentsDefinition,
    Storefront.ProductQuery.VariantsArgumentsDefinition,
    Storefront.ProductVariantConnectionQueryDefinition,
    Storefront.CollectionQuery.ProductsArgumentsDefinition,
    Storefront.CustomerQuery.AddressesArgumentsDefinition,
    Storefront.CartUserErrorQueryDefinition,
    Storefront.CartCostQueryDefinition,
    Storefront.CartQuery.LinesArgumentsDefinition,
    Storefront.ProductVariantQueryDefinition,
    Storefront.MoneyV2QueryDefinition,
    ActivityResultCallback<ActivityResult>,
    f_2 {

    constructor (predefined: Int) : this (predefined, null)

    // Defines mailing address fields through the repository
    constructor (helper: StorefrontRepository) : this (10, helper)

    override fun define(query: Storefront.CartCostQuery) {

        query.totalTaxAmount(StorefrontArgumentDefiner(24))

        query.totalAmount(StorefrontArgumentDefiner(25))
    }

    override fun define(arguments: Storefront.CustomerQuery.AddressesArguments) {

        arguments.first(20)
    }

    override fun define(query: Storefront.CustomerAccessTokenQuery) {

        query.accessToken().expiresAt()
    }

    override fun define(query: Storefront.CustomerUserErrorQuery) {

        // Codes 7, 8, 9, 11 and 18 come from token create, address create, recover, address update
        // and address delete payloads; every branch, including 21 for customer create, asks for
        // code, field and message.
        when (predefined) {

            7 -> query.code(

            ).field(

            ).message()

            8 -> query.code(

            ).field(

            ).message()

            9 -> query.code(

            ).field(

            ).message()

            11 -> query.code(

            ).field(

            ).message()

            18 -> query.code(

            ).field(

            ).message()

            else -> query.code(

            ).field(

            ).message()
        }
    }

    override fun define(query: Storefront.MailingAddressQuery) {

        // If this instance was made from a bare code, helper is null and no address fields are
        // added.
        helper?.run {

            query.queryMailingAddress(
            )
        }
    }

    override fun define(arguments: Storefront.QueryRootQuery.CollectionsArguments) {

        // Code 0 from the root collections query lands here, giving 30 collections per request.
        arguments.first(30)
    }

    override fun define(arguments: Storefront.QueryRootQuery.SearchArguments) {

        arguments.first(30)
    }

    override fun define(query: Storefront.CartUserErrorQuery) {

        query.code(

        ).field(

        ).message()
    }

    override fun define(arguments: Storefront.ProductQuery.ImagesArguments) {

        arguments.first(20)
    }

    override fun define(arguments: Storefront.ProductQuery.VariantsArguments) {

        // Only one variant per product is requested; its node selection at code 22 asks for price
        // alone.
        arguments.first(1)
    }

    override fun define(arguments: Storefront.QueryRootQuery.CollectionArguments) {

        // Every instance defining collection arguments asks for the same fixed collection,
        // whatever its code; the root query uses code 3.
        arguments.id(

            ID(
                "gid://shopify/Collection/488184676673"
            )
        )
    }

    override fun define(arguments: Storefront.CartQuery.LinesArguments) {

        // A cart with more than 250 lines returns only the first 250 in this request.
        arguments.first(250)
    }

    override fun define(query: Storefront.ProductVariantQuery) {

        // Reached through variant nodes at code 22; the price goes to code 26 for amount and
        // currency.
        query.price(StorefrontArgumentDefiner(26))
    }

    override fun define(arguments: Storefront.CollectionQuery.ProductsArguments) {

        // Code 15 comes from a single collection and asks for 10 products; code 23, from a listed
        // collection, falls to else and asks for 30.
        when (predefined) {

            15 -> arguments.first(
                    10
                )

            else -> arguments.first(
                30
            )
        }

    }

    override fun define(query: Storefront.ProductVariantConnectionQuery) {

        query.nodes(

            StorefrontArgumentDefiner(22)
        )
    }

    override fun define(query: Storefront.CustomerAccessTokenCreatePayloadQuery) {

        // The token goes to code 6, which asks for the token string and expiry, and errors go to
        // code 7.
        query

            .customerAccessToken(

                StorefrontArgumentDefiner(6)
            )

            .customerUserErrors(

                StorefrontArgumentDefiner(7)
            )
    }

    override fun define(query: Storefront.CustomerRecoverPayloadQuery) {

        query.customerUserErrors(

            StorefrontArgumentDefiner(9)
        )
    }

    override fun define(query: Storefront.CustomerAddressDeletePayloadQuery) {

        query.deletedCustomerAddressId(

        ).customerUserErrors(

            StorefrontArgumentDefiner(18)
        )
    }

    override fun define(query: Storefront.MoneyV2Query) {

        // Codes 24 and 25 from cart cost, 26 from variant price and 27 from cart line variants all
        // select amount and currency code alike.
        when (predefined) {

            24 -> query

                .amount(

                ).currencyCode(

                )

            25 -> query

                .amount(

                ).currencyCode(

                )

            26 -> query

                .amount(

                ).currencyCode(

                )

            else -> query

                .amount(

                ).currencyCode(

                )
        }

    }

    // The activity result is not used
    override fun onActivityResult(result: ActivityResult) {


    }

    // Casts its argument to l_2, so a null or other-typed argument throws; the result is the
    // simple class name of whatever c() returns.
    override fun apply(t: Any?): Any? = (t as l_2).c().javaClass.simpleName
}
