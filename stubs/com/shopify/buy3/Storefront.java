/*
 * Stand-in for Shopify's Storefront API classes (com.shopify.buy3.Storefront of the Mobile Buy SDK),
 * which the registry does not serve. Written from the app's shop code: only the query builders,
 * arguments, inputs, enums and response getters that it uses. A query records the fields the app
 * selects (see com.shopify.graphql.support.Query); GraphClient runs it against the local shop store
 * (ShopStore) and the response types below read the answer back through their getters.
 */
package com.shopify.buy3;

import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.Arguments;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;

import org.joda.time.DateTime;

import java.util.List;
import java.util.Map;

public class Storefront {

    public static QueryRootQuery query(QueryRootQueryDefinition definition) {
        QueryRootQuery query = new QueryRootQuery();
        definition.define(query);
        return query;
    }

    public static MutationQuery mutation(MutationQueryDefinition definition) {
        MutationQuery query = new MutationQuery();
        definition.define(query);
        return query;
    }

    // ---------------------------------------------------------------- enums

    public enum CountryCode {
        /**
         * Only five country constants exist in this stub, so fromGraphQl turns any other code,
         * such as "DE" or "FR", into UNKNOWN_VALUE; the SDK's CountryCode lists every country the
         * Storefront API defines and returns that country's own constant.
         */
        AU, CA, GB, NZ, US, UNKNOWN_VALUE;

        static CountryCode fromGraphQl(String value) {
            if (value == null) {
                return null;
            }
            try {
                return valueOf(value);
            } catch (IllegalArgumentException e) {
                return UNKNOWN_VALUE;
            }
        }
    }

    public enum CurrencyCode {
        /**
         * Only six currency constants exist in this stub, so a currency such as "JPY" or "CHF"
         * read back through MoneyV2.getCurrencyCode gives UNKNOWN_VALUE here, where the SDK
         * returns the matching constant.
         */
        AUD, CAD, EUR, GBP, NZD, USD, UNKNOWN_VALUE;

        static CurrencyCode fromGraphQl(String value) {
            if (value == null) {
                return null;
            }
            try {
                return valueOf(value);
            } catch (IllegalArgumentException e) {
                return UNKNOWN_VALUE;
            }
        }
    }

    public enum ProductSortKeys {
        /**
         * This stub lacks some sort keys the SDK enum has, among them ID, PRODUCT_TYPE, RELEVANCE
         * and VENDOR.
         */
        BEST_SELLING, CREATED_AT, PRICE, TITLE, UPDATED_AT, UNKNOWN_VALUE
    }

    // ---------------------------------------------------------------- root query

    public interface QueryRootQueryDefinition {
        void define(QueryRootQuery query);
    }

    public static class QueryRootQuery extends Query<QueryRootQuery> {
        QueryRootQuery() {
            super("QueryRoot");
        }

        public interface CollectionsArgumentsDefinition {
            void define(CollectionsArguments arguments);
        }

        public static class CollectionsArguments extends Arguments {
            public CollectionsArguments first(Integer value) {
                values.put("first", value);
                return this;
            }
        }

        public interface CollectionArgumentsDefinition {
            void define(CollectionArguments arguments);
        }

        public static class CollectionArguments extends Arguments {
            public CollectionArguments id(ID value) {
                values.put("id", value);
                return this;
            }
        }

        public interface ProductArgumentsDefinition {
            void define(ProductArguments arguments);
        }

        public static class ProductArguments extends Arguments {
            public ProductArguments id(ID value) {
                values.put("id", value);
                return this;
            }
        }

        public interface ProductsArgumentsDefinition {
            void define(ProductsArguments arguments);
        }

        public static class ProductsArguments extends Arguments {
            public ProductsArguments first(Integer value) {
                values.put("first", value);
                return this;
            }

            public ProductsArguments query(String value) {
                values.put("query", value);
                return this;
            }
        }

        public interface SearchArgumentsDefinition {
            void define(SearchArguments arguments);
        }

        public static class SearchArguments extends Arguments {
            public SearchArguments first(Integer value) {
                values.put("first", value);
                return this;
            }
        }

        public QueryRootQuery collections(CollectionsArgumentsDefinition argumentsDefinition, CollectionConnectionQueryDefinition queryDefinition) {
            CollectionsArguments arguments = new CollectionsArguments();
            argumentsDefinition.define(arguments);
            CollectionConnectionQuery query = new CollectionConnectionQuery();
            queryDefinition.define(query);
            return field("collections", arguments.values(), query);
        }

        public QueryRootQuery collection(CollectionArgumentsDefinition argumentsDefinition, CollectionQueryDefinition queryDefinition) {
            CollectionArguments arguments = new CollectionArguments();
            argumentsDefinition.define(arguments);
            CollectionQuery query = new CollectionQuery();
            queryDefinition.define(query);
            return field("collection", arguments.values(), query);
        }

        public QueryRootQuery cart(ID id, CartQueryDefinition queryDefinition) {
            CartQuery query = new CartQuery();
            queryDefinition.define(query);
            return field("cart", args("id", id), query);
        }

        public QueryRootQuery product(ProductArgumentsDefinition argumentsDefinition, ProductQueryDefinition queryDefinition) {
            ProductArguments arguments = new ProductArguments();
            argumentsDefinition.define(arguments);
            ProductQuery query = new ProductQuery();
            queryDefinition.define(query);
            return field("product", arguments.values(), query);
        }

        public QueryRootQuery products(ProductsArgumentsDefinition argumentsDefinition, ProductConnectionQueryDefinition queryDefinition) {
            ProductsArguments arguments = new ProductsArguments();
            argumentsDefinition.define(arguments);
            ProductConnectionQuery query = new ProductConnectionQuery();
            queryDefinition.define(query);
            return field("products", arguments.values(), query);
        }

        public QueryRootQuery search(String searchQuery, SearchArgumentsDefinition argumentsDefinition, SearchResultItemConnectionQueryDefinition queryDefinition) {
            SearchArguments arguments = new SearchArguments();
            arguments.values().put("query", searchQuery);
            argumentsDefinition.define(arguments);
            SearchResultItemConnectionQuery query = new SearchResultItemConnectionQuery();
            queryDefinition.define(query);
            return field("search", arguments.values(), query);
        }

        public QueryRootQuery customer(String customerAccessToken, CustomerQueryDefinition queryDefinition) {
            CustomerQuery query = new CustomerQuery();
            queryDefinition.define(query);
            return field("customer", args("customerAccessToken", customerAccessToken), query);
        }
    }

    public static class QueryRoot extends AbstractResponse<QueryRoot> {
        public QueryRoot(Map<String, Object> fields) {
            super(fields);
        }

        public CollectionConnection getCollections() {
            return object("collections", CollectionConnection::new);
        }

        public Collection getCollection() {
            return object("collection", Collection::new);
        }

        public Cart getCart() {
            return object("cart", Cart::new);
        }

        public Product getProduct() {
            return object("product", Product::new);
        }

        public ProductConnection getProducts() {
            return object("products", ProductConnection::new);
        }

        public SearchResultItemConnection getSearch() {
            return object("search", SearchResultItemConnection::new);
        }

        public Customer getCustomer() {
            return object("customer", Customer::new);
        }
    }

    // ---------------------------------------------------------------- mutation

    public interface MutationQueryDefinition {
        void define(MutationQuery query);
    }

    public static class MutationQuery extends Query<MutationQuery> {
        MutationQuery() {
            super("Mutation");
        }

        public interface CartCreateArgumentsDefinition {
            void define(CartCreateArguments arguments);
        }

        public static class CartCreateArguments extends Arguments {
            public CartCreateArguments input(CartInput value) {
                values.put("input", value);
                return this;
            }
        }

