/*
 * Handles a dialog button by kind and ignores which button was pressed. Kind 0 calls saveGalneZa.
 * Any other kind ends the activity with RESULT_OK and a true intent_injury_parent_signed extra.
 */
package app.galneza;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import au.com.dortelio.ui.galneza.GalneZaActivity;

public final class InjuryDialogClickListener implements DialogInterface.OnClickListener {
    public final GalneZaActivity activity;
    public final int kind;

    public InjuryDialogClickListener(GalneZaActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                activity.saveGalneZa();
                return;
            }
            default: {
                // setResult comes before finish so the result is in place when the activity
                // closes.
                Intent data = new Intent();
                data.putExtra("intent_injury_parent_signed", true);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                return;
            }
        }
    }
}
