package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for dialog_centre_check_out_note, the alert after a check-in or check-out (the centre
 * check-in screen and public mode show it; callers also name it views.MediaUploader and
 * CommentHolder): a close button, the status icon and message, a notes field and its send button.
 */
public final class MediaUploader implements ViewProvider {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final CircleImageView closeButton;
    @NonNull
    public final CustomClickTextView submitButton;
    @NonNull
    public final CustomEditText commentEdit;
    @NonNull
    public final AppCompatImageView statusImage;
    @NonNull
    public final CustomTextView messageText;

    // The same views under the other callers' names.
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final CustomClickTextView confirmButton;
    @NonNull
    public final CustomEditText edtComment;
    @NonNull
    public final AppCompatImageView iconView;

    public MediaUploader(@NonNull RelativeLayout root, @NonNull CircleImageView closeButton,
                         @NonNull CustomClickTextView submitButton, @NonNull CustomEditText commentEdit,
                         @NonNull AppCompatImageView statusImage, @NonNull CustomTextView messageText) {
        this.root = root;
        this.closeButton = closeButton;
        this.submitButton = submitButton;
        this.commentEdit = commentEdit;
        this.statusImage = statusImage;
        this.messageText = messageText;
        this.avatarImage = closeButton;
        this.confirmButton = submitButton;
        this.edtComment = commentEdit;
        this.iconView = statusImage;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates dialog_centre_check_out_note without a parent (a dialog takes it as its view). */
    @NonNull
    public static MediaUploader inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(LayoutRes.dialog_centre_check_out_note, null, false);
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.btn_cancel;
            CircleImageView btnCancel = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) break miss;
            id = ViewIds.btn_submit;
            CustomClickTextView btnSubmit = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) break miss;
            id = ViewIds.edt_comment;
            CustomEditText edtComment = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtComment == null) break miss;
            id = ViewIds.iv_icon;
            AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) break miss;
            id = ViewIds.tv_msg;
            CustomTextView tvMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) break miss;
            return new MediaUploader((RelativeLayout) rootView, btnCancel, btnSubmit, edtComment, ivIcon, tvMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