        public MutationQuery customerAccessTokenCreate(CustomerAccessTokenCreateInput input, CustomerAccessTokenCreatePayloadQueryDefinition queryDefinition) {
            CustomerAccessTokenCreatePayloadQuery query = new CustomerAccessTokenCreatePayloadQuery();
            queryDefinition.define(query);
            return field("customerAccessTokenCreate", args("input", input), query);
        }

        public MutationQuery customerCreate(CustomerCreateInput input, CustomerCreatePayloadQueryDefinition queryDefinition) {
            CustomerCreatePayloadQuery query = new CustomerCreatePayloadQuery();
            queryDefinition.define(query);
            return field("customerCreate", args("input", input), query);
        }

        public MutationQuery customerRecover(String email, CustomerRecoverPayloadQueryDefinition queryDefinition) {
            CustomerRecoverPayloadQuery query = new CustomerRecoverPayloadQuery();
            queryDefinition.define(query);
            return field("customerRecover", args("email", email), query);
        }

        public MutationQuery customerAddressCreate(String customerAccessToken, MailingAddressInput address, CustomerAddressCreatePayloadQueryDefinition queryDefinition) {
            CustomerAddressCreatePayloadQuery query = new CustomerAddressCreatePayloadQuery();
            queryDefinition.define(query);
            return field("customerAddressCreate", args("customerAccessToken", customerAccessToken, "address", address), query);
        }

        public MutationQuery customerAddressUpdate(String customerAccessToken, ID id, MailingAddressInput address, CustomerAddressUpdatePayloadQueryDefinition queryDefinition) {
            CustomerAddressUpdatePayloadQuery query = new CustomerAddressUpdatePayloadQuery();
            queryDefinition.define(query);
            return field("customerAddressUpdate", args("customerAccessToken", customerAccessToken, "id", id, "address", address), query);
        }

        public MutationQuery customerAddressDelete(ID id, String customerAccessToken, CustomerAddressDeletePayloadQueryDefinition queryDefinition) {
            CustomerAddressDeletePayloadQuery query = new CustomerAddressDeletePayloadQuery();
            queryDefinition.define(query);
            return field("customerAddressDelete", args("id", id, "customerAccessToken", customerAccessToken), query);
        }

        public MutationQuery cartCreate(CartCreateArgumentsDefinition argumentsDefinition, CartCreatePayloadQueryDefinition queryDefinition) {
            CartCreateArguments arguments = new CartCreateArguments();
            argumentsDefinition.define(arguments);
            CartCreatePayloadQuery query = new CartCreatePayloadQuery();
            queryDefinition.define(query);
            return field("cartCreate", arguments.values(), query);
        }

        public MutationQuery cartLinesAdd(List<CartLineInput> lines, ID cartId, CartLinesAddPayloadQueryDefinition queryDefinition) {
            CartLinesAddPayloadQuery query = new CartLinesAddPayloadQuery();
            queryDefinition.define(query);
            return field("cartLinesAdd", args("lines", lines, "cartId", cartId), query);
        }

        public MutationQuery cartLinesUpdate(ID cartId, List<CartLineUpdateInput> lines, CartLinesUpdatePayloadQueryDefinition queryDefinition) {
            CartLinesUpdatePayloadQuery query = new CartLinesUpdatePayloadQuery();
            queryDefinition.define(query);
            return field("cartLinesUpdate", args("cartId", cartId, "lines", lines), query);
        }

        public MutationQuery cartLinesRemove(ID cartId, List<ID> lineIds, CartLinesRemovePayloadQueryDefinition queryDefinition) {
            CartLinesRemovePayloadQuery query = new CartLinesRemovePayloadQuery();
            queryDefinition.define(query);
            return field("cartLinesRemove", args("cartId", cartId, "lineIds", lineIds), query);
        }

        public MutationQuery cartNoteUpdate(ID cartId, String note, CartNoteUpdatePayloadQueryDefinition queryDefinition) {
            CartNoteUpdatePayloadQuery query = new CartNoteUpdatePayloadQuery();
            queryDefinition.define(query);
            return field("cartNoteUpdate", args("cartId", cartId, "note", note == null ? "" : note), query);
        }

        public MutationQuery cartBuyerIdentityUpdate(ID cartId, CartBuyerIdentityInput buyerIdentity, CartBuyerIdentityUpdatePayloadQueryDefinition queryDefinition) {
            CartBuyerIdentityUpdatePayloadQuery query = new CartBuyerIdentityUpdatePayloadQuery();
            queryDefinition.define(query);
            return field("cartBuyerIdentityUpdate", args("cartId", cartId, "buyerIdentity", buyerIdentity), query);
        }
    }

    public static class Mutation extends AbstractResponse<Mutation> {
        public Mutation(Map<String, Object> fields) {
            super(fields);
        }

        public CustomerAccessTokenCreatePayload getCustomerAccessTokenCreate() {
            return object("customerAccessTokenCreate", CustomerAccessTokenCreatePayload::new);
        }

        public CustomerCreatePayload getCustomerCreate() {
            return object("customerCreate", CustomerCreatePayload::new);
        }

        public CustomerRecoverPayload getCustomerRecover() {
            return object("customerRecover", CustomerRecoverPayload::new);
        }

        public CustomerAddressCreatePayload getCustomerAddressCreate() {
            return object("customerAddressCreate", CustomerAddressCreatePayload::new);
        }

        public CustomerAddressUpdatePayload getCustomerAddressUpdate() {
            return object("customerAddressUpdate", CustomerAddressUpdatePayload::new);
        }

        public CustomerAddressDeletePayload getCustomerAddressDelete() {
            return object("customerAddressDelete", CustomerAddressDeletePayload::new);
        }

        public CartCreatePayload getCartCreate() {
            return object("cartCreate", CartCreatePayload::new);
        }

        public CartLinesAddPayload getCartLinesAdd() {
            return object("cartLinesAdd", CartLinesAddPayload::new);
        }

        public CartLinesUpdatePayload getCartLinesUpdate() {
            return object("cartLinesUpdate", CartLinesUpdatePayload::new);
        }

        public CartLinesRemovePayload getCartLinesRemove() {
            return object("cartLinesRemove", CartLinesRemovePayload::new);
        }

        public CartNoteUpdatePayload getCartNoteUpdate() {
            return object("cartNoteUpdate", CartNoteUpdatePayload::new);
        }

        public CartBuyerIdentityUpdatePayload getCartBuyerIdentityUpdate() {
            return object("cartBuyerIdentityUpdate", CartBuyerIdentityUpdatePayload::new);
        }
    }

    // ---------------------------------------------------------------- inputs

    public static class CustomerAccessTokenCreateInput {
        final String email;
        final String password;

        public CustomerAccessTokenCreateInput(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    public static class CustomerCreateInput {
        final String email;
        final String password;
        String firstName;
        String lastName;

        public CustomerCreateInput(String email, String password) {
            this.email = email;
            this.password = password;
        }

        public CustomerCreateInput setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public CustomerCreateInput setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }
    }

    public static class MailingAddressInput {
        String address1;
        String address2;
        String city;
        String company;
        String country;
        String firstName;
        String lastName;
        String phone;
        String province;
        String zip;

        public MailingAddressInput setAddress1(String value) {
            address1 = value;
            return this;
        }

        public MailingAddressInput setAddress2(String value) {
            address2 = value;
            return this;
        }

        public MailingAddressInput setCity(String value) {
            city = value;
            return this;
        }

        public MailingAddressInput setCompany(String value) {
            company = value;
            return this;
        }

        public MailingAddressInput setCountry(String value) {
            country = value;
            return this;
        }

