/*
 * Stand-in for com.shopify.buy3.GraphResponse (Shopify Mobile Buy SDK, not served by the registry):
 * the answer to one query or mutation, its data and the GraphQL errors the shop reported.
 */
package com.shopify.buy3;

import java.util.Collections;
import java.util.List;

public final class GraphResponse<T> {

    /** One GraphQL error of a response. */
    public static final class Error {
        private final String message;

        public Error(String message) {
            this.message = message;
        }

        public String message() {
            return message;
        }

        @Override
        public String toString() {
            return message;
        }
    }

    private final T data;
    private final List<Error> errors;

    public GraphResponse(T data, List<Error> errors) {
        this.data = data;
        this.errors = errors == null ? Collections.<Error>emptyList() : Collections.unmodifiableList(errors);
    }

    public T getData() {
        return data;
    }

    public T data() {
        return data;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public List<Error> errors() {
        return errors;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }
}
