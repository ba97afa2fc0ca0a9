/*
 * Enables or disables a dialog's confirm text view so that it follows a checkbox's checked state.
 * Both kind branches do the same, so kind does not change the behaviour.
 */
package app.publicmode;

import android.widget.CompoundButton;

import app.binding.DialogBinding;

import au.com.dortelio.ui.view.CustomClickTextView;

public final class CheckedEnabledListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Read in onCheckedChanged, but every value leads to the same result.
     */
    public final int kind;

    public final DialogBinding holder;

    public CheckedEnabledListener(DialogBinding holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (this.kind) {

            case 0: {
                // sink is cast to CustomClickTextView, so a binding whose sink is another view
                // type throws ClassCastException here.
                CustomClickTextView okText = (CustomClickTextView) this.holder.sink;
                // Checked gives an enabled view and unchecked a disabled one, with no other state
                // kept.
                okText.setEnabled(isChecked);
                return;
            }

            default: {
                CustomClickTextView okText = (CustomClickTextView) this.holder.sink;
                okText.setEnabled(isChecked);
                return;
            }
        }
    }
}
