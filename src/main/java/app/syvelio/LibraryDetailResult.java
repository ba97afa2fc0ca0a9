/*
 * Holds an item list and a comment-added flag, with value equality: two results are equal when
 * their lists are equal element by element and their flags match.
 */
package app.syvelio;

import java.util.ArrayList;

public final class LibraryDetailResult {

    public final ArrayList items;
    public final boolean isCommentAdded;

    public LibraryDetailResult(ArrayList arrayList, boolean commentAdded) {
        this.items = arrayList;
        this.isCommentAdded = commentAdded;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryDetailResult)) {
            return false;
        }
        LibraryDetailResult libraryDetailResult = (LibraryDetailResult) obj;
        // A null items list throws NullPointerException here and in hashCode.
        return this.items.equals(libraryDetailResult.items) && this.isCommentAdded == libraryDetailResult.isCommentAdded;
    }

    public final int hashCode() {
        // Multiplies the list's hash by 31 and adds the flag's hash, so results that are equal
        // also hash alike.
        int result = this.items.hashCode() * 31;
        return Boolean.hashCode(this.isCommentAdded) + result;
    }

    public final String toString() {
        return "LibraryDetailResult(items=" + this.items + ", isCommentAdded=" + this.isCommentAdded + ")";
    }
}
