package app.session;

import v4.StorageKey;

/**
 * Keys the session lambdas write under; each name must stay distinct, or two values would share
 * one slot.
 */
public abstract class PreferenceKeys {

    public static final StorageKey ACCESS_TOKEN_KEY = new StorageKey("ACCESS_TOKEN");
    public static final StorageKey CUSTOMER_KEY = new StorageKey("CUSTOMER_OBJ");
    public static final StorageKey CART_ID_KEY = new StorageKey("CART_ID");
    public static final StorageKey CART_COUNT_KEY = new StorageKey("CART_COUNT");

    public static final StorageKey FAVORITE_IDS_KEY = new StorageKey("FAVORITE_IDS");
}
