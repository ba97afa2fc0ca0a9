/*
 * Holds the views of one time sheet row, taken from a LayoutBinding: the name, the times in and
 * out, the break, note, approve and edit texts, an avatar and a menu button. The constructor casts
 * each binding field to its view type and sets a click listener on the menu button.
 */
package app.obtarex;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.board.ItemClickDispatcher;

import roster.RosterTimeSheetAdapter;

import app.telemetry.encoders.LayoutBinding;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

public final class TimeSheetViewHolder extends ViewHolder {
    public final CircularImageView avatar;
    public final CustomClickTextView breakText;
    public final CustomClickTextView approveText;
    public final CustomClickTextView timeOutText;
    public final CustomClickTextView timeInText;
    public final CustomClickTextView editText;
    public final CustomTextView nameText;
    public final CustomClickTextView noteText;
    public final ImageView menuButton;

    public TimeSheetViewHolder(
            RosterTimeSheetAdapter rosterTimeSheetAdapter, LayoutBinding layoutBinding) {
        // A binding whose views are of other types than these casts fails with ClassCastException
        // when the holder is constructed.
        super((ConstraintLayout) layoutBinding.rootView);
        this.nameText = (CustomTextView) layoutBinding.nameView;
        this.timeInText = (CustomClickTextView) layoutBinding.timeInView;
        // The time-out view is read from the binding's autoMetadata field.
        this.timeOutText = (CustomClickTextView) layoutBinding.autoMetadata;
        this.breakText = (CustomClickTextView) layoutBinding.breakView;
        this.noteText = (CustomClickTextView) layoutBinding.noteView;
        this.approveText = (CustomClickTextView) layoutBinding.approveView;
        this.editText = (CustomClickTextView) layoutBinding.editView;
        this.avatar = (CircularImageView) layoutBinding.avatarView;
        // The menu button's listener is an ItemClickDispatcher built from the constant 17, the
        // adapter and this holder, so the dispatcher has both the adapter and this row's holder to
        // work with.
        this.menuButton = (ImageView) layoutBinding.menuView;
        ((ImageView) layoutBinding.menuView).setOnClickListener(
                new ItemClickDispatcher(
                        17, rosterTimeSheetAdapter,
                        this));
    }
}
