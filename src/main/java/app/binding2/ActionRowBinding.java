/*
 * Holds one row's views in final public fields that the constructor sets once: a RelativeLayout
 * root, a nested ContentBinding, a clickable text and an edit field. getView returns that root, so
 * a host places the whole row while reaching the inner views through the fields.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import app.content.ContentBinding;
import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.DrawableEditText;

public final class ActionRowBinding implements ViewProvider {
    public final RelativeLayout root;
    public final ContentBinding contentBinding;
    public final CustomClickTextView actionText;
    public final DrawableEditText editText;

    public ActionRowBinding(RelativeLayout root,
            ContentBinding contentBinding,
            CustomClickTextView actionText,
            DrawableEditText editText) {
        this.root = root;
        this.contentBinding = contentBinding;
        this.actionText = actionText;
        this.editText = editText;
    }

    @Override
    public View getView() {
        return root;
    }
}
