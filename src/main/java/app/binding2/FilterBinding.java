/*
 * Binds the fragment_login layout into one holder. inflate() inflates the layout and hands its
 * root to bind(). bind() looks up each required child by id, casts it to the expected widget type
 * and passes them all to the constructor. Several fields have generic names, so the field comments
 * below give the id each one is filled from, and the getters expose the same views under role
 * names. The fields are final, so a holder keeps the views it was built with, and getView()
 * returns the root for the host to display.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.DrawableEditText;
import app.content.ContentBinding;
import com.google.android.gms.internal.ads.na_2;

public final class FilterBinding implements ViewProvider {
    /**
     * Filled from btn_for_got, the first id bind checks.
     */
    @NonNull
    public final CustomClickTextView field1;

    @NonNull
    public final CustomClickTextView field2;

    @NonNull
    public final CustomClickTextView field3;

    @NonNull
    public final CustomClickTextView field4;

    /**
     * Filled from btn_toggle_password, the only ImageButton this layout binds.
     */
    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final CustomClickTextView field5;

    /**
     * Filled from edt_password, because bind passes that view in this constructor slot.
     */
    @NonNull
    public final DrawableEditText searchInput;

    /**
     * Filled from edt_username.
     */
    @NonNull
    public final DrawableEditText filterInput;

    /**
     * Filled from layout_password.
     */
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Holds the nested binding that ContentBinding.bind builds from the layout_term child, not the
     * raw child view.
     */
    @NonNull
    public final ContentBinding contentBinding;

    /**
     * Filled from spn_language.
     */
    @NonNull
    public final Spinner spinner;

    /**
     * Filled from txt_or, the last id bind checks.
     */
    @NonNull
    public final CustomTextView label;

    /**
     * The layout root; bind casts it to RelativeLayout only after every child has been found.
     */
    @NonNull
    public final RelativeLayout root;

    public FilterBinding(@NonNull RelativeLayout root, @NonNull CustomClickTextView field1,
            @NonNull CustomClickTextView field2, @NonNull CustomClickTextView field3,
            @NonNull CustomClickTextView field4, @NonNull ImageButton actionButton,
            @NonNull CustomClickTextView field5, @NonNull DrawableEditText searchInput,
            @NonNull DrawableEditText filterInput, @NonNull FrameLayout contentFrame,
            @NonNull ContentBinding contentBinding, @NonNull Spinner spinner,
            @NonNull CustomTextView label) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.actionButton = actionButton;
        this.field5 = field5;
        this.searchInput = searchInput;
        this.filterInput = filterInput;
        this.contentFrame = contentFrame;
        this.contentBinding = contentBinding;
        this.spinner = spinner;
        this.label = label;
        this.root = root;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** The forgot-password link (btn_for_got). */
    @NonNull
    public CustomClickTextView getForgotButton() {
        return field1;
    }

    /** The go button (btn_go): checks SSO, then signs in once the password shows. */
    @NonNull
    public CustomClickTextView getGoButton() {
        return field2;
    }

    /** The SSO sign-in button (btn_go_sso). */
    @NonNull
    public CustomClickTextView getSsoButton() {
        return field3;
    }

    /** The request-access link (btn_request). */
    @NonNull
    public CustomClickTextView getRequestButton() {
        return field4;
    }

    /** The wait-list link (btn_wait_list). */
    @NonNull
    public CustomClickTextView getWaitListButton() {
        return field5;
    }

    /** Inflates fragment_login; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static FilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_login, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws. Inflating with
        // attachToRoot false and adding the view afterwards means bind always gets the inflated
        // root, not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the login screen (fragment_login). The lookups run in id order and stop at the first
     * missing view, which the exception names.
     */
    @NonNull
    public static FilterBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below. The return at
        // the block's end is the only other way out, so the code after the block runs only when a
        // view is absent.
        miss: {
            id = ViewIds.btn_for_got;
            // If a view exists under this id but is of another class, the cast throws
            // ClassCastException instead of the missing-view exception. The same holds for every
            // cast lookup below.
            CustomClickTextView btnForGot = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnForGot == null) break miss;
            id = ViewIds.btn_go;
            CustomClickTextView btnGo = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnGo == null) break miss;
            id = ViewIds.btn_go_sso;
            CustomClickTextView btnGoSso = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnGoSso == null) break miss;
            id = ViewIds.btn_request;
            CustomClickTextView btnRequest = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnRequest == null) break miss;
            id = ViewIds.btn_toggle_password;
            ImageButton btnTogglePassword = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnTogglePassword == null) break miss;
            id = ViewIds.btn_wait_list;
            CustomClickTextView btnWaitList = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnWaitList == null) break miss;
            id = ViewIds.edt_password;
            DrawableEditText edtPassword = (DrawableEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) break miss;
            id = ViewIds.edt_username;
            DrawableEditText edtUsername = (DrawableEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtUsername == null) break miss;
            id = ViewIds.layout_password;
            FrameLayout layoutPassword = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPassword == null) break miss;
            id = ViewIds.layout_term;
            View layoutTerm = ViewBindings.findChildViewById(rootView, id);
            if (layoutTerm == null) break miss;
            // The layout_term child is wrapped in its own binding before the remaining lookups
            // run.
            ContentBinding termBinding = ContentBinding.bind(layoutTerm);
            id = ViewIds.layout_toolbar;
            // The toolbar must exist, but the holder does not keep it; it is only passed to
            // na_2.b.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.spn_language;
            Spinner spnLanguage = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spnLanguage == null) break miss;
            id = ViewIds.txt_or;
            CustomTextView txtOr = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtOr == null) break miss;
            // The argument order follows the constructor: edtPassword becomes searchInput and
            // edtUsername becomes filterInput. A root that is not a RelativeLayout fails this cast
            // only after all lookups have passed.
            return new FilterBinding((RelativeLayout) rootView, btnForGot, btnGo, btnGoSso, btnRequest,
                    btnTogglePassword, btnWaitList, edtPassword, edtUsername, layoutPassword, termBinding,
                    spnLanguage, txtOr);
        }
        // The failed id is turned into its full resource name for the message. An id the resources
        // do not know would throw Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** searchInput, under the name its host gives it. */
    @NonNull
    public DrawableEditText getEdtPassword() {
        return searchInput;
    }

    /** contentBinding, under the name its host gives it. */
    @NonNull
    public ContentBinding getLayoutTerm() {
        return contentBinding;
    }
}
