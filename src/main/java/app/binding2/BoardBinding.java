package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import com.woxthebox.draglistview.BoardView;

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
}
