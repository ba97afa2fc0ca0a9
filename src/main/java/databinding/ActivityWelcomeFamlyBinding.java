/*
 * Only holds views found elsewhere. With no inflate or bind, the creator must find the back button
 * and both sign-in buttons and pass them in with the ConstraintLayout root, which getView returns.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_welcome_evvelin (WelcomeEvvelinActivity builds it): the shop welcome with its two sign-in choices.
 */
public final class ActivityWelcomeFamlyBinding implements ViewProvider {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialButton btnLoginAutomatically;

    @NonNull
    public final MaterialButton btnLoginManually;

    /**
     * Stores the four references as given; no null check runs.
     */
    public ActivityWelcomeFamlyBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnBack, @NonNull MaterialButton btnLoginAutomatically, @NonNull MaterialButton btnLoginManually) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnLoginAutomatically = btnLoginAutomatically;
        this.btnLoginManually = btnLoginManually;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }
}
