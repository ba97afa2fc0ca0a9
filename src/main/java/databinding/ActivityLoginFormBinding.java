/*
 * Holds the sign-up form's views in final fields so the screen can reach its three buttons and
 * four text inputs directly. The caller supplies every view to the constructor, which stores each
 * one as given, and getView returns the ConstraintLayout root as the view to display.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for activity_sign_up (SignUpActivity builds it): the shop account sign-up form.
 */
public final class ActivityLoginFormBinding implements ViewProvider {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialButton btnLogin;

    @NonNull
    public final MaterialButton btnSignUp;

    @NonNull
    public final TextInputEditText edtEmail;

    @NonNull
    public final TextInputEditText edtFirstName;

    @NonNull
    public final TextInputEditText edtLastName;

    @NonNull
    public final TextInputEditText edtPassword;

    /**
     * Arguments are positional and several share a type, so swapping two TextInputEditText or two
     * MaterialButton arguments still compiles but wires the wrong field.
     */
    public ActivityLoginFormBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnBack, @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnSignUp, @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtFirstName, @NonNull TextInputEditText edtLastName, @NonNull TextInputEditText edtPassword) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnLogin = btnLogin;
        this.btnSignUp = btnSignUp;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtPassword = edtPassword;
    }

    @Override
    @NonNull
    public View getView() {
        // The root, not any child, is the view handed out for display.
        return root;
    }
}
