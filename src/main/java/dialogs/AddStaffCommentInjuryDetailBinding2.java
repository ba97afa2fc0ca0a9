/*
 * Holds the injury follow-up dialog's root RelativeLayout, close image, submit button and notes
 * field as final references. It has no inflate or bind step, so its creator must pass views it has
 * already found. getView hands back the root as the dialog's content.
 */
package dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for dialog_add_staff_comment_injury_detail (InjuryDetailFragment builds it): the follow-up
 * notes of an injury report, with send and close buttons.
 */
public final class AddStaffCommentInjuryDetailBinding2 implements ViewProvider {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CircleImageView btnCancel;

    @NonNull
    public final CustomClickTextView btnSubmit;

    @NonNull
    public final CustomEditText edtNotes;

    public AddStaffCommentInjuryDetailBinding2(@NonNull RelativeLayout root, @NonNull CircleImageView btnCancel, @NonNull CustomClickTextView btnSubmit, @NonNull CustomEditText edtNotes) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.edtNotes = edtNotes;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }
}
