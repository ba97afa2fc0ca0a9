/*
 * Holds a RelativeLayout root and the RecyclerView it contains, both supplied by the caller;
 * getView returns the root for display.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

public final class ListBinding4 implements ViewProvider {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout root;

  /**
   * Nothing here looks up or checks the views.
   */
  public ListBinding4(@NonNull RelativeLayout root, @NonNull RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public View getView() {
    return root;
  }

}
