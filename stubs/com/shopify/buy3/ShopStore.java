/*
 * Stand-in for the Shopify Storefront server, which can't be had here: the small shop that
 * GraphClient sends the app's queries and mutations to. It holds collections, products with their
 * variants and images, carts, customers with their access tokens and addresses; it is seeded from
 * shop.json (a class-path resource beside this file) and keeps its state in the app's files folder.
 * Every answer is computed from what it holds, with only the fields the query selects.
 */
package com.shopify.buy3;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ShopStore {

    /** A query the shop can't answer; reported as a GraphQL error of the response. */
    public static final class QueryException extends RuntimeException {
        QueryException(String message) {
            super(message);
        }
    }

    private static final String SEED = "com/shopify/buy3/shop.json";
    private static final String STATE_FILE = "shop-store.json";
    /** How long a customer access token stays valid. */
    private static final int TOKEN_DAYS = 30;
    /** Australian states and territories, for an address's province code. */
    private static final Map<String, String> AU_PROVINCES = new HashMap<>();

    static {
        AU_PROVINCES.put("australian capital territory", "ACT");
        AU_PROVINCES.put("new south wales", "NSW");
        AU_PROVINCES.put("northern territory", "NT");
        AU_PROVINCES.put("queensland", "QLD");
        AU_PROVINCES.put("south australia", "SA");
        AU_PROVINCES.put("tasmania", "TAS");
        AU_PROVINCES.put("victoria", "VIC");
        AU_PROVINCES.put("western australia", "WA");
    }

    private static final Map<String, ShopStore> STORES = new HashMap<>();

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final String shopDomain;
    private final File stateFile;
    private final Map<String, Object> state;

    /** The store of one shop as an app's files folder keeps it, loaded once per process. */
    public static synchronized ShopStore get(Context context, String shopDomain) {
        File dir = context == null ? null : context.getFilesDir();
        String key = shopDomain + "|" + dir;
        ShopStore store = STORES.get(key);
        if (store == null) {
            store = new ShopStore(shopDomain, dir == null ? null : new File(dir, STATE_FILE));
            STORES.put(key, store);
        }
        return store;
    }

    ShopStore(String shopDomain, File stateFile) {
        this.shopDomain = shopDomain;
        this.stateFile = stateFile;
        this.state = load();
    }

    // ---------------------------------------------------------------- loading and saving

    private Map<String, Object> load() {
        try {
            if (stateFile != null && stateFile.isFile()) {
                try (InputStream in = new FileInputStream(stateFile)) {
                    return read(in);
                }
            }
            InputStream in = ShopStore.class.getClassLoader().getResourceAsStream(SEED);
            if (in == null) {
                throw new IllegalStateException("missing " + SEED);
            }
            try {
                Map<String, Object> seed = read(in);
                prepareSeed(seed);
                return seed;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("shop store unreadable", e);
        }
    }

    private Map<String, Object> read(InputStream in) {
        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        return gson.fromJson(reader, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
    }

    /** The seed gives customers' passwords in clear; the store keeps only their hashes. */
    private void prepareSeed(Map<String, Object> seed) {
        for (Map<String, Object> customer : table(seed, "customers")) {
            Object password = customer.remove("password");
            if (password != null) {
                customer.put("passwordHash", hash(password.toString()));
            }
        }
    }

    private void save() {
        if (stateFile == null) {
            return;
        }
        // Written beside the file and moved over it in one step, so no reader sees half a store.
        File written = new File(stateFile.getPath() + ".tmp");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(written), StandardCharsets.UTF_8)) {
            gson.toJson(state, out);
        } catch (IOException e) {
            throw new IllegalStateException("shop store unwritable", e);
        }
        if (!written.renameTo(stateFile)) {
            throw new IllegalStateException("shop store unwritable: " + stateFile);
        }
    }

    // ---------------------------------------------------------------- running a query

    /** Answers a query or mutation with the JSON object of its data. */
    public synchronized Map<String, Object> execute(Query<?> query) {
        Map<String, Object> data = select(query, state);
        if ("Mutation".equals(query.typeName())) {
            save();
        }
        return data;
    }

    private Map<String, Object> select(Query<?> query, Map<String, Object> source) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Query.Selection selection : query.selections()) {
            if (selection.fragmentType != null) {
                if (selection.fragmentType.equals(source.get("__typename"))) {
                    out.putAll(select(selection.query, source));
                }
                continue;
            }
            Object value = resolve(query.typeName(), source, selection);
            out.put(selection.name, selection.query == null ? value : shape(selection.query, value));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private Object shape(Query<?> query, Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                out.add(item == null ? null : select(query, (Map<String, Object>) item));
            }
            return out;
        }
        return select(query, (Map<String, Object>) value);
    }

    private Object resolve(String type, Map<String, Object> source, Query.Selection s) {
        if ("__typename".equals(s.name)) {
            Object actual = source.get("__typename");
            return actual != null ? actual : type;
        }
        switch (type) {
            case "QueryRoot":
                return rootField(s);
            case "Mutation":
                return mutationField(s);
            case "Collection":
                if ("products".equals(s.name)) {
                    List<Map<String, Object>> products = new ArrayList<>();
                    for (Object id : list(source, "productIds")) {
                        Map<String, Object> product = find("products", "id", id.toString());
                        if (product != null) {
                            products.add(product);
                        }
                    }
                    return connection(products, s.arguments);
                }
                break;
            case "Product":
                return productField(source, s);
            case "ProductVariant":
                if ("product".equals(s.name)) {
                    return find("products", "id", string(source, "productId"));
                }
                if ("price".equals(s.name)) {
                    return money(new BigDecimal(string(source, "price")));
                }
                break;
            case "Cart":
                return cartField(source, s);
            case "CartCost":
                return cartCostField(source, s);
            case "BaseCartLine":
                if ("merchandise".equals(s.name)) {
                    return variant(string(source, "merchandiseId"));
                }
                break;
            case "CartBuyerIdentity":
                if ("customer".equals(s.name)) {
                    return find("customers", "id", string(source, "customerId"));
                }
                break;
            case "Customer":
                return customerField(source, s);
            case "MailingAddress":
                return addressField(source, s);
            default:
                break;
        }
        return source.get(s.name);
    }

    // ---------------------------------------------------------------- root fields

    private Object rootField(Query.Selection s) {
        Map<String, Object> a = s.arguments;
        switch (s.name) {
            case "collections":
                return connection(table(state, "collections"), a);
            // Collections and products are found by id only here; a handle argument, which the
            // Storefront API also accepts for collection and product, is not read.
            case "collection":
                return find("collections", "id", a.get("id").toString());
            case "product":
                return find("products", "id", a.get("id").toString());
            case "products": {
                List<Map<String, Object>> matches = new ArrayList<>();
                for (Map<String, Object> product : table(state, "products")) {
                    if (matchesProductQuery(product, (String) a.get("query"))) {
                        matches.add(product);
                    }
                }
                return connection(matches, a);
            }
            case "search": {
                // Only products are searched and returned here, while the Storefront search also
                // returns pages and articles.
                List<Map<String, Object>> matches = new ArrayList<>();
                for (Map<String, Object> product : table(state, "products")) {
                    if (matchesSearch(product, (String) a.get("query"))) {
                        // Search hits are typed, so that the app's "... on Product" fragment applies.
                        Map<String, Object> hit = new LinkedHashMap<>(product);
                        hit.put("__typename", "Product");
                        matches.add(hit);
                    }
                }
                return connection(matches, a);
            }
            case "cart":
                return find("carts", "id", a.get("id").toString());
            case "customer":
                return customerForToken((String) a.get("customerAccessToken"));
            default:
                throw new QueryException("Field '" + s.name + "' doesn't exist on type 'QueryRoot'");
        }
    }

    /** Products' search syntax as the app uses it: terms such as (vendor:Acme) joined by OR. */
    private boolean matchesProductQuery(Map<String, Object> product, String query) {
        if (query == null || query.trim().isEmpty()) {
            return true;
        }
        // Terms split only on OR here; for example, (vendor:Acme) OR (tag:sale) gives two terms,
        // and either one matching is enough. AND, NOT, wildcards and fields other than
        // product_type, vendor, tag and title, such as available_for_sale, which the Storefront
        // search syntax supports, never match here: NOT vendor:Acme reads as the field "not
        // vendor".
        for (String term : query.split("(?i)\\s+OR\\s+")) {
            String t = term.trim().replaceAll("^\\(+|\\)+$", "").trim();
            int colon = t.indexOf(':');
            if (colon < 0) {
                if (matchesSearch(product, t)) {
                    return true;
                }
                continue;
            }
            String field = t.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = t.substring(colon + 1).trim().replaceAll("^\"|\"$", "");
            if (value.isEmpty()) {
                continue;
            }
            switch (field) {
                case "product_type":
                    if (value.equalsIgnoreCase(string(product, "productType"))) {
                        return true;
                    }
                    break;
                case "vendor":
                    if (value.equalsIgnoreCase(string(product, "vendor"))) {
                        return true;
                    }
                    break;
                case "tag":
                    for (Object tag : list(product, "tags")) {
                        if (value.equalsIgnoreCase(tag.toString())) {
                            return true;
                        }
                    }
                    break;
                case "title":
                case "name":
                    if (contains(string(product, "title"), value)) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /** Full-text search: every word must appear in the title, description, type, vendor or tags. */
    private boolean matchesSearch(Map<String, Object> product, String query) {
        if (query == null) {
            return true;
        }
        StringBuilder text = new StringBuilder();
        text.append(string(product, "title")).append(' ')
                .append(string(product, "description")).append(' ')
                .append(string(product, "productType")).append(' ')
                .append(string(product, "vendor"));
        for (Object tag : list(product, "tags")) {
            text.append(' ').append(tag);
        }
        for (String word : query.trim().split("\\s+")) {
            if (!word.isEmpty() && !contains(text.toString(), word)) {
                return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- products

    private Object productField(Map<String, Object> product, Query.Selection s) {
        switch (s.name) {
            case "images":
                return connection(table(product, "images"), s.arguments);
            case "variants": {
                List<Map<String, Object>> variants = new ArrayList<>();
                for (Map<String, Object> variant : table(product, "variants")) {
                    variants.add(variant(string(variant, "id")));
                }
                return connection(variants, s.arguments);
            }
            case "totalInventory": {
                int total = 0;
                for (Map<String, Object> variant : table(product, "variants")) {
                    total += number(variant, "quantityAvailable");
                }
                return total;
            }
            case "availableForSale":
                for (Map<String, Object> variant : table(product, "variants")) {
                    if (number(variant, "quantityAvailable") > 0) {
                        return true;
                    }
                }
                return false;
            default:
                return product.get(s.name);
        }
    }

    /** A variant with the id of its product, or null when no product has it. */
    private Map<String, Object> variant(String id) {
        for (Map<String, Object> product : table(state, "products")) {
            for (Map<String, Object> variant : table(product, "variants")) {
                if (id != null && id.equals(variant.get("id"))) {
                    Map<String, Object> out = new LinkedHashMap<>(variant);
                    out.put("__typename", "ProductVariant");
                    out.put("productId", product.get("id"));
                    return out;
                }
            }
        }
        return null;
    }

    private Map<String, Object> money(BigDecimal amount) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        out.put("currencyCode", string(shop(), "currencyCode"));
        return out;
    }

    // ---------------------------------------------------------------- carts

    private Object cartField(Map<String, Object> cart, Query.Selection s) {
        switch (s.name) {
            case "checkoutUrl":
                return "https://" + shopDomain + "/cart/c/" + lastSegment(string(cart, "id"));
            case "totalQuantity": {
                int total = 0;
                for (Map<String, Object> line : table(cart, "lines")) {
                    total += number(line, "quantity");
                }
                return total;
            }
            case "cost":
                return cart;
            case "lines":
                return connection(table(cart, "lines"), s.arguments);
            case "buyerIdentity":
                return cart.get("buyerIdentity");
            default:
                return cart.get(s.name);
        }
    }

    /** The cart's total at the variants' prices; the tax is the part of it the shop's rate makes up. */
    private Object cartCostField(Map<String, Object> cart, Query.Selection s) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> line : table(cart, "lines")) {
            Map<String, Object> variant = variant(string(line, "merchandiseId"));
            if (variant != null) {
                total = total.add(new BigDecimal(string(variant, "price")).multiply(BigDecimal.valueOf(number(line, "quantity"))));
            }
        }
        switch (s.name) {
            case "totalAmount":
                return money(total);
            case "totalTaxAmount": {
                // The tax comes from one shop-wide taxRate here, whatever the buyer's address,
                // while Shopify works tax out by location. For example, a total of 110.00 at rate
                // 0.1 gives 110 × 0.1 / 1.1 = 10.00 with taxes included, and 11.00 without.
                BigDecimal rate = new BigDecimal(String.valueOf(shop().get("taxRate")));
                BigDecimal tax = Boolean.TRUE.equals(shop().get("taxesIncluded"))
                        ? total.multiply(rate).divide(BigDecimal.ONE.add(rate), 2, RoundingMode.HALF_UP)
                        : total.multiply(rate);
                return money(tax);
            }
            // Any other CartCost field, such as subtotalAmount or checkoutChargeAmount, gives null
            // here, though the Storefront API fills them.
            default:
                return null;
        }
    }

    private Map<String, Object> cartPayload(Map<String, Object> cart, List<Map<String, Object>> userErrors) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("cart", userErrors.isEmpty() ? cart : null);
        payload.put("userErrors", userErrors);
        return payload;
    }

    private Map<String, Object> cartCreate(Storefront.CartInput input) {
        List<Map<String, Object>> errors = new ArrayList<>();
        Map<String, Object> cart = new LinkedHashMap<>();
        cart.put("id", "gid://shopify/Cart/" + token());
        cart.put("note", "");
        cart.put("lines", new ArrayList<Map<String, Object>>());
        cart.put("createdAt", now());
        if (input != null && input.lines != null) {
            addLines(cart, input.lines, errors, "input");
        }
        if (input != null && input.buyerIdentity != null) {
            applyBuyerIdentity(cart, input.buyerIdentity, errors, "input");
        }
        if (errors.isEmpty()) {
            table(state, "carts").add(cart);
        }
        return cartPayload(cart, errors);
    }

    private void addLines(Map<String, Object> cart, List<Storefront.CartLineInput> lines, List<Map<String, Object>> errors, String path) {
        List<Map<String, Object>> cartLines = table(cart, "lines");
        for (int i = 0; i < lines.size(); i++) {
            Storefront.CartLineInput input = lines.get(i);
            String merchandiseId = input.merchandiseId.toString();
            int quantity = input.quantity == null ? 1 : input.quantity;
            if (variant(merchandiseId) == null) {
                errors.add(userError("INVALID", "The merchandise with id " + merchandiseId + " does not exist.",
                        path, "lines", String.valueOf(i), "merchandiseId"));
                continue;
            }
            if (quantity < 1) {
                errors.add(userError("INVALID", "The quantity must be greater than 0.", path, "lines", String.valueOf(i), "quantity"));
                continue;
            }
            Map<String, Object> existing = null;
            for (Map<String, Object> line : cartLines) {
                if (merchandiseId.equals(line.get("merchandiseId"))) {
                    existing = line;
                }
            }
            if (existing != null) {
                existing.put("quantity", number(existing, "quantity") + quantity);
            } else {
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("id", "gid://shopify/CartLine/" + token());
                line.put("merchandiseId", merchandiseId);
                line.put("quantity", quantity);
                cartLines.add(line);
            }
        }
    }

    private void applyBuyerIdentity(Map<String, Object> cart, Storefront.CartBuyerIdentityInput input, List<Map<String, Object>> errors, String path) {
        @SuppressWarnings("unchecked")
        Map<String, Object> identity = (Map<String, Object>) cart.get("buyerIdentity");
        if (identity == null) {
            identity = new LinkedHashMap<>();
            cart.put("buyerIdentity", identity);
        }
        if (input.customerAccessToken != null) {
            Map<String, Object> customer = customerForToken(input.customerAccessToken);
            if (customer == null) {
                errors.add(userError("INVALID", "Customer access token is invalid", path, "buyerIdentity", "customerAccessToken"));
                return;
            }
            identity.put("customerId", customer.get("id"));
        }
        if (input.countryCode != null) {
            identity.put("countryCode", input.countryCode.name());
        }
        if (input.email != null) {
            identity.put("email", input.email);
        }
        if (input.phone != null) {
            identity.put("phone", input.phone);
        }
        if (input.deliveryAddressPreferences != null) {
            List<Map<String, Object>> addresses = new ArrayList<>();
            for (Storefront.DeliveryAddressInput preference : input.deliveryAddressPreferences) {
                if (preference.deliveryAddress != null) {
                    Map<String, Object> address = new LinkedHashMap<>();
                    copyAddress(preference.deliveryAddress, address);
                    addresses.add(address);
                }
            }
            identity.put("deliveryAddressPreferences", addresses);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> cartMutation(String name, Map<String, Object> a) {
        Map<String, Object> cart = find("carts", "id", a.get("cartId").toString());
        List<Map<String, Object>> errors = new ArrayList<>();
        if (cart == null) {
            errors.add(userError("INVALID", "The specified cart does not exist.", "cartId"));
            return cartPayload(null, errors);
        }
        switch (name) {
            case "cartLinesAdd":
                addLines(cart, (List<Storefront.CartLineInput>) a.get("lines"), errors, "lines");
                break;
            case "cartLinesUpdate": {
                List<Storefront.CartLineUpdateInput> updates = (List<Storefront.CartLineUpdateInput>) a.get("lines");
                for (int i = 0; i < updates.size(); i++) {
                    Storefront.CartLineUpdateInput update = updates.get(i);
                    Map<String, Object> line = findIn(table(cart, "lines"), "id", update.id.toString());
                    if (line == null) {
                        errors.add(userError("INVALID", "The merchandise line with id " + update.id + " does not exist.", "lines", String.valueOf(i), "id"));
                        continue;
                    }
                    if (update.merchandiseId != null) {
                        if (variant(update.merchandiseId.toString()) == null) {
                            errors.add(userError("INVALID", "The merchandise with id " + update.merchandiseId + " does not exist.", "lines", String.valueOf(i), "merchandiseId"));
                            continue;
                        }
                        line.put("merchandiseId", update.merchandiseId.toString());
                    }
                    if (update.quantity != null) {
                        if (update.quantity <= 0) {
                            table(cart, "lines").remove(line);
                        } else {
                            line.put("quantity", update.quantity);
                        }
                    }
                }
                break;
            }
            case "cartLinesRemove":
                for (ID lineId : (List<ID>) a.get("lineIds")) {
                    Map<String, Object> line = findIn(table(cart, "lines"), "id", lineId.toString());
                    if (line == null) {
                        errors.add(userError("INVALID", "The merchandise line with id " + lineId + " does not exist.", "lineIds"));
                    } else {
                        table(cart, "lines").remove(line);
                    }
                }
                break;
            case "cartNoteUpdate":
                cart.put("note", a.get("note"));
                break;
            case "cartBuyerIdentityUpdate":
                applyBuyerIdentity(cart, (Storefront.CartBuyerIdentityInput) a.get("buyerIdentity"), errors, "buyerIdentity");
                break;
            default:
                break;
        }
        cart.put("updatedAt", now());
        return cartPayload(cart, errors);
    }

    // ---------------------------------------------------------------- customers

    private Object customerField(Map<String, Object> customer, Query.Selection s) {
        switch (s.name) {
            case "defaultAddress": {
                Map<String, Object> address = findIn(table(customer, "addresses"), "id", string(customer, "defaultAddressId"));
                return address;
            }
            case "addresses":
                return connection(table(customer, "addresses"), s.arguments);
            case "numberOfOrders": {
                int count = 0;
                for (Map<String, Object> order : table(state, "orders")) {
                    if (customer.get("id").equals(order.get("customerId"))) {
                        count++;
                    }
                }
                return String.valueOf(count);
            }
            default:
                return customer.get(s.name);
        }
    }

    private Map<String, Object> customerForToken(String accessToken) {
        if (accessToken == null) {
            return null;
        }
        Map<String, Object> token = find("customerAccessTokens", "accessToken", accessToken);
        if (token == null || DateTime.parse(string(token, "expiresAt")).isBeforeNow()) {
            return null;
        }
        return find("customers", "id", string(token, "customerId"));
    }

    private Map<String, Object> customerAccessTokenCreate(Storefront.CustomerAccessTokenCreateInput input) {
        Map<String, Object> payload = new LinkedHashMap<>();
        List<Map<String, Object>> errors = new ArrayList<>();
        Map<String, Object> customer = customerByEmail(input.email);
        if (customer == null || input.password == null || !hash(input.password).equals(customer.get("passwordHash"))) {
            errors.add(userError("UNIDENTIFIED_CUSTOMER", "Unidentified customer", "input"));
            payload.put("customerAccessToken", null);
        } else {
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("accessToken", token());
            token.put("expiresAt", new DateTime(DateTimeZone.UTC).plusDays(TOKEN_DAYS).toString());
            token.put("customerId", customer.get("id"));
            table(state, "customerAccessTokens").add(token);
            payload.put("customerAccessToken", token);
        }
        payload.put("customerUserErrors", errors);
        return payload;
    }

    private Map<String, Object> customerCreate(Storefront.CustomerCreateInput input) {
        Map<String, Object> payload = new LinkedHashMap<>();
        List<Map<String, Object>> errors = new ArrayList<>();
        String email = input.email == null ? "" : input.email.trim();
        if (email.isEmpty()) {
            errors.add(userError("BLANK", "Email can't be blank", "input", "email"));
        } else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.add(userError("INVALID", "Email is invalid", "input", "email"));
        } else if (customerByEmail(email) != null) {
            errors.add(userError("TAKEN", "Email has already been taken", "input", "email"));
        }
        if (input.password == null || input.password.length() < 5) {
            errors.add(userError("TOO_SHORT", "Password is too short (minimum is 5 characters)", "input", "password"));
        }
        Map<String, Object> customer = null;
        if (errors.isEmpty()) {
            customer = new LinkedHashMap<>();
            customer.put("id", "gid://shopify/Customer/" + nextNumber());
            customer.put("firstName", input.firstName);
            customer.put("lastName", input.lastName);
            customer.put("email", email);
            customer.put("phone", null);
            customer.put("passwordHash", hash(input.password));
            customer.put("createdAt", now());
            customer.put("addresses", new ArrayList<Map<String, Object>>());
            customer.put("defaultAddressId", null);
            table(state, "customers").add(customer);
        }
        payload.put("customer", customer);
        payload.put("customerUserErrors", errors);
        return payload;
    }

    private Map<String, Object> customerRecover(String email) {
        Map<String, Object> payload = new LinkedHashMap<>();
        List<Map<String, Object>> errors = new ArrayList<>();
        // No mail can be sent from here; a known address is all the shop checks.
        if (customerByEmail(email) == null) {
            errors.add(userError("UNIDENTIFIED_CUSTOMER", "Could not find customer", "email"));
        }
        payload.put("customerUserErrors", errors);
        return payload;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> addressMutation(String name, Map<String, Object> a) {
        Map<String, Object> payload = new LinkedHashMap<>();
        List<Map<String, Object>> errors = new ArrayList<>();
        payload.put("customerUserErrors", errors);
        Map<String, Object> customer = customerForToken((String) a.get("customerAccessToken"));
        if (customer == null) {
            errors.add(userError("TOKEN_INVALID", "Customer access token is invalid", "customerAccessToken"));
            payload.put("customerAddress", null);
            payload.put("deletedCustomerAddressId", null);
            return payload;
        }
        List<Map<String, Object>> addresses = table(customer, "addresses");
        switch (name) {
            case "customerAddressCreate": {
                Map<String, Object> address = new LinkedHashMap<>();
                address.put("id", "gid://shopify/MailingAddress/" + nextNumber());
                copyAddress((Storefront.MailingAddressInput) a.get("address"), address);
                addresses.add(address);
                if (customer.get("defaultAddressId") == null) {
                    customer.put("defaultAddressId", address.get("id"));
                }
                payload.put("customerAddress", address);
                break;
            }
            case "customerAddressUpdate": {
                Map<String, Object> address = findIn(addresses, "id", a.get("id").toString());
                if (address == null) {
                    errors.add(userError("NOT_FOUND", "Address does not exist", "id"));
                } else {
                    copyAddress((Storefront.MailingAddressInput) a.get("address"), address);
                }
                payload.put("customerAddress", address);
                break;
            }
            default: {
                String id = a.get("id").toString();
                Map<String, Object> address = findIn(addresses, "id", id);
                if (address == null) {
                    errors.add(userError("NOT_FOUND", "Address does not exist", "id"));
                    payload.put("deletedCustomerAddressId", null);
                } else {
                    addresses.remove(address);
                    if (id.equals(customer.get("defaultAddressId"))) {
                        customer.put("defaultAddressId", addresses.isEmpty() ? null : addresses.get(0).get("id"));
                    }
                    payload.put("deletedCustomerAddressId", id);
                }
                break;
            }
        }
        return payload;
    }

    /** Copies the fields the input sets onto a stored address. */
    private static void copyAddress(Storefront.MailingAddressInput input, Map<String, Object> address) {
        putIfSet(address, "address1", input.address1);
        putIfSet(address, "address2", input.address2);
        putIfSet(address, "city", input.city);
        putIfSet(address, "company", input.company);
        putIfSet(address, "country", input.country);
        putIfSet(address, "firstName", input.firstName);
        putIfSet(address, "lastName", input.lastName);
        putIfSet(address, "phone", input.phone);
        putIfSet(address, "province", input.province);
        putIfSet(address, "zip", input.zip);
    }

    private static void putIfSet(Map<String, Object> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    private Object addressField(Map<String, Object> address, Query.Selection s) {
        switch (s.name) {
            case "name":
                return (nonNull(string(address, "firstName")) + " " + nonNull(string(address, "lastName"))).trim();
            case "countryCodeV2":
                return countryCode(string(address, "country"));
            case "provinceCode":
                return provinceCode(address);
            // One fixed layout serves every country here: company first, then the street lines,
            // city with province and zip, then country, and no name. The Storefront field lays
            // each country's address out its own way and takes withName and withCompany arguments,
            // which are ignored here.
            case "formatted": {
                List<String> lines = new ArrayList<>();
                addLine(lines, string(address, "company"));
                addLine(lines, string(address, "address1"));
                addLine(lines, string(address, "address2"));
                String province = provinceCode(address);
                addLine(lines, join(" ", string(address, "city"), province != null ? province : string(address, "province"), string(address, "zip")));
                addLine(lines, string(address, "country"));
                return lines;
            }
            case "formattedArea": {
                String province = provinceCode(address);
                String area = join(" ", string(address, "city"), province != null ? province : string(address, "province"));
                return join(", ", area, string(address, "country"));
            }
            default:
                return address.get(s.name);
        }
    }

    /** The ISO code of a country given by its English name or its code. */
    private static String countryCode(String country) {
        if (country == null || country.trim().isEmpty()) {
            return null;
        }
        for (String code : Locale.getISOCountries()) {
            if (code.equalsIgnoreCase(country.trim())
                    || new Locale("", code).getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(country.trim())) {
                return code;
            }
        }
        return null;
    }

    /**
     * A province code is given only for Australian addresses here, while the Storefront API also
     * gives one for other countries with provinces, such as the United States and Canada.
     */
    private static String provinceCode(Map<String, Object> address) {
        String province = string(address, "province");
        if (province == null || !"AU".equals(countryCode(string(address, "country")))) {
            return null;
        }
        String code = AU_PROVINCES.get(province.trim().toLowerCase(Locale.ROOT));
        if (code == null && AU_PROVINCES.containsValue(province.trim().toUpperCase(Locale.ROOT))) {
            code = province.trim().toUpperCase(Locale.ROOT);
        }
        return code;
    }

    // ---------------------------------------------------------------- mutations

    private Object mutationField(Query.Selection s) {
        Map<String, Object> a = s.arguments;
        switch (s.name) {
            case "customerAccessTokenCreate":
                return customerAccessTokenCreate((Storefront.CustomerAccessTokenCreateInput) a.get("input"));
            case "customerCreate":
                return customerCreate((Storefront.CustomerCreateInput) a.get("input"));
            case "customerRecover":
                return customerRecover((String) a.get("email"));
            case "customerAddressCreate":
            case "customerAddressUpdate":
            case "customerAddressDelete":
                return addressMutation(s.name, a);
            case "cartCreate":
                return cartCreate((Storefront.CartInput) a.get("input"));
            case "cartLinesAdd":
            case "cartLinesUpdate":
            case "cartLinesRemove":
            case "cartNoteUpdate":
            case "cartBuyerIdentityUpdate":
                return cartMutation(s.name, a);
            default:
                // This is raised midway through select, so mutation fields selected before this
                // one have already changed the in-memory state, though execute then skips save.
                // The Storefront API rejects such a query whole before running any of it.
                throw new QueryException("Field '" + s.name + "' doesn't exist on type 'Mutation'");
        }
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, Object> shop() {
        @SuppressWarnings("unchecked")
        Map<String, Object> shop = (Map<String, Object>) state.get("shop");
        return shop;
    }

    /** A connection holding the first "first" nodes of a list. */
    private static Map<String, Object> connection(List<Map<String, Object>> nodes, Map<String, Object> arguments) {
        // Only nodes come back here, cut to the first "first" of them. A Storefront connection
        // also has edges and pageInfo and honours after, before, last, reverse and sortKey, which
        // are ignored here, so selecting pageInfo gives null.
        Object first = arguments.get("first");
        List<Map<String, Object>> page = nodes;
        if (first != null && ((Number) first).intValue() < nodes.size()) {
            page = nodes.subList(0, Math.max(0, ((Number) first).intValue()));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("nodes", new ArrayList<>(page));
        return out;
    }

    private static Map<String, Object> userError(String code, String message, String... field) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", code);
        error.put("field", Arrays.asList(field));
        error.put("message", message);
        return error;
    }

    private Map<String, Object> find(String table, String key, String value) {
        return findIn(table(state, table), key, value);
    }

    private static Map<String, Object> findIn(List<Map<String, Object>> rows, String key, String value) {
        if (value == null) {
            return null;
        }
        for (Map<String, Object> row : rows) {
            if (value.equals(row.get(key))) {
                return row;
            }
        }
        return null;
    }

    private Map<String, Object> customerByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (Map<String, Object> customer : table(state, "customers")) {
            if (email.trim().equalsIgnoreCase(string(customer, "email"))) {
                return customer;
            }
        }
        return null;
    }

    /** The list under key, made (and kept) when the map has none. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> table(Map<String, Object> map, String key) {
        Object value = map.get(key);
        if (value == null) {
            value = new ArrayList<Map<String, Object>>();
            map.put(key, value);
        }
        return (List<Map<String, Object>>) value;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? Collections.emptyList() : (List<Object>) value;
    }

    private static String string(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? null : value.toString();
    }

    private static int number(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? 0 : ((Number) value).intValue();
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    private static void addLine(List<String> lines, String line) {
        if (line != null && !line.trim().isEmpty()) {
            lines.add(line.trim());
        }
    }

    private static String join(String separator, String... parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.trim().isEmpty()) {
                if (out.length() > 0) {
                    out.append(separator);
                }
                out.append(part.trim());
            }
        }
        return out.toString();
    }

    private static String lastSegment(String id) {
        return id.substring(id.lastIndexOf('/') + 1);
    }

    private long nextNumber() {
        long next = state.get("nextNumber") == null ? 1 : ((Number) state.get("nextNumber")).longValue();
        state.put("nextNumber", next + 1);
        return next;
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format(Locale.ROOT, "%02x", b));
        }
        return out.toString();
    }

    private static String now() {
        return new DateTime(DateTimeZone.UTC).toString();
    }

    private static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : digest) {
                out.append(String.format(Locale.ROOT, "%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
