package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding for item_document_question: a yes/no question of a document.
 */
public final class ItemDocumentQuestionBinding implements ViewProvider {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SwitchCompat itemDocumentQuestionAns;

    @NonNull
    public final CustomTextView itemDocumentQuestionQuest;

    public ItemDocumentQuestionBinding(@NonNull ConstraintLayout root, @NonNull SwitchCompat itemDocumentQuestionAns, @NonNull CustomTextView itemDocumentQuestionQuest) {
        this.root = root;
        this.itemDocumentQuestionAns = itemDocumentQuestionAns;
        this.itemDocumentQuestionQuest = itemDocumentQuestionQuest;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates item_document_question without a parent. */
    @NonNull
    public static ItemDocumentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_document_question with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ItemDocumentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_document_question; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ItemDocumentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_document_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_document_question; its root must be a ConstraintLayout. */
    @NonNull
    public static ItemDocumentQuestionBinding bind(@NonNull View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_document_question_ans;
            SwitchCompat itemDocumentQuestionAns = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (itemDocumentQuestionAns == null) break miss;
            id = ViewIds.item_document_question_quest;
            CustomTextView itemDocumentQuestionQuest = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemDocumentQuestionQuest == null) break miss;
            return new ItemDocumentQuestionBinding(root, itemDocumentQuestionAns, itemDocumentQuestionQuest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
