/*
 * Builds Shopify Storefront GraphQL queries and mutations for customers, access tokens, addresses
 * and carts, and sends them through the injected GraphClient. Each public request method assembles
 * its input objects and wraps them in an operation definer. It then passes the resulting operation
 * to query or mutate, which enqueue it with the caller's success and error callbacks wrapped in
 * GraphResultHandler. The member extension functions on ProductQuery, CartQuery,
 * MailingAddressQuery and ImageQuery list the fields that StorefrontMapper later reads. Because
 * they are member extensions they can only be called with a StorefrontRepository in scope, and
 * several definers receive this instance. The class caches nothing, so each call issues a fresh
 * request.
 */
package app.storefront

import au.com.dortelio.domain.model.UICustomer

import shared.MutationDefinition

import com.shopify.buy3.GraphClient
import com.shopify.buy3.GraphError
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import com.shopify.buy3.Storefront.CartBuyerIdentityInput
import com.shopify.buy3.Storefront.CartLineInput as CartItem
import com.shopify.buy3.Storefront.CartQuery
import com.shopify.buy3.Storefront.CountryCode
import com.shopify.buy3.Storefront.CustomerAccessTokenCreateInput
import com.shopify.buy3.Storefront.CustomerCreateInput
import com.shopify.buy3.Storefront.CustomerQuery
import com.shopify.buy3.Storefront.DeliveryAddressInput
import com.shopify.buy3.Storefront.ImageQuery
import com.shopify.buy3.Storefront.MailingAddressInput
import com.shopify.buy3.Storefront.MailingAddressQuery
import com.shopify.buy3.Storefront.Mutation
import com.shopify.buy3.Storefront.MutationQuery
import com.shopify.buy3.Storefront.ProductQuery
import com.shopify.buy3.Storefront.QueryRoot
import com.shopify.buy3.Storefront.QueryRootQuery

import app.dispatch.DispatchAdapter
import app.capture.TaskDispatcher

class StorefrontRepository(val client: GraphClient) {

    /**
     * Enqueues a read query; the call returns at once and the outcome arrives later in
     * overrideCallback or errorCallback.
     */
    fun query(query: QueryRootQuery, overrideCallback: (GraphResponse<QueryRoot>) -> Any?, errorCallback: (GraphError) -> Any?) {
        client.queryGraph(query).enqueue(GraphResultHandler(overrideCallback, errorCallback, 1))
    }

    /**
     * Mutation counterpart of query; every create, add and delete method below ends here.
     */
    fun mutate(query: MutationQuery, overrideCallback: (GraphResponse<Mutation>) -> Any?, errorCallback: (GraphError) -> Any?) {
        client.mutateGraph(query).enqueue(GraphResultHandler(overrideCallback, errorCallback, 0))
    }

    fun createCustomerAccessToken(email: String, password: String, doOnResponse: (GraphResponse<Mutation>) -> Any?, doOnError: (GraphError) -> Any?) {
        // Email and password go into the input unchanged, with no checks here, so empty strings
        // are still sent.
        val customerCreateInput = CustomerAccessTokenCreateInput(email, password)
        val mutation = Storefront.mutation(DispatchAdapter(23, customerCreateInput))
        mutate(mutation, doOnResponse, doOnError)
    }

    /**
     * Selects the product fields that mapProduct reads. images and variants are connections, each
     * configured by two definer objects.
     */
    fun ProductQuery.queryProduct() {
        apply {
            description()
            title()
            vendor()
            productType()
            availableForSale()
            totalInventory()
            updatedAt()
            handle()
            images(StorefrontArgumentDefiner(12), StorefrontQueryDefiner(this@StorefrontRepository, 20))
            variants(
                StorefrontArgumentDefiner(13),
                StorefrontArgumentDefiner(14)
            )
        }
    }

    fun createCustomer(firstName: String, lastName: String, email: String, password: String, onSuccess: (GraphResponse<Mutation>) -> Any?, onFailure: (GraphError) -> Any?) {
        // Email and password are required by the input's constructor, and first and last name are
        // set afterwards. The input goes to TaskDispatcher together with this repository.
        val customerCreateInput = CustomerCreateInput(email, password).apply {
            setFirstName(firstName)
            setLastName(lastName)
        }
        val mutation = Storefront.mutation(TaskDispatcher(11, customerCreateInput, this))
        mutate(mutation, onSuccess, onFailure)
    }

