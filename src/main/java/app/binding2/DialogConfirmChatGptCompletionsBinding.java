/*
 * Holds typed references to a dialog layout's title, content text and its cancel and OK buttons,
 * built either through inflate, which inflates the layout and calls bind, or by passing an
 * inflated root directly to bind. bind requires all four views and returns only once every lookup
 * has succeeded; the first one missing stops the lookups and becomes the exception's message.
 */
package app.binding2;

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
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding for dialog_confirm_chat_gpt_completions: the suggested text to accept or cancel.
 */
public final class DialogConfirmChatGptCompletionsBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomClickTextView dialogBtnCancel;

    @NonNull
    public final CustomClickTextView dialogBtnOk;

    @NonNull
    public final CustomTextView dialogTitle;

    @NonNull
    public final CustomTextView dialogTxtContent;

    /**
     * Keeps the views as given, with no check that they belong to root.
     */
    public DialogConfirmChatGptCompletionsBinding(@NonNull LinearLayout root, @NonNull CustomClickTextView dialogBtnCancel, @NonNull CustomClickTextView dialogBtnOk, @NonNull CustomTextView dialogTitle, @NonNull CustomTextView dialogTxtContent) {
        this.root = root;
        this.dialogBtnCancel = dialogBtnCancel;
        this.dialogBtnOk = dialogBtnOk;
        this.dialogTitle = dialogTitle;
        this.dialogTxtContent = dialogTxtContent;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates dialog_confirm_chat_gpt_completions without a parent. */
    @NonNull
    public static DialogConfirmChatGptCompletionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a parent and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    /** Inflates dialog_confirm_chat_gpt_completions with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static DialogConfirmChatGptCompletionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates dialog_confirm_chat_gpt_completions; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DialogConfirmChatGptCompletionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; a true attachToParent with a null parent fails at
        // addView with a NullPointerException.
        View root = inflater.inflate(LayoutRes.dialog_confirm_chat_gpt_completions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from dialog_confirm_chat_gpt_completions; its root must be a LinearLayout. */
    @NonNull
    public static DialogConfirmChatGptCompletionsBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each step sets id before its lookup so that a break leaves the failing id in place; the
        // order fixes which id is reported when several are missing, e.g. with both buttons absent
        // the message names dialog_btn_cancel.
        miss: {
            id = ViewIds.dialog_btn_cancel;
            // findChildViewById searches below rootView, and a found view of another class fails
            // this cast with ClassCastException rather than reaching the missing-view message.
            CustomClickTextView dialogBtnCancel = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogBtnCancel == null) break miss;
            id = ViewIds.dialog_btn_ok;
            CustomClickTextView dialogBtnOk = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogBtnOk == null) break miss;
            id = ViewIds.dialog_title;
            CustomTextView dialogTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) break miss;
            id = ViewIds.dialog_txt_content;
            CustomTextView dialogTxtContent = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogTxtContent == null) break miss;
            return new DialogConfirmChatGptCompletionsBinding(root, dialogBtnCancel, dialogBtnOk, dialogTitle, dialogTxtContent);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