        public MailingAddressInput setFirstName(String value) {
            firstName = value;
            return this;
        }

        public MailingAddressInput setLastName(String value) {
            lastName = value;
            return this;
        }

        public MailingAddressInput setPhone(String value) {
            phone = value;
            return this;
        }

        public MailingAddressInput setProvince(String value) {
            province = value;
            return this;
        }

        public MailingAddressInput setZip(String value) {
            zip = value;
            return this;
        }
    }

    public static class DeliveryAddressInput {
        MailingAddressInput deliveryAddress;

        public DeliveryAddressInput setDeliveryAddress(MailingAddressInput value) {
            deliveryAddress = value;
            return this;
        }
    }

    public static class CartBuyerIdentityInput {
        CountryCode countryCode;
        String customerAccessToken;
        String email;
        String phone;
        List<DeliveryAddressInput> deliveryAddressPreferences;

        public CartBuyerIdentityInput setCountryCode(CountryCode value) {
            countryCode = value;
            return this;
        }

        public CartBuyerIdentityInput setCustomerAccessToken(String value) {
            customerAccessToken = value;
            return this;
        }

        public CartBuyerIdentityInput setEmail(String value) {
            email = value;
            return this;
        }

        public CartBuyerIdentityInput setPhone(String value) {
            phone = value;
            return this;
        }

        public CartBuyerIdentityInput setDeliveryAddressPreferences(List<DeliveryAddressInput> value) {
            deliveryAddressPreferences = value;
            return this;
        }
    }

    public static class CartLineInput {
        final ID merchandiseId;
        Integer quantity;

        public CartLineInput(ID merchandiseId) {
            this.merchandiseId = merchandiseId;
        }

        public CartLineInput setQuantity(Integer value) {
            quantity = value;
            return this;
        }
    }

    public static class CartLineUpdateInput {
        final ID id;
        ID merchandiseId;
        Integer quantity;

        public CartLineUpdateInput(ID id) {
            this.id = id;
        }

        public CartLineUpdateInput setMerchandiseId(ID value) {
            merchandiseId = value;
            return this;
        }

        public CartLineUpdateInput setQuantity(Integer value) {
            quantity = value;
            return this;
        }
    }

    public static class CartInput {
        List<CartLineInput> lines;
        CartBuyerIdentityInput buyerIdentity;

        public CartInput setLines(List<CartLineInput> value) {
            lines = value;
            return this;
        }

        public CartInput setBuyerIdentity(CartBuyerIdentityInput value) {
            buyerIdentity = value;
            return this;
        }
    }

    // ---------------------------------------------------------------- collections

    public interface CollectionConnectionQueryDefinition {
        void define(CollectionConnectionQuery query);
    }

    public static class CollectionConnectionQuery extends Query<CollectionConnectionQuery> {
        CollectionConnectionQuery() {
            super("CollectionConnection");
        }

        public CollectionConnectionQuery nodes(CollectionQueryDefinition queryDefinition) {
            CollectionQuery query = new CollectionQuery();
            queryDefinition.define(query);
            return field("nodes", null, query);
        }
    }

    public static class CollectionConnection extends AbstractResponse<CollectionConnection> {
        public CollectionConnection(Map<String, Object> fields) {
            super(fields);
        }

        public List<Collection> getNodes() {
            return list("nodes", Collection::new);
        }
    }

    public interface CollectionQueryDefinition {
        void define(CollectionQuery query);
    }

    public static class CollectionQuery extends Query<CollectionQuery> {
        CollectionQuery() {
            super("Collection");
            field("id");
        }

        public interface DescriptionArgumentsDefinition {
            void define(DescriptionArguments arguments);
        }

        public static class DescriptionArguments extends Arguments {
        }

        public interface MetafieldArgumentsDefinition {
            void define(MetafieldArguments arguments);
        }

        public static class MetafieldArguments extends Arguments {
        }

        public interface ProductsArgumentsDefinition {
            void define(ProductsArguments arguments);
        }

        public static class ProductsArguments extends Arguments {
            public ProductsArguments first(Integer value) {
                values.put("first", value);
                return this;
            }
        }

        /** The default definer of description's arguments: it sets none. */
        public static void b(DescriptionArguments arguments) {
        }

        /** The default definer of metafield's arguments: it sets none. */
        public static void c(MetafieldArguments arguments) {
        }

        public CollectionQuery description() {
            return field("description");
        }

        public CollectionQuery descriptionHtml() {
            return field("descriptionHtml");
        }

        public CollectionQuery title() {
            return field("title");
        }

        public CollectionQuery image(ImageQueryDefinition queryDefinition) {
            ImageQuery query = new ImageQuery();
            queryDefinition.define(query);
            return field("image", null, query);
        }

        public CollectionQuery products(ProductsArgumentsDefinition argumentsDefinition, ProductConnectionQueryDefinition queryDefinition) {
            ProductsArguments arguments = new ProductsArguments();
            argumentsDefinition.define(arguments);
            ProductConnectionQuery query = new ProductConnectionQuery();
            queryDefinition.define(query);
            return field("products", arguments.values(), query);
        }
    }

    public static class Collection extends AbstractResponse<Collection> {
        public Collection(Map<String, Object> fields) {
            super(fields);
        }

        public ID getId() {
            return id("id");
        }

        public String getTitle() {
            return string("title");
        }

        public String getDescription() {
            return string("description");
        }

        public Image getImage() {
            return object("image", Image::new);
        }

        public ProductConnection getProducts() {
            return object("products", ProductConnection::new);
        }
    }

    // ---------------------------------------------------------------- products

    public interface ProductConnectionQueryDefinition {
        void define(ProductConnectionQuery query);
    }

    public static class ProductConnectionQuery extends Query<ProductConnectionQuery> {
        ProductConnectionQuery() {
            super("ProductConnection");
        }

        public ProductConnectionQuery nodes(ProductQueryDefinition queryDefinition) {
            ProductQuery query = new ProductQuery();
            queryDefinition.define(query);
            return field("nodes", null, query);
        }
    }

    public static class ProductConnection extends AbstractResponse<ProductConnection> {
        public ProductConnection(Map<String, Object> fields) {
            super(fields);
        }

        public List<Product> getNodes() {
            return list("nodes", Product::new);
        }
    }

    public interface ProductQueryDefinition {
        void define(ProductQuery query);
    }

    public static class ProductQuery extends Query<ProductQuery> {
        ProductQuery() {
            super("Product");
            field("id");
        }

        public interface ImagesArgumentsDefinition {
            void define(ImagesArguments arguments);
        }

        public static class ImagesArguments extends Arguments {
            public ImagesArguments first(Integer value) {
                values.put("first", value);
                return this;
            }
        }

        public interface VariantsArgumentsDefinition {
            void define(VariantsArguments arguments);
        }

        public static class VariantsArguments extends Arguments {
            public VariantsArguments first(Integer value) {
                values.put("first", value);
                return this;
            }
        }

        public ProductQuery description() {
            return field("description");
        }

        public ProductQuery title() {
            return field("title");
        }

        public ProductQuery vendor() {
            return field("vendor");
        }

        public ProductQuery productType() {
            return field("productType");
        }

        public ProductQuery availableForSale() {
            return field("availableForSale");
        }

        public ProductQuery totalInventory() {
            return field("totalInventory");
        }

        public ProductQuery updatedAt() {
            return field("updatedAt");
        }

        public ProductQuery handle() {
            return field("handle");
        }

        public ProductQuery images(ImagesArgumentsDefinition argumentsDefinition, ImageConnectionQueryDefinition queryDefinition) {
            ImagesArguments arguments = new ImagesArguments();
            argumentsDefinition.define(arguments);
            ImageConnectionQuery query = new ImageConnectionQuery();
            queryDefinition.define(query);
            return field("images", arguments.values(), query);
        }