    fun addCartLine(
        merchandiseId: String,
        quantity: Int,
        customer: UICustomer?,
        accessToken: String?,
        onSuccess: (GraphResponse<Mutation>) -> Any?,
        onFailure: (GraphError) -> Any?,
    ) {
        // Buyer identity always uses country AU. The token is attached only when non-null and
        // non-empty. When a customer is given, the email is always set, even if empty, while the
        // phone is set only when non-empty.
        val buyerIdentity = CartBuyerIdentityInput().setCountryCode(CountryCode.AU).apply {
            if (accessToken?.isNotEmpty() == true) {
                setCustomerAccessToken(accessToken)
            }
            customer?.let { currentCustomer ->
                setEmail(currentCustomer.email)
                if (currentCustomer.phone.isNotEmpty()) setPhone(currentCustomer.phone)
                currentCustomer.addresses?.let { address ->
                    if (address.isNotEmpty()) {
                        // Runs only when the customer's address list is non-null and non-empty.
                        // Each saved address becomes one delivery address preference in the same
                        // order, so two addresses give two preferences. Company, country code,
                        // province code and coordinates are not copied.
                        setDeliveryAddressPreferences(
                            address.map { item ->
                                DeliveryAddressInput().setDeliveryAddress(
                                    MailingAddressInput()
                                        .setAddress1(item.address1)
                                        .setAddress2(item.address2)
                                        .setCity(item.city)
                                        .setCountry(item.country)
                                        .setFirstName(item.firstName)
                                        .setLastName(item.lastName)
                                        .setProvince(item.province)
                                        .setPhone(item.phone)
                                        .setZip(item.zip)
                                )
                            }
                        )
                    }
                }
            }
        }

        // The merchandise id, quantity and buyer identity go to CartCreateMutation with this
        // repository, then through mutate like the other write requests.
        val mutation = Storefront.mutation(CartCreateMutation(merchandiseId, quantity, buyerIdentity, this))
        mutate(mutation, onSuccess, onFailure)
    }

    /**
     * Selects the cart fields that mapCart reads; lines and buyerIdentity are configured by
     * CartQueryDefiner instances that receive this repository.
     */
    fun CartQuery.queryCart() {
        apply {
            checkoutUrl()
            totalQuantity()
            note()
            cost(StorefrontArgumentDefiner(19))
            lines(StorefrontArgumentDefiner(20),
                CartQueryDefiner(this@StorefrontRepository, 1))
            buyerIdentity(CartQueryDefiner(this@StorefrontRepository, 2))
        }
    }

    fun createCart(
        variantList: ArrayList<CartItem>,
        cartId: String,
        onSuccess: (GraphResponse<Mutation>) -> Any?,
        onFailure: (GraphError) -> Any?,
    ) {
        // The line list and cartId are handed to CartLinesMutation as they are, so an empty list
        // still produces a request.
        val mutation = Storefront.mutation(CartLinesMutation(variantList, cartId, this))
        mutate(mutation, onSuccess, onFailure)
    }

    /**
     * Unlike the other selection helpers this is not an extension, so it takes the CustomerQuery
     * as a parameter, changes it in place and returns nothing.
     */
    fun queryCustomer(query: CustomerQuery) {
        query.apply {
            id()
            firstName()
            lastName()
            email()
            phone()
            createdAt()
            defaultAddress(StorefrontQueryDefiner(this@StorefrontRepository, 28))
            addresses(
                StorefrontArgumentDefiner(16),
                StorefrontQueryDefiner(this@StorefrontRepository, 29)
            )
        }
    }

    fun createAddress(
        accessToken: String,
        firstName: String,
        lastName: String,
        company: String?,
        address1: String,
        address2: String,
        city: String,
        country: String?,
        zip: String,
        phone: String,
        onSuccess: (GraphResponse<Mutation>) -> Any?,
        onFailure: (GraphError) -> Any?,
    ) {
        // company and country are nullable and passed to the input unchanged. The other fields are
        // non-null strings that may be empty.
        val mailingAddressInput = MailingAddressInput()
        mailingAddressInput.setFirstName(firstName)
        mailingAddressInput.setLastName(lastName)
        mailingAddressInput.setCompany(company)
        mailingAddressInput.setAddress1(address1)
        mailingAddressInput.setAddress2(address2)
        mailingAddressInput.setCity(city)
        mailingAddressInput.setCountry(country)
        mailingAddressInput.setZip(zip)
        mailingAddressInput.setPhone(phone)
        val mutation =
            Storefront.mutation(MutationDefinition(accessToken, mailingAddressInput, this, 5))
        mutate(mutation, onSuccess, onFailure)
    }

    /**
     * Selects each field mapAddress reads other than id, so a field added to one list must also be
     * added to the other.
     */
    fun MailingAddressQuery.queryMailingAddress() {
        apply {
            address1()
            address2()
            city()
            company()
            country()
            countryCodeV2()
            firstName()
            formatted()
            formattedArea()
            lastName()
            latitude()
            longitude()
            name()
            phone()
            province()
            provinceCode()
            zip()
        }
    }

    /**
     * Selects the four image fields that mapProduct copies into UIProductImage.
     */
    fun ImageQuery.queryImage() {
        apply {
            url()
            width()
            height()
            altText()
        }
    }

    /**
     * Deletes the address with addressId from the customer of accessToken.
     */
    fun deleteCustomerAddress(accessToken: String, addressId: String, onSuccess: (GraphResponse<Mutation>) -> Any?, onFailure: (GraphError) -> Any?) {
        // Unlike the TaskDispatcher call in createCustomer, this one receives the address id and
        // token rather than an input and the repository.
        val mutation = Storefront.mutation(TaskDispatcher(12, addressId, accessToken))
        mutate(mutation, onSuccess, onFailure)
    }

    fun fetchCustomer(accessToken: String, onSuccess: (GraphResponse<QueryRoot>) -> Any?, onFailure: (GraphError) -> Any?) {
        // StorefrontQuery gets the token and this repository to build the root query. this.query
        // makes the call resolve to the member function rather than to the local value also named
        // query.
        val query = Storefront.query(StorefrontQuery(accessToken, this, 3))
        this.query(query, onSuccess, onFailure)
    }
}
