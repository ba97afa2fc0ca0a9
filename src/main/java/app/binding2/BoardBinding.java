package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import com.woxthebox.draglistview.BoardView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

/**
 * Wraps a BoardView under a ConstraintLayout root. getView returns the root, not the board view.
 */
public final class BoardBinding implements ViewProvider {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BoardView boardView;

    public BoardBinding(@NonNull ConstraintLayout rootLayout, @NonNull BoardView boardView) {
        this.rootLayout = rootLayout;
        this.boardView = boardView;
    }

    @Override
    @NonNull
    public View getView() {
        return rootLayout;
    }

    /** Inflates activity_board_details without a parent. */
    @NonNull
    public static BoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_board_details; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static BoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_board_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_board_details; its root must be a ConstraintLayout. */
    @NonNull
    public static BoardBinding bind(@NonNull View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.board_details_board_view;
            BoardView boardView = (BoardView) ViewBindings.findChildViewById(rootView, id);
            if (boardView == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            return new BoardBinding(root, boardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