        public ProductQuery variants(VariantsArgumentsDefinition argumentsDefinition, ProductVariantConnectionQueryDefinition queryDefinition) {
            VariantsArguments arguments = new VariantsArguments();
            argumentsDefinition.define(arguments);
            ProductVariantConnectionQuery query = new ProductVariantConnectionQuery();
            queryDefinition.define(query);
            return field("variants", arguments.values(), query);
        }
    }

    public static class Product extends AbstractResponse<Product> implements SearchResultItem {
        public Product(Map<String, Object> fields) {
            super(fields);
        }

        public ID getId() {
            return id("id");
        }

        public String getTitle() {
            return string("title");
        }

        public String getDescription() {
            return string("description");
        }

        public String getVendor() {
            return string("vendor");
        }

        public String getProductType() {
            return string("productType");
        }

        public String getHandle() {
            return string("handle");
        }

        public Boolean getAvailableForSale() {
            return bool("availableForSale");
        }

        public Integer getTotalInventory() {
            return integer("totalInventory");
        }

        public DateTime getUpdatedAt() {
            return dateTime("updatedAt");
        }

        public ImageConnection getImages() {
            return object("images", ImageConnection::new);
        }

        public ProductVariantConnection getVariants() {
            return object("variants", ProductVariantConnection::new);
        }
    }

    public interface ImageConnectionQueryDefinition {
        void define(ImageConnectionQuery query);
    }

    public static class ImageConnectionQuery extends Query<ImageConnectionQuery> {
        ImageConnectionQuery() {
            super("ImageConnection");
        }

        public ImageConnectionQuery nodes(ImageQueryDefinition queryDefinition) {
            ImageQuery query = new ImageQuery();
            queryDefinition.define(query);
            return field("nodes", null, query);
        }
    }

    public static class ImageConnection extends AbstractResponse<ImageConnection> {
        public ImageConnection(Map<String, Object> fields) {
            super(fields);
        }

        public List<Image> getNodes() {
            return list("nodes", Image::new);
        }
    }

    public interface ImageQueryDefinition {
        void define(ImageQuery query);
    }

    public static class ImageQuery extends Query<ImageQuery> {
        ImageQuery() {
            super("Image");
        }

        public ImageQuery url() {
            return field("url");
        }

        public ImageQuery width() {
            return field("width");
        }

        public ImageQuery height() {
            return field("height");
        }

        public ImageQuery altText() {
            return field("altText");
        }
    }

    public static class Image extends AbstractResponse<Image> {
        public Image(Map<String, Object> fields) {
            super(fields);
        }

        public String getUrl() {
            return string("url");
        }

        public Integer getWidth() {
            return integer("width");
        }

        public Integer getHeight() {
            return integer("height");
        }

        public String getAltText() {
            return string("altText");
        }
    }

    public interface ProductVariantConnectionQueryDefinition {
        void define(ProductVariantConnectionQuery query);
    }

    public static class ProductVariantConnectionQuery extends Query<ProductVariantConnectionQuery> {
        ProductVariantConnectionQuery() {
            super("ProductVariantConnection");
        }

        public ProductVariantConnectionQuery nodes(ProductVariantQueryDefinition queryDefinition) {
            ProductVariantQuery query = new ProductVariantQuery();
            queryDefinition.define(query);
            return field("nodes", null, query);
        }
    }

    public static class ProductVariantConnection extends AbstractResponse<ProductVariantConnection> {
        public ProductVariantConnection(Map<String, Object> fields) {
            super(fields);
        }

        public List<ProductVariant> getNodes() {
            return list("nodes", ProductVariant::new);
        }
    }

    public interface ProductVariantQueryDefinition {
        void define(ProductVariantQuery query);
    }

    public static class ProductVariantQuery extends Query<ProductVariantQuery> {
        ProductVariantQuery() {
            super("ProductVariant");
            field("id");
        }

        public ProductVariantQuery title() {
            return field("title");
        }

        public ProductVariantQuery price(MoneyV2QueryDefinition queryDefinition) {
            MoneyV2Query query = new MoneyV2Query();
            queryDefinition.define(query);
            return field("price", null, query);
        }

        public ProductVariantQuery product(ProductQueryDefinition queryDefinition) {
            ProductQuery query = new ProductQuery();
            queryDefinition.define(query);
            return field("product", null, query);
        }
    }

    public static class ProductVariant extends AbstractResponse<ProductVariant> implements Merchandise {
        public ProductVariant(Map<String, Object> fields) {
            super(fields);
        }

        public ID getId() {
            return id("id");
        }

        public String getTitle() {
            return string("title");
        }

        public MoneyV2 getPrice() {
            return object("price", MoneyV2::new);
        }

        public Product getProduct() {
            return object("product", Product::new);
        }
    }

    public interface MoneyV2QueryDefinition {
        void define(MoneyV2Query query);
    }

    public static class MoneyV2Query extends Query<MoneyV2Query> {
        MoneyV2Query() {
            super("MoneyV2");
        }

        public MoneyV2Query amount() {
            return field("amount");
        }

        public MoneyV2Query currencyCode() {
            return field("currencyCode");
        }
    }

    public static class MoneyV2 extends AbstractResponse<MoneyV2> {
        public MoneyV2(Map<String, Object> fields) {
            super(fields);
        }

        public String getAmount() {
            return string("amount");
        }

        public CurrencyCode getCurrencyCode() {
            return CurrencyCode.fromGraphQl(string("currencyCode"));
        }
    }

    // ---------------------------------------------------------------- search

    /** A search hit: only products are defined by the app. */
    public interface SearchResultItem {
    }

    public interface SearchResultItemConnectionQueryDefinition {
        void define(SearchResultItemConnectionQuery query);
    }

    public static class SearchResultItemConnectionQuery extends Query<SearchResultItemConnectionQuery> {
        SearchResultItemConnectionQuery() {
            super("SearchResultItemConnection");
        }

        public SearchResultItemConnectionQuery nodes(SearchResultItemQueryDefinition queryDefinition) {
            SearchResultItemQuery query = new SearchResultItemQuery();
            queryDefinition.define(query);
            return field("nodes", null, query);
        }
    }

    public static class SearchResultItemConnection extends AbstractResponse<SearchResultItemConnection> {
        public SearchResultItemConnection(Map<String, Object> fields) {
            super(fields);
        }

        public List<SearchResultItem> getNodes() {
            return list("nodes", Storefront::searchResultItem);
        }
    }

    public interface SearchResultItemQueryDefinition {
        void define(SearchResultItemQuery query);
    }

    public static class SearchResultItemQuery extends Query<SearchResultItemQuery> {
        SearchResultItemQuery() {
            super("SearchResultItem");
            field("__typename");
        }

        public SearchResultItemQuery onProduct(ProductQueryDefinition queryDefinition) {
            ProductQuery query = new ProductQuery();
            queryDefinition.define(query);
            return fragment("Product", query);
        }
    }

    /** A search hit of a type the app defines no fields for. */
    public static class UnknownSearchResultItem extends AbstractResponse<UnknownSearchResultItem> implements SearchResultItem {
        public UnknownSearchResultItem(Map<String, Object> fields) {
            super(fields);
        }
    }

    /**
     * Only Product hits get a typed object in this stub, and every other __typename becomes
     * UnknownSearchResultItem; in the SDK the SearchResultItem union also covers Article and Page,
     * and those hits come back as Article and Page objects.
     */
    static SearchResultItem searchResultItem(Map<String, Object> fields) {
        if ("Product".equals(fields.get("__typename"))) {
            return new Product(fields);
        }
        return new UnknownSearchResultItem(fields);
    }

