/*
 * Builds a lookup from Storefront.ProductSortKeys ordinals to small ints. UPDATED_AT maps to 1,
 * PRICE to 2 and TITLE to 3, and every other key maps to 0.
 */
package app.shop;

import com.shopify.buy3.Storefront;

public abstract class ShopSortKeyMapping
{
    public static final int[] productSortKeysIndex;

    static {
        // The array has one slot per enum constant, so any ordinal can be used as an index. Slots
        // that are never assigned keep Java's default 0.
        int[] mapping = new int[Storefront.ProductSortKeys.values().length];
        try {
            // Each assignment is wrapped separately, so a constant missing from the enum at
            // runtime (NoSuchFieldError) leaves only its own slot at 0.
            mapping[Storefront.ProductSortKeys.UPDATED_AT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Storefront.ProductSortKeys.PRICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Storefront.ProductSortKeys.TITLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        productSortKeysIndex = mapping;
    }
}
