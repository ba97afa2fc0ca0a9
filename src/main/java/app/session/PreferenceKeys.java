/*
 * Holds the DataStore preference keys for session state: access token, customer, cart id, cart
 * count and a set of favorite ids.
 */
package app.session;

import androidx.datastore.preferences.core.Preferences.Key;

public abstract class PreferenceKeys {

    public static final Key<String> ACCESS_TOKEN_KEY = new Key<>("ACCESS_TOKEN");
    /**
     * The value is a string, so the customer object is kept as serialized text.
     */
    public static final Key<String> CUSTOMER_KEY = new Key<>("CUSTOMER_OBJ");
    public static final Key<String> CART_ID_KEY = new Key<>("CART_ID");
    public static final Key<Integer> CART_COUNT_KEY = new Key<>("CART_COUNT");

    public static final Key<java.util.Set<String>> FAVORITE_IDS_KEY = new Key<>("FAVORITE_IDS");
}