    // ---------------------------------------------------------------- carts

    /** What a cart line holds: only product variants are defined by the app. */
    public interface Merchandise {
    }

    /** Merchandise of a type the app defines no fields for. */
    public static class UnknownMerchandise extends AbstractResponse<UnknownMerchandise> implements Merchandise {
        public UnknownMerchandise(Map<String, Object> fields) {
            super(fields);
        }
    }

    static Merchandise merchandise(Map<String, Object> fields) {
        if ("ProductVariant".equals(fields.get("__typename"))) {
            return new ProductVariant(fields);
        }
        return new UnknownMerchandise(fields);
    }

    public interface CartQueryDefinition {
        void define(CartQuery query);
    }

    public static class CartQuery extends Query<CartQuery> {
        CartQuery() {
            super("Cart");
            field("id");
        }

        public interface LinesArgumentsDefinition {
            void define(LinesArguments arguments);
        }

        public static class LinesArguments extends Arguments {
            public LinesArguments first(Integer value) {
                values.put("first", value);
                return this;
            }
        }

        public interface DeliveryGroupsArgumentsDefinition {
            void define(DeliveryGroupsArguments arguments);
        }

        public static class DeliveryGroupsArguments extends Arguments {
        }

        public interface MetafieldArgumentsDefinition {
            void define(MetafieldArguments arguments);
        }

        public static class MetafieldArguments extends Arguments {
        }

        /** The default definer of deliveryGroups' arguments: it sets none. */
        public static void a(DeliveryGroupsArguments arguments) {
        }

        /** The default definer of metafield's arguments: it sets none. */
        public static void b(MetafieldArguments arguments) {
        }

        /** The default definer of lines' arguments: it sets none. */
        public static void c(LinesArguments arguments) {
        }

        public CartQuery checkoutUrl() {
            return field("checkoutUrl");
        }

        public CartQuery totalQuantity() {
            return field("totalQuantity");
        }

        public CartQuery note() {
            return field("note");
        }

        public CartQuery cost(CartCostQueryDefinition queryDefinition) {
            CartCostQuery query = new CartCostQuery();
            queryDefinition.define(query);
            return field("cost", null, query);
        }

        public CartQuery lines(LinesArgumentsDefinition argumentsDefinition, BaseCartLineConnectionQueryDefinition queryDefinition) {
            LinesArguments arguments = new LinesArguments();
            argumentsDefinition.define(arguments);
            BaseCartLineConnectionQuery query = new BaseCartLineConnectionQuery();
            queryDefinition.define(query);
            return field("lines", arguments.values(), query);
        }

        public CartQuery buyerIdentity(CartBuyerIdentityQueryDefinition queryDefinition) {
            CartBuyerIdentityQuery query = new CartBuyerIdentityQuery();
            queryDefinition.define(query);
            return field("buyerIdentity", null, query);
        }
    }

    public static class Cart extends AbstractResponse<Cart> {
        public Cart(Map<String, Object> fields) {
            super(fields);
        }

        public ID getId() {
            return id("id");
        }

        public String getCheckoutUrl() {
            return string("checkoutUrl");
        }

        public Integer getTotalQuantity() {
            return integer("totalQuantity");
        }

        public String getNote() {
            return string("note");
        }

        public CartCost getCost() {
            return object("cost", CartCost::new);
        }

        public BaseCartLineConnection getLines() {
            return object("lines", BaseCartLineConnection::new);
        }

        public CartBuyerIdentity getBuyerIdentity() {
            return object("buyerIdentity", CartBuyerIdentity::new);
        }
    }

    public interface CartCostQueryDefinition {
        void define(CartCostQuery query);
    }

    public static class CartCostQuery extends Query<CartCostQuery> {
        CartCostQuery() {
            super("CartCost");
        }

        public CartCostQuery totalAmount(MoneyV2QueryDefinition queryDefinition) {
            MoneyV2Query query = new MoneyV2Query();
            queryDefinition.define(query);
            return field("totalAmount", null, query);
        }

        public CartCostQuery totalTaxAmount(MoneyV2QueryDefinition queryDefinition) {
            MoneyV2Query query = new MoneyV2Query();
            queryDefinition.define(query);
            return field("totalTaxAmount", null, query);
        }
    }

    public static class CartCost extends AbstractResponse<CartCost> {
        public CartCost(Map<String, Object> fields) {
            super(fields);
        }

        public MoneyV2 getTotalAmount() {
            return object("totalAmount", MoneyV2::new);
        }

        public MoneyV2 getTotalTaxAmount() {
            return object("totalTaxAmount", MoneyV2::new);
        }
    }

    public interface BaseCartLineConnectionQueryDefinition {
        void define(BaseCartLineConnectionQuery query);
    }

    public static class BaseCartLineConnectionQuery extends Query<BaseCartLineConnectionQuery> {
        BaseCartLineConnectionQuery() {
            super("BaseCartLineConnection");
        }

        public BaseCartLineConnectionQuery nodes(BaseCartLineQueryDefinition queryDefinition) {
            BaseCartLineQuery query = new BaseCartLineQuery();
            queryDefinition.define(query);
            return field("nodes", null, query);
        }
    }

    public static class BaseCartLineConnection extends AbstractResponse<BaseCartLineConnection> {
        public BaseCartLineConnection(Map<String, Object> fields) {
            super(fields);
        }

        public List<BaseCartLine> getNodes() {
            return list("nodes", BaseCartLine::new);
        }
    }

    public interface BaseCartLineQueryDefinition {
        void define(BaseCartLineQuery query);
    }

    public static class BaseCartLineQuery extends Query<BaseCartLineQuery> {
        BaseCartLineQuery() {
            super("BaseCartLine");
        }

        public BaseCartLineQuery id() {
            return field("id");
        }

        public BaseCartLineQuery quantity() {
            return field("quantity");
        }

        public BaseCartLineQuery merchandise(MerchandiseQueryDefinition queryDefinition) {
            MerchandiseQuery query = new MerchandiseQuery();
            queryDefinition.define(query);
            return field("merchandise", null, query);
        }
    }

    public static class BaseCartLine extends AbstractResponse<BaseCartLine> {
        public BaseCartLine(Map<String, Object> fields) {
            super(fields);
        }

        public ID getId() {
            return id("id");
        }

        public Integer getQuantity() {
            return integer("quantity");
        }

        public Merchandise getMerchandise() {
            return object("merchandise", Storefront::merchandise);
        }
    }

    public interface MerchandiseQueryDefinition {
        void define(MerchandiseQuery query);
    }

    public static class MerchandiseQuery extends Query<MerchandiseQuery> {
        MerchandiseQuery() {
            super("Merchandise");
            field("__typename");
        }

        public MerchandiseQuery onProductVariant(ProductVariantQueryDefinition queryDefinition) {
            ProductVariantQuery query = new ProductVariantQuery();
            queryDefinition.define(query);
            return fragment("ProductVariant", query);
        }
    }

    public interface CartBuyerIdentityQueryDefinition {
        void define(CartBuyerIdentityQuery query);
    }

    public static class CartBuyerIdentityQuery extends Query<CartBuyerIdentityQuery> {
        CartBuyerIdentityQuery() {
            super("CartBuyerIdentity");
        }

        public CartBuyerIdentityQuery customer(CustomerQueryDefinition queryDefinition) {
            CustomerQuery query = new CustomerQuery();
            queryDefinition.define(query);
            return field("customer", null, query);
        }
    }

    public static class CartBuyerIdentity extends AbstractResponse<CartBuyerIdentity> {
        public CartBuyerIdentity(Map<String, Object> fields) {
            super(fields);
        }

