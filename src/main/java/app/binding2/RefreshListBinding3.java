/*
 * Pairs a LinearLayout root with the SwipeRefreshLayout and RecyclerView inside it, all supplied
 * by the caller; getView returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

public final class RefreshListBinding3 implements ViewProvider {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView parameter comes before the SwipeRefreshLayout, the reverse of the field
   * order, so check the order when calling.
   */
  public RefreshListBinding3(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public View getView() {
    return root;
  }

}
