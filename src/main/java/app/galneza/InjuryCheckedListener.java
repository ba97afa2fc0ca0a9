/*
 * Reacts to a checkbox change by kind. Kinds 0 and 1 both re-run updateDetailsVisibility and
 * ignore isChecked. Kind 2 shows input12 and focuses it. Any other kind shows or hides photo1.
 */
package app.galneza;

import android.view.View;
import android.widget.CompoundButton;

import au.com.dortelio.ui.galneza.GalneZaActivity;

import app.binding2.FormBinding;

public final class InjuryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final GalneZaActivity activity;
    public final int kind;

    public InjuryCheckedListener(GalneZaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                activity.updateDetailsVisibility();
                return;
            case 1: {
                activity.updateDetailsVisibility();
                return;
            }
            case 2: {
                // GONE rather than INVISIBLE, so an unchecked box frees the field's space in the
                // layout.
                activity.getBinding().input12.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    // Focus is requested only when the field appears; unchecking only hides it.
                    activity.getBinding().input12.requestFocus();
                }
                return;
            }
            default: {
                activity.getBinding().photo1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }
}