        public Customer getCustomer() {
            return object("customer", Customer::new);
        }
    }

    /** Delivery groups of a cart: only the default definer of its lines' arguments is used. */
    public static class CartDeliveryGroupQuery {
        public interface CartLinesArgumentsDefinition {
            void define(CartLinesArguments arguments);
        }

        public static class CartLinesArguments extends Arguments {
        }

        /** The default definer of cartLines' arguments: it sets none. */
        public static void a(CartLinesArguments arguments) {
        }
    }

    // ---------------------------------------------------------------- customers

    public interface CustomerQueryDefinition {
        void define(CustomerQuery query);
    }

    public static class CustomerQuery extends Query<CustomerQuery> {
        CustomerQuery() {
            super("Customer");
        }

        public interface AddressesArgumentsDefinition {
            void define(AddressesArguments arguments);
        }

        public static class AddressesArguments extends Arguments {
            public AddressesArguments first(Integer value) {
                values.put("first", value);
                return this;
            }
        }

        public CustomerQuery id() {
            return field("id");
        }

        public CustomerQuery firstName() {
            return field("firstName");
        }

        public CustomerQuery lastName() {
            return field("lastName");
        }

        public CustomerQuery email() {
            return field("email");
        }

        public CustomerQuery phone() {
            return field("phone");
        }

        public CustomerQuery createdAt() {
            return field("createdAt");
        }

        public CustomerQuery defaultAddress(MailingAddressQueryDefinition queryDefinition) {
            MailingAddressQuery query = new MailingAddressQuery();
            queryDefinition.define(query);
            return field("defaultAddress", null, query);
        }

        public CustomerQuery addresses(AddressesArgumentsDefinition argumentsDefinition, MailingAddressConnectionQueryDefinition queryDefinition) {
            AddressesArguments arguments = new AddressesArguments();
            argumentsDefinition.define(arguments);
            MailingAddressConnectionQuery query = new MailingAddressConnectionQuery();
            queryDefinition.define(query);
            return field("addresses", arguments.values(), query);
        }
    }

    public static class Customer extends AbstractResponse<Customer> {
        public Customer(Map<String, Object> fields) {
            super(fields);
        }

        public ID getId() {
            return id("id");
        }

        public String getFirstName() {
            return string("firstName");
        }

        public String getLastName() {
            return string("lastName");
        }

        public String getEmail() {
            return string("email");
        }

        public String getPhone() {
            return string("phone");
        }

        public String getNumberOfOrders() {
            return string("numberOfOrders");
        }

        public MailingAddress getDefaultAddress() {
            return object("defaultAddress", MailingAddress::new);
        }

        public MailingAddressConnection getAddresses() {
            return object("addresses", MailingAddressConnection::new);
        }
    }

    public interface MailingAddressConnectionQueryDefinition {
        void define(MailingAddressConnectionQuery query);
    }

    public static class MailingAddressConnectionQuery extends Query<MailingAddressConnectionQuery> {
        MailingAddressConnectionQuery() {
            super("MailingAddressConnection");
        }

        public MailingAddressConnectionQuery nodes(MailingAddressQueryDefinition queryDefinition) {
            MailingAddressQuery query = new MailingAddressQuery();
            queryDefinition.define(query);
            return field("nodes", null, query);
        }
    }

    public static class MailingAddressConnection extends AbstractResponse<MailingAddressConnection> {
        public MailingAddressConnection(Map<String, Object> fields) {
            super(fields);
        }

        public List<MailingAddress> getNodes() {
            return list("nodes", MailingAddress::new);
        }
    }

    public interface MailingAddressQueryDefinition {
        void define(MailingAddressQuery query);
    }

    public static class MailingAddressQuery extends Query<MailingAddressQuery> {
        MailingAddressQuery() {
            super("MailingAddress");
            field("id");
        }

        public MailingAddressQuery address1() {
            return field("address1");
        }

        public MailingAddressQuery address2() {
            return field("address2");
        }

        public MailingAddressQuery city() {
            return field("city");
        }

        public MailingAddressQuery company() {
            return field("company");
        }

        public MailingAddressQuery country() {
            return field("country");
        }

        public MailingAddressQuery countryCodeV2() {
            return field("countryCodeV2");
        }

        public MailingAddressQuery firstName() {
            return field("firstName");
        }

        public MailingAddressQuery formatted() {
            return field("formatted");
        }

        public MailingAddressQuery formattedArea() {
            return field("formattedArea");
        }

        public MailingAddressQuery lastName() {
            return field("lastName");
        }

        public MailingAddressQuery latitude() {
            return field("latitude");
        }

        public MailingAddressQuery longitude() {
            return field("longitude");
        }

        public MailingAddressQuery name() {
            return field("name");
        }

        public MailingAddressQuery phone() {
            return field("phone");
        }

        public MailingAddressQuery province() {
            return field("province");
        }

        public MailingAddressQuery provinceCode() {
            return field("provinceCode");
        }

        public MailingAddressQuery zip() {
            return field("zip");
        }
    }

    public static class MailingAddress extends AbstractResponse<MailingAddress> {
        public MailingAddress(Map<String, Object> fields) {
            super(fields);
        }

        public ID getId() {
            return id("id");
        }

        public String getAddress1() {
            return string("address1");
        }

        public String getAddress2() {
            return string("address2");
        }

        public String getCity() {
            return string("city");
        }

        public String getCompany() {
            return string("company");
        }

        public String getCountry() {
            return string("country");
        }

        public CountryCode getCountryCodeV2() {
            return CountryCode.fromGraphQl(string("countryCodeV2"));
        }

        public String getFirstName() {
            return string("firstName");
        }

        public List<String> getFormatted() {
            return strings("formatted");
        }

        public String getFormattedArea() {
            return string("formattedArea");
        }

        public String getLastName() {
            return string("lastName");
        }

        public Double getLatitude() {
            return decimal("latitude");
        }

        public Double getLongitude() {
            return decimal("longitude");
        }

        public String getName() {
            return string("name");
        }

        public String getPhone() {
            return string("phone");
        }

        public String getProvince() {
            return string("province");
        }

        public String getProvinceCode() {
            return string("provinceCode");
        }

        public String getZip() {
            return string("zip");
        }
    }

    public interface CustomerAccessTokenQueryDefinition {
        void define(CustomerAccessTokenQuery query);
    }

    public static class CustomerAccessTokenQuery extends Query<CustomerAccessTokenQuery> {
        CustomerAccessTokenQuery() {
            super("CustomerAccessToken");
        }

        public CustomerAccessTokenQuery accessToken() {
            return field("accessToken");
        }

        public CustomerAccessTokenQuery expiresAt() {
            return field("expiresAt");
        }
    }

    public static class CustomerAccessToken extends AbstractResponse<CustomerAccessToken> {
        public CustomerAccessToken(Map<String, Object> fields) {
            super(fields);
        }

        public String getAccessToken() {
            return string("accessToken");
        }
    }

    public interface CustomerUserErrorQueryDefinition {
        void define(CustomerUserErrorQuery query);
    }

    public static class CustomerUserErrorQuery extends Query<CustomerUserErrorQuery> {
        CustomerUserErrorQuery() {
            super("CustomerUserError");
        }

        public CustomerUserErrorQuery code() {
            return field("code");
        }

        public CustomerUserErrorQuery field() {
            return field("field");
        }

        public CustomerUserErrorQuery message() {
            return field("message");
        }
    }

    public static class CustomerUserError extends AbstractResponse<CustomerUserError> {
        public CustomerUserError(Map<String, Object> fields) {
            super(fields);
        }

        public String getMessage() {
            return string("message");
        }
    }

