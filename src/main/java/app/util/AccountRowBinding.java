/*
 * Holds the six views of one account row, each handed in by whoever inflated the layout and found
 * them; nothing here looks views up.
 */
package app.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import com.codegames.swipereveallayout.SwipeRevealLayout;

/**
 * One signed-in account row of the settings screen (layout_setting_account; LoadAccountsCoroutine builds it): swipe to reveal Delete.
 */
public final class AccountRowBinding implements ViewProvider {
    @NonNull
    public final SwipeRevealLayout root;

    /**
     * The Delete control that the swipe reveals.
     */
    @NonNull
    public final CustomClickTextView btnDelete;

    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final CustomClickTextView tvEmail;

    @NonNull
    public final CustomClickTextView tvName;

    @NonNull
    public final View vBottom;

    public AccountRowBinding(@NonNull SwipeRevealLayout root, @NonNull CustomClickTextView btnDelete, @NonNull ConstraintLayout llContent, @NonNull CustomClickTextView tvEmail, @NonNull CustomClickTextView tvName, @NonNull View vBottom) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.llContent = llContent;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.vBottom = vBottom;
    }

    /**
     * Returns the swipe layout, so the caller adds the whole row, Delete button included.
     */
    @Override
    @NonNull
    public View getView() {
        return root;
    }
}
