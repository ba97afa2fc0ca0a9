package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.RelativeLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;

/**
 * Relative root with sixteen edit fields, numbered edit1 to edit16.
 */
public final class EditTextGridLayout implements ViewProvider {
    public final RelativeLayout root;
    public final CustomEditText edit1;
    public final CustomEditText edit2;
    public final CustomEditText edit3;
    public final CustomEditText edit4;
    public final CustomEditText edit5;
    public final CustomEditText edit6;
    public final CustomEditText edit7;
    public final CustomEditText edit8;
    public final CustomEditText edit9;
    public final CustomEditText edit10;
    public final CustomEditText edit11;
    public final CustomEditText edit12;
    public final CustomEditText edit13;
    public final CustomEditText edit14;
    public final CustomEditText edit15;
    public final CustomEditText edit16;

    /**
     * All sixteen edit arguments share one type, so the numbers carry meaning only through
     * argument order. edit1 receives the first one after root and edit16 the last. Any swap
     * compiles, and the reference is kept unchecked for the object's lifetime.
     */
    public EditTextGridLayout(
        RelativeLayout root,
        CustomEditText edit1,
        CustomEditText edit2,
        CustomEditText edit3,
        CustomEditText edit4,
        CustomEditText edit5,
        CustomEditText edit6,
        CustomEditText edit7,
        CustomEditText edit8,
        CustomEditText edit9,
        CustomEditText edit10,
        CustomEditText edit11,
        CustomEditText edit12,
        CustomEditText edit13,
        CustomEditText edit14,
        CustomEditText edit15,
        CustomEditText edit16
    ) {
        this.root = root;
        this.edit1 = edit1;
        this.edit2 = edit2;
        this.edit3 = edit3;
        this.edit4 = edit4;
        this.edit5 = edit5;
        this.edit6 = edit6;
        this.edit7 = edit7;
        this.edit8 = edit8;
        this.edit9 = edit9;
        this.edit10 = edit10;
        this.edit11 = edit11;
        this.edit12 = edit12;
        this.edit13 = edit13;
        this.edit14 = edit14;
        this.edit15 = edit15;
        this.edit16 = edit16;
    }

    /**
     * Returns root.
     */
    @Override
    public final View getView() {
        return root;
    }

    /** edit1, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtAddress() {
        return edit1;
    }

    /** edit2, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtBankAccount() {
        return edit2;
    }

    /** edit3, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtBsb() {
        return edit3;
    }

    /** edit4, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtDob() {
        return edit4;
    }

    /** edit5, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtEmail() {
        return edit5;
    }

    /** edit6, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtEmerContact() {
        return edit6;
    }

    /** edit7, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtEmerNumber() {
        return edit7;
    }

    /** edit8, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtFirstName() {
        return edit8;
    }

    /** edit9, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtNextKin() {
        return edit9;
    }

    /** edit10, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtPhone() {
        return edit10;
    }

    /** edit11, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtPostcode() {
        return edit11;
    }

    /** edit12, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtState() {
        return edit12;
    }

    /** edit13, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtSuburb() {
        return edit13;
    }

    /** edit14, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtSurName() {
        return edit14;
    }

    /** edit15, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtTfn() {
        return edit15;
    }

    /** edit16, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtUsi() {
        return edit16;
    }
}