    public interface CartUserErrorQueryDefinition {
        void define(CartUserErrorQuery query);
    }

    public static class CartUserErrorQuery extends Query<CartUserErrorQuery> {
        CartUserErrorQuery() {
            super("CartUserError");
        }

        public CartUserErrorQuery code() {
            return field("code");
        }

        public CartUserErrorQuery field() {
            return field("field");
        }

        public CartUserErrorQuery message() {
            return field("message");
        }
    }

    public static class CartUserError extends AbstractResponse<CartUserError> {
        public CartUserError(Map<String, Object> fields) {
            super(fields);
        }

        public String getMessage() {
            return string("message");
        }
    }

    // ---------------------------------------------------------------- mutation payloads

    public interface CustomerAccessTokenCreatePayloadQueryDefinition {
        void define(CustomerAccessTokenCreatePayloadQuery query);
    }

    public static class CustomerAccessTokenCreatePayloadQuery extends Query<CustomerAccessTokenCreatePayloadQuery> {
        CustomerAccessTokenCreatePayloadQuery() {
            super("CustomerAccessTokenCreatePayload");
        }

        public CustomerAccessTokenCreatePayloadQuery customerAccessToken(CustomerAccessTokenQueryDefinition queryDefinition) {
            CustomerAccessTokenQuery query = new CustomerAccessTokenQuery();
            queryDefinition.define(query);
            return field("customerAccessToken", null, query);
        }

        public CustomerAccessTokenCreatePayloadQuery customerUserErrors(CustomerUserErrorQueryDefinition queryDefinition) {
            CustomerUserErrorQuery query = new CustomerUserErrorQuery();
            queryDefinition.define(query);
            return field("customerUserErrors", null, query);
        }
    }

    public static class CustomerAccessTokenCreatePayload extends AbstractResponse<CustomerAccessTokenCreatePayload> {
        public CustomerAccessTokenCreatePayload(Map<String, Object> fields) {
            super(fields);
        }

        public CustomerAccessToken getCustomerAccessToken() {
            return object("customerAccessToken", CustomerAccessToken::new);
        }

        public List<CustomerUserError> getCustomerUserErrors() {
            return list("customerUserErrors", CustomerUserError::new);
        }
    }

    public interface CustomerCreatePayloadQueryDefinition {
        void define(CustomerCreatePayloadQuery query);
    }

    public static class CustomerCreatePayloadQuery extends Query<CustomerCreatePayloadQuery> {
        CustomerCreatePayloadQuery() {
            super("CustomerCreatePayload");
        }

        public CustomerCreatePayloadQuery customer(CustomerQueryDefinition queryDefinition) {
            CustomerQuery query = new CustomerQuery();
            queryDefinition.define(query);
            return field("customer", null, query);
        }

        public CustomerCreatePayloadQuery customerUserErrors(CustomerUserErrorQueryDefinition queryDefinition) {
            CustomerUserErrorQuery query = new CustomerUserErrorQuery();
            queryDefinition.define(query);
            return field("customerUserErrors", null, query);
        }
    }

    public static class CustomerCreatePayload extends AbstractResponse<CustomerCreatePayload> {
        public CustomerCreatePayload(Map<String, Object> fields) {
            super(fields);
        }

        public Customer getCustomer() {
            return object("customer", Customer::new);
        }

        public List<CustomerUserError> getCustomerUserErrors() {
            return list("customerUserErrors", CustomerUserError::new);
        }
    }

    public interface CustomerRecoverPayloadQueryDefinition {
        void define(CustomerRecoverPayloadQuery query);
    }

    public static class CustomerRecoverPayloadQuery extends Query<CustomerRecoverPayloadQuery> {
        CustomerRecoverPayloadQuery() {
            super("CustomerRecoverPayload");
        }

        public CustomerRecoverPayloadQuery customerUserErrors(CustomerUserErrorQueryDefinition queryDefinition) {
            CustomerUserErrorQuery query = new CustomerUserErrorQuery();
            queryDefinition.define(query);
            return field("customerUserErrors", null, query);
        }
    }

    public static class CustomerRecoverPayload extends AbstractResponse<CustomerRecoverPayload> {
        public CustomerRecoverPayload(Map<String, Object> fields) {
            super(fields);
        }

        public List<CustomerUserError> getCustomerUserErrors() {
            return list("customerUserErrors", CustomerUserError::new);
        }
    }

    public interface CustomerAddressCreatePayloadQueryDefinition {
        void define(CustomerAddressCreatePayloadQuery query);
    }

    public static class CustomerAddressCreatePayloadQuery extends Query<CustomerAddressCreatePayloadQuery> {
        CustomerAddressCreatePayloadQuery() {
            super("CustomerAddressCreatePayload");
        }

        public CustomerAddressCreatePayloadQuery customerAddress(MailingAddressQueryDefinition queryDefinition) {
            MailingAddressQuery query = new MailingAddressQuery();
            queryDefinition.define(query);
            return field("customerAddress", null, query);
        }

        public CustomerAddressCreatePayloadQuery customerUserErrors(CustomerUserErrorQueryDefinition queryDefinition) {
            CustomerUserErrorQuery query = new CustomerUserErrorQuery();
            queryDefinition.define(query);
            return field("customerUserErrors", null, query);
        }
    }

    public static class CustomerAddressCreatePayload extends AbstractResponse<CustomerAddressCreatePayload> {
        public CustomerAddressCreatePayload(Map<String, Object> fields) {
            super(fields);
        }

        public MailingAddress getCustomerAddress() {
            return object("customerAddress", MailingAddress::new);
        }

        public List<CustomerUserError> getCustomerUserErrors() {
            return list("customerUserErrors", CustomerUserError::new);
        }
    }

    public interface CustomerAddressUpdatePayloadQueryDefinition {
        void define(CustomerAddressUpdatePayloadQuery query);
    }

    public static class CustomerAddressUpdatePayloadQuery extends Query<CustomerAddressUpdatePayloadQuery> {
        CustomerAddressUpdatePayloadQuery() {
            super("CustomerAddressUpdatePayload");
        }

        public CustomerAddressUpdatePayloadQuery customerAddress(MailingAddressQueryDefinition queryDefinition) {
            MailingAddressQuery query = new MailingAddressQuery();
            queryDefinition.define(query);
            return field("customerAddress", null, query);
        }

        public CustomerAddressUpdatePayloadQuery customerUserErrors(CustomerUserErrorQueryDefinition queryDefinition) {
            CustomerUserErrorQuery query = new CustomerUserErrorQuery();
            queryDefinition.define(query);
            return field("customerUserErrors", null, query);
        }
    }

    public static class CustomerAddressUpdatePayload extends AbstractResponse<CustomerAddressUpdatePayload> {
        public CustomerAddressUpdatePayload(Map<String, Object> fields) {
            super(fields);
        }

        public MailingAddress getCustomerAddress() {
            return object("customerAddress", MailingAddress::new);
        }

        public List<CustomerUserError> getCustomerUserErrors() {
            return list("customerUserErrors", CustomerUserError::new);
        }
    }

    public interface CustomerAddressDeletePayloadQueryDefinition {
        void define(CustomerAddressDeletePayloadQuery query);
    }

    public static class CustomerAddressDeletePayloadQuery extends Query<CustomerAddressDeletePayloadQuery> {
        CustomerAddressDeletePayloadQuery() {
            super("CustomerAddressDeletePayload");
        }

        public CustomerAddressDeletePayloadQuery deletedCustomerAddressId() {
            return field("deletedCustomerAddressId");
        }

        public CustomerAddressDeletePayloadQuery customerUserErrors(CustomerUserErrorQueryDefinition queryDefinition) {
            CustomerUserErrorQuery query = new CustomerUserErrorQuery();
            queryDefinition.define(query);
            return field("customerUserErrors", null, query);
        }
    }

