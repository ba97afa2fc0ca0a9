package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding for dialog_add_board_list: the name of a new board list.
 */
public final class DialogAddBoardListBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomClickTextView dialogBoardListBtnOk;

    @NonNull
    public final CustomEditText dialogBoardListEdt;

    @NonNull
    public final CustomTextView dialogBoardListLbTitle;

    public DialogAddBoardListBinding(@NonNull LinearLayout root, @NonNull CustomClickTextView dialogBoardListBtnOk, @NonNull CustomEditText dialogBoardListEdt, @NonNull CustomTextView dialogBoardListLbTitle) {
        this.root = root;
        this.dialogBoardListBtnOk = dialogBoardListBtnOk;
        this.dialogBoardListEdt = dialogBoardListEdt;
        this.dialogBoardListLbTitle = dialogBoardListLbTitle;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates dialog_add_board_list without a parent. */
    @NonNull
    public static DialogAddBoardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates dialog_add_board_list with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static DialogAddBoardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates dialog_add_board_list; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DialogAddBoardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.dialog_add_board_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from dialog_add_board_list; its root must be a LinearLayout. */
    @NonNull
    public static DialogAddBoardListBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.dialog_board_list_btn_ok;
            CustomClickTextView dialogBoardListBtnOk = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogBoardListBtnOk == null) break miss;
            id = ViewIds.dialog_board_list_edt;
            CustomEditText dialogBoardListEdt = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (dialogBoardListEdt == null) break miss;
            id = ViewIds.dialog_board_list_lb_title;
            CustomTextView dialogBoardListLbTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogBoardListLbTitle == null) break miss;
            return new DialogAddBoardListBinding(root, dialogBoardListBtnOk, dialogBoardListEdt, dialogBoardListLbTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
