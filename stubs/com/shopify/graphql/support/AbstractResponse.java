/*
 * Stand-in for com.shopify.graphql.support.AbstractResponse (Shopify's GraphQL support library, not
 * served by the registry): the base of the Storefront response types. It holds one object of the
 * answer (field name to JSON value) and converts values as the typed getters read them.
 */
package com.shopify.graphql.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public abstract class AbstractResponse<T extends AbstractResponse<T>> {

    /** Makes a response object from one JSON object of the answer. */
    public interface Factory<R> {
        R make(Map<String, Object> fields);
    }

    protected final Map<String, Object> responseData;

    @SuppressWarnings("unchecked")
    protected AbstractResponse(Map<String, Object> fields) {
        this.responseData = fields == null ? Collections.<String, Object>emptyMap() : fields;
    }

    public final String getGraphQlTypeName() {
        return (String) responseData.get("__typename");
    }

    protected final String string(String key) {
        Object value = responseData.get(key);
        return value == null ? null : value.toString();
    }

    protected final Integer integer(String key) {
        Object value = responseData.get(key);
        return value == null ? null : ((Number) value).intValue();
    }

    protected final Double decimal(String key) {
        Object value = responseData.get(key);
        return value == null ? null : ((Number) value).doubleValue();
    }

    protected final Boolean bool(String key) {
        return (Boolean) responseData.get(key);
    }

    protected final ID id(String key) {
        Object value = responseData.get(key);
        return value == null ? null : new ID(value.toString());
    }

    protected final DateTime dateTime(String key) {
        Object value = responseData.get(key);
        return value == null ? null : DateTime.parse(value.toString());
    }

    @SuppressWarnings("unchecked")
    protected final <R> R object(String key, Factory<R> factory) {
        Object value = responseData.get(key);
        return value == null ? null : factory.make((Map<String, Object>) value);
    }

    @SuppressWarnings("unchecked")
    protected final <R> List<R> list(String key, Factory<R> factory) {
        Object value = responseData.get(key);
        if (value == null) {
            return null;
        }
        List<R> out = new ArrayList<>();
        for (Object item : (List<Object>) value) {
            out.add(item == null ? null : factory.make((Map<String, Object>) item));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    protected final List<String> strings(String key) {
        Object value = responseData.get(key);
        if (value == null) {
            return null;
        }
        List<String> out = new ArrayList<>();
        for (Object item : (List<Object>) value) {
            out.add(item == null ? null : item.toString());
        }
        return out;
    }
}