    public static class CustomerAddressDeletePayload extends AbstractResponse<CustomerAddressDeletePayload> {
        public CustomerAddressDeletePayload(Map<String, Object> fields) {
            super(fields);
        }

        public String getDeletedCustomerAddressId() {
            return string("deletedCustomerAddressId");
        }

        public List<CustomerUserError> getCustomerUserErrors() {
            return list("customerUserErrors", CustomerUserError::new);
        }
    }

    public interface CartCreatePayloadQueryDefinition {
        void define(CartCreatePayloadQuery query);
    }

    public static class CartCreatePayloadQuery extends Query<CartCreatePayloadQuery> {
        CartCreatePayloadQuery() {
            super("CartCreatePayload");
        }

        public CartCreatePayloadQuery cart(CartQueryDefinition queryDefinition) {
            CartQuery query = new CartQuery();
            queryDefinition.define(query);
            return field("cart", null, query);
        }

        public CartCreatePayloadQuery userErrors(CartUserErrorQueryDefinition queryDefinition) {
            CartUserErrorQuery query = new CartUserErrorQuery();
            queryDefinition.define(query);
            return field("userErrors", null, query);
        }
    }

    public static class CartCreatePayload extends AbstractResponse<CartCreatePayload> {
        public CartCreatePayload(Map<String, Object> fields) {
            super(fields);
        }

        public Cart getCart() {
            return object("cart", Cart::new);
        }

        public List<CartUserError> getUserErrors() {
            return list("userErrors", CartUserError::new);
        }
    }

    public interface CartLinesAddPayloadQueryDefinition {
        void define(CartLinesAddPayloadQuery query);
    }

    public static class CartLinesAddPayloadQuery extends Query<CartLinesAddPayloadQuery> {
        CartLinesAddPayloadQuery() {
            super("CartLinesAddPayload");
        }

        public CartLinesAddPayloadQuery cart(CartQueryDefinition queryDefinition) {
            CartQuery query = new CartQuery();
            queryDefinition.define(query);
            return field("cart", null, query);
        }
    }

    public static class CartLinesAddPayload extends AbstractResponse<CartLinesAddPayload> {
        public CartLinesAddPayload(Map<String, Object> fields) {
            super(fields);
        }

        public Cart getCart() {
            return object("cart", Cart::new);
        }
    }

    public interface CartLinesUpdatePayloadQueryDefinition {
        void define(CartLinesUpdatePayloadQuery query);
    }

    public static class CartLinesUpdatePayloadQuery extends Query<CartLinesUpdatePayloadQuery> {
        CartLinesUpdatePayloadQuery() {
            super("CartLinesUpdatePayload");
        }

        public CartLinesUpdatePayloadQuery cart(CartQueryDefinition queryDefinition) {
            CartQuery query = new CartQuery();
            queryDefinition.define(query);
            return field("cart", null, query);
        }
    }

    public static class CartLinesUpdatePayload extends AbstractResponse<CartLinesUpdatePayload> {
        public CartLinesUpdatePayload(Map<String, Object> fields) {
            super(fields);
        }

        public Cart getCart() {
            return object("cart", Cart::new);
        }
    }

    public interface CartLinesRemovePayloadQueryDefinition {
        void define(CartLinesRemovePayloadQuery query);
    }

    public static class CartLinesRemovePayloadQuery extends Query<CartLinesRemovePayloadQuery> {
        CartLinesRemovePayloadQuery() {
            super("CartLinesRemovePayload");
        }

        public CartLinesRemovePayloadQuery cart(CartQueryDefinition queryDefinition) {
            CartQuery query = new CartQuery();
            queryDefinition.define(query);
            return field("cart", null, query);
        }
    }

    public static class CartLinesRemovePayload extends AbstractResponse<CartLinesRemovePayload> {
        public CartLinesRemovePayload(Map<String, Object> fields) {
            super(fields);
        }

        public Cart getCart() {
            return object("cart", Cart::new);
        }
    }

    public interface CartNoteUpdatePayloadQueryDefinition {
        void define(CartNoteUpdatePayloadQuery query);
    }

    public static class CartNoteUpdatePayloadQuery extends Query<CartNoteUpdatePayloadQuery> {
        CartNoteUpdatePayloadQuery() {
            super("CartNoteUpdatePayload");
        }

        public CartNoteUpdatePayloadQuery cart(CartQueryDefinition queryDefinition) {
            CartQuery query = new CartQuery();
            queryDefinition.define(query);
            return field("cart", null, query);
        }
    }

    public static class CartNoteUpdatePayload extends AbstractResponse<CartNoteUpdatePayload> {
        public CartNoteUpdatePayload(Map<String, Object> fields) {
            super(fields);
        }

        public Cart getCart() {
            return object("cart", Cart::new);
        }
    }

    public interface CartBuyerIdentityUpdatePayloadQueryDefinition {
        void define(CartBuyerIdentityUpdatePayloadQuery query);
    }

    public static class CartBuyerIdentityUpdatePayloadQuery extends Query<CartBuyerIdentityUpdatePayloadQuery> {
        CartBuyerIdentityUpdatePayloadQuery() {
            super("CartBuyerIdentityUpdatePayload");
        }

        public CartBuyerIdentityUpdatePayloadQuery cart(CartQueryDefinition queryDefinition) {
            CartQuery query = new CartQuery();
            queryDefinition.define(query);
            return field("cart", null, query);
        }
    }

    public static class CartBuyerIdentityUpdatePayload extends AbstractResponse<CartBuyerIdentityUpdatePayload> {
        public CartBuyerIdentityUpdatePayload(Map<String, Object> fields) {
            super(fields);
        }

        public Cart getCart() {
            return object("cart", Cart::new);
        }
    }

    // ---------------------------------------------------------------- blog (argument definers only)

    /** Blog articles: only the default definers of their fields' arguments are used. */
    public static class ArticleQuery {
        public interface CommentsArgumentsDefinition {
            void define(CommentsArguments arguments);
        }

        public static class CommentsArguments extends Arguments {
        }

        public interface ContentArgumentsDefinition {
            void define(ContentArguments arguments);
        }

        public static class ContentArguments extends Arguments {
        }

        public interface ExcerptArgumentsDefinition {
            void define(ExcerptArguments arguments);
        }

        public static class ExcerptArguments extends Arguments {
        }

        public interface MetafieldArgumentsDefinition {
            void define(MetafieldArguments arguments);
        }

        public static class MetafieldArguments extends Arguments {
        }

        /** The default definer of comments' arguments: it sets none. */
        public static void a(CommentsArguments arguments) {
        }

        /** The default definer of excerpt's arguments: it sets none. */
        public static void b(ExcerptArguments arguments) {
        }

        /** The default definer of metafield's arguments: it sets none. */
        public static void c(MetafieldArguments arguments) {
        }

        /** The default definer of content's arguments: it sets none. */
        public static void d(ContentArguments arguments) {
        }
    }

    /** Blogs: only the default definers of their fields' arguments are used. */
    public static class BlogQuery {
        public interface ArticlesArgumentsDefinition {
            void define(ArticlesArguments arguments);
        }

        public static class ArticlesArguments extends Arguments {
        }

        public interface MetafieldArgumentsDefinition {
            void define(MetafieldArguments arguments);
        }

        public static class MetafieldArguments extends Arguments {
        }

        /** The default definer of metafield's arguments: it sets none. */
        public static void a(MetafieldArguments arguments) {
        }

        /** The default definer of articles' arguments: it sets none. */
        public static void b(ArticlesArguments arguments) {
        }
    }
}
