/*
 * Value object for a listing menu entry made of five int fields, compared, hashed and printed
 * field by field. The convenience constructors set two or three fields and leave the rest,
 * including unreadMessage, at zero.
 */
package app.listing;

import app.common.StringUtils;

public final class ListingMenuItem {
    public int res;
    public int res1;
    public int res2;
    public int resNameId;
    public int unreadMessage;

    public ListingMenuItem() {
        res = 0;
        res1 = 0;
        res2 = 0;
        resNameId = 0;
        unreadMessage = 0;
    }

    public ListingMenuItem(int res, int resNameId) {
        this();
        this.res = res;
        this.resNameId = resNameId;
    }

    /**
     * Only this constructor sets res1; no constructor sets res2, so it always starts at zero.
     */
    public ListingMenuItem(int res, int res1, int resNameId) {
        this();
        this.res = res;
        this.res1 = res1;
        this.resNameId = resNameId;
    }

    /**
     * Two items are equal only when all five fields match, so items that differ only in
     * unreadMessage are unequal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListingMenuItem)) {
            return false;
        }
        ListingMenuItem listingMenuItem = (ListingMenuItem) other;
        if (res != listingMenuItem.res) {
            return false;
        }
        if (res1 != listingMenuItem.res1) {
            return false;
        }
        if (res2 != listingMenuItem.res2) {
            return false;
        }
        if (resNameId != listingMenuItem.resNameId) {
            return false;
        }
        return unreadMessage == listingMenuItem.unreadMessage;
    }

    /**
     * Folds res, res1, res2 and resNameId through StringUtils.mixHash with factor 31, then adds
     * unreadMessage. The fields are public and mutable, so changing one after storing the item in
     * a hash set hides it from lookups.
     */
    public final int hashCode() {
        return Integer.hashCode(unreadMessage) + StringUtils.mixHash(resNameId, StringUtils.mixHash(res2, StringUtils.mixHash(res1, Integer.hashCode(res) * 31, 31), 31), 31);
    }

    public final String toString() {
        int resValue = res;
        int res1Value = res1;
        int res2Value = res2;
        int resNameIdValue = resNameId;
        int unreadMessageValue = unreadMessage;
        StringBuilder sb = new StringBuilder("ListingMenuItem(res=");
        sb.append(resValue);
        sb.append(", res1=");
        sb.append(res1Value);
        sb.append(", res2=");
        sb.append(res2Value);
        sb.append(", resNameId=");
        sb.append(resNameIdValue);
        sb.append(", unreadMessage=");
        sb.append(unreadMessageValue);
        sb.append(")");
        return sb.toString();
    }
}
