package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding for dialog_rsvp_people: how many people attend an event.
 */
public final class DialogRsvpBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomClickTextView dialogRsvpBtnOk;

    @NonNull
    public final CustomTextView dialogRsvpNoteLbTitle;

    @NonNull
    public final Spinner dialogRsvpSpnPeople;

    public DialogRsvpBinding(@NonNull LinearLayout root, @NonNull CustomClickTextView dialogRsvpBtnOk, @NonNull CustomTextView dialogRsvpNoteLbTitle, @NonNull Spinner dialogRsvpSpnPeople) {
        this.root = root;
        this.dialogRsvpBtnOk = dialogRsvpBtnOk;
        this.dialogRsvpNoteLbTitle = dialogRsvpNoteLbTitle;
        this.dialogRsvpSpnPeople = dialogRsvpSpnPeople;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates dialog_rsvp_people without a parent. */
    @NonNull
    public static DialogRsvpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates dialog_rsvp_people with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static DialogRsvpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates dialog_rsvp_people; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DialogRsvpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.dialog_rsvp_people, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from dialog_rsvp_people; its root must be a LinearLayout. */
    @NonNull
    public static DialogRsvpBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.dialog_rsvp_btn_ok;
            CustomClickTextView dialogRsvpBtnOk = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogRsvpBtnOk == null) break miss;
            id = ViewIds.dialog_rsvp_note_lb_title;
            CustomTextView dialogRsvpNoteLbTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogRsvpNoteLbTitle == null) break miss;
            id = ViewIds.dialog_rsvp_spn_people;
            Spinner dialogRsvpSpnPeople = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (dialogRsvpSpnPeople == null) break miss;
            return new DialogRsvpBinding(root, dialogRsvpBtnOk, dialogRsvpNoteLbTitle, dialogRsvpSpnPeople);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
