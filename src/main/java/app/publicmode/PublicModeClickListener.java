/*
 * One click listener type for the public-mode home fragment, with the action chosen by kind: kind
 * 0 dismisses the progress dialog if one exists, and any other kind submits the PIN.
 */
package app.publicmode;

import android.app.Dialog;
import android.view.View;

import au.com.dortelio.ui.publicmode.PublicModeHomeFragment;

public final class PublicModeClickListener
        implements View.OnClickListener {

    public final int kind;

    public final PublicModeHomeFragment fragment;

    public PublicModeClickListener(PublicModeHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {

            case 0: {
                PublicModeHomeFragment homeFragment = this.fragment;

                Dialog dialog = homeFragment.getProgressDialog();

                // getProgressDialog can return null when no dialog has been made, and this check
                // prevents a NullPointerException.
                if (dialog != null) {
                    dialog.dismiss();
                }

                return;
            }

            // Any kind other than 0 lands here, so a wrong kind submits the PIN.
            default: {
                PublicModeHomeFragment homeFragment = this.fragment;

                homeFragment.submitPin();

                return;
            }
        }
    }
}
