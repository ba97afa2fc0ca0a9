/*
 * Stand-in for com.shopify.graphql.support.Arguments (Shopify's GraphQL support library, not served
 * by the registry): the base of a field's optional arguments, filled in by an arguments definer.
 */
package com.shopify.graphql.support;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Arguments {
    protected final Map<String, Object> values = new LinkedHashMap<>();

    public final Map<String, Object> values() {
        return values;
    }
}
