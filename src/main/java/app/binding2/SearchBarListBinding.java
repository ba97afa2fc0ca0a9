/*
 * Holds a search screen's views under a ConstraintLayout root: a search button, a text input, a
 * result RecyclerView and a SwipeRefreshLayout. The constructor stores each as given. getView
 * returns root. Three getters return the button, input and list under send, message and list
 * names, while refreshLayout has no getter and is read as a field.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;

public final class SearchBarListBinding implements ViewProvider {
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public final ImageButton searchButton;

    public final CustomEditText searchInput;

    public final RecyclerView resultList;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * No lookup happens here. Callers pass views they have already found in their own tree.
     */
    public SearchBarListBinding(final ConstraintLayout root, final ImageButton searchButton, final CustomEditText searchInput, final RecyclerView resultList, final SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** searchButton, under the name its host gives it. */
    @NonNull
    public ImageButton getSendButton() {
        return searchButton;
    }

    /** searchInput, under the name its host gives it. */
    @NonNull
    public CustomEditText getMessageText() {
        return searchInput;
    }

    /** resultList, under the name its host gives it. */
    @NonNull
    public RecyclerView getRecyclerView() {
        return resultList;
    }
}
