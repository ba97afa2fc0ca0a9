/*
 * Stand-in for com.shopify.graphql.support.ID (Shopify's GraphQL support library, not served by
 * the registry): the opaque global id of a Storefront object, e.g. "gid://shopify/Product/1".
 */
package com.shopify.graphql.support;

public class ID {
    private final String id;

    public ID(String id) {
        if (id == null) {
            throw new IllegalArgumentException("null id");
        }
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ID && ((ID) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
