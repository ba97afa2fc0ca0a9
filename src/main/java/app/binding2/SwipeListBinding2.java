package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.swipelistview.SwipeListView;

public final class SwipeListBinding2 implements ViewProvider {

    public final LinearLayout rootLayout;

    public final SwipeListView swipeListView;

    /**
     * Only two views; getView returns rootLayout, so swipeListView is reached through its field.
     */
    public SwipeListBinding2(LinearLayout rootLayout, SwipeListView swipeListView) {
        this.rootLayout = rootLayout;
        this.swipeListView = swipeListView;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
