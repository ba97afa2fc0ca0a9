/*
 * Receives list results for LibraryActivity and writes them into the activity's state; kind 0
 * stores filter options, and any other kind updates the displayed items. For items, the activity's
 * isAppending flag decides whether a result extends the current list or replaces it, and the flag
 * is cleared once read. Afterwards either the result list or the count text is shown, depending on
 * whether any items remain.
 */
package app.library;

import android.view.View;

import au.com.dortelio.ui.library.listing.LibraryActivity;

import app.binding2.SearchListBinding2;
import app.feedback.MultiTypeAdapter;
import app.ui.BaseViewModelObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LibraryListObserver extends BaseViewModelObserver {
   public final int kind;
   public final LibraryActivity activity;

   @Override
   public final void onSuccess(Object response) {
      switch (this.kind) {
         case 0:
            List options = (List) response;
            super.onSuccess(options);
            activity.filterOptions = options;
            break;
         default:
            List list = (List) response;
            super.onSuccess(list);
            LibraryActivity lib = activity;
            // Appending adds only a non-empty result, and only when a list already exists; with
            // items null, an appended result is dropped.
            if (lib.isAppending) {
               lib.isAppending = false;
               Collection collection = (Collection) list;
               if (collection != null && !collection.isEmpty()) {
                  List listItem = lib.items;
                  if (listItem != null) {
                     listItem.addAll(collection);
                  }
               }
            } else {
               // Replacing needs an ArrayList or null; any other List type fails this cast.
               lib.items = (ArrayList) list;
            }

            Collection listItems = lib.items;
            if (listItems != null && !listItems.isEmpty()) {
               lib.getBinding().resultList.setVisibility(View.VISIBLE);
               lib.getBinding().countText.setVisibility(View.GONE);
               ArrayList itemList = lib.items;
               MultiTypeAdapter adapter = lib.adapter;
               adapter.setItems(itemList);
               adapter.notifyDataSetChanged();
            } else {
               lib.getBinding().resultList.setVisibility(View.GONE);
               lib.getBinding().countText.setVisibility(View.VISIBLE);
            }
      }

   }

   public LibraryListObserver(LibraryActivity activity, int kind) {
      super(activity);
      this.kind = kind;
      this.activity = activity;
   }
}
