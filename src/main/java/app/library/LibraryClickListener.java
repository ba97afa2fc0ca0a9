/*
 * Click handler for LibraryActivity controls, with kind choosing the action: kinds 0 and 1 both
 * open the filter popup, and any other kind opens the sort menu. That menu is built fresh on each
 * click, given a LibraryRefreshMenuListener for its choices, inflated from library_sorted_by and
 * shown.
 */
package app.library;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import au.com.dortelio.ui.library.listing.LibraryActivity;

import com.google.android.gms.internal.ads.na_2;

import app.ads2.ViewModelLazy;

import app.di.AnimationRes;
import app.di.ArrayRes;

public final class LibraryClickListener implements View.OnClickListener {
   public final int kind;
   public final LibraryActivity activity;

   @Override
   public final void onClick(View v) {
      LibraryActivity libActivity = this.activity;
      switch (this.kind) {
         case 0:
            int defaultPage = LibraryActivity.DEFAULT_PAGE;
            libActivity.showFilterPopup();
            break;
         case 1:
            defaultPage = LibraryActivity.DEFAULT_PAGE;
            libActivity.showFilterPopup();
            break;
         default:
            defaultPage = LibraryActivity.DEFAULT_PAGE;
            na_2 b = libActivity.getToolbarBinding();
            int popupBackground = AnimationRes.Custom_Popup_Background;
            // The popup is anchored to the toolbar binding's M view, cast to an image button, and
            // given Custom_Popup_Background as its last argument.
            AppCompatImageButton b2 = (AppCompatImageButton) b.M;
            ViewModelLazy p = new ViewModelLazy(libActivity, b2, 0, popupBackground);
            p.listener = new LibraryRefreshMenuListener(libActivity, 1);
            p.inflate(ArrayRes.library_sorted_by);
            p.show();
      }

   }

   public LibraryClickListener(LibraryActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }
}
