/*
 * Keeps a list screen's views in final fields set once: an outer root, a clickable action text, an
 * inner list layout, a RecyclerView and a title text. The getters return those same fields under
 * other names, so getBtnSignIn() and actionText are one view and a change made through either
 * shows in both. getView returns the outer root.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

public final class ClickListBinding implements ViewProvider {
        public final LinearLayout root;
        public final CustomClickTextView actionText;
        public final LinearLayout listLayout;
        public final RecyclerView recyclerView;
        public final CustomTextView titleText;

        /**
         * Stores the arguments as given and checks none of them for null, so a null passed here
         * only surfaces when a caller later uses that field.
         */
        public ClickListBinding(LinearLayout root, CustomClickTextView actionText, LinearLayout listLayout,
                RecyclerView recyclerView, CustomTextView titleText)
        {
                this.root = root;
                this.actionText = actionText;
                this.listLayout = listLayout;
                this.recyclerView = recyclerView;
                this.titleText = titleText;
        }

        @Override
        public View getView() {
                return root;
        }

    /** listLayout, under the name the callers use. */
    @NonNull
    public LinearLayout getLayoutList() {
        return listLayout;
    }

    /** recyclerView, under the name the callers use. */
    @NonNull
    public RecyclerView getRvItem() {
        return recyclerView;
    }

    /** titleText, under the name the callers use. */
    @NonNull
    public CustomTextView getTvSelect() {
        return titleText;
    }

    /** actionText, under the name its host gives it. */
    @NonNull
    public CustomClickTextView getBtnSignIn() {
        return actionText;
    }
}
