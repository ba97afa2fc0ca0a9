/*
 * Click listener that closes the AlertDialog it holds; the action code chooses a switch branch,
 * and every branch, default included, ends by dismissing. Branches 2, 4, 8, 9, 10 and 19 first
 * read a static int from an activity class into a local.
 */
package childdetail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import au.com.dortelio.ui.publicmode.PublicModeActivity;
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity;
import au.com.dortelio.ui.roster.RosterActivity;
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity;
import au.com.dortelio.ui.velnovex.details.StaffMeetingDetailsActivity;
import au.com.dortelio.ui.upload.UploadActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Typed as Dialog because dismiss is declared there and AlertDialog inherits it.
        Dialog dialog = this.dialog;

        switch (action) {
            case 0:
            case 18: {
                dialog.dismiss();
                break;
            }

            case 1: {
                dialog.dismiss();
                break;
            }

            case 2: {
                int i = RosterActivity.FIRST_PAGE;
                dialog.dismiss();
                break;
            }

            case 3: {
                // Only this branch tolerates a null dialog; every other branch throws
                // NullPointerException when dialog is null.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }

            case 4: {
                int i = PublicModeActivity.DEFAULT_MODE;
                dialog.dismiss();
                break;
            }

            case 5: {
                dialog.dismiss();
                break;
            }

            case 6: {
                dialog.dismiss();
                break;
            }

            case 7: {
                dialog.dismiss();
                break;
            }

            case 8: {
                int i = AddDalveLixActivity.DEFAULT_POSITION;
                dialog.dismiss();
                break;
            }

            case 9: {
                int i = ReflectionActivity.DEFAULT_INDEX;
                dialog.dismiss();
                break;
            }

            case 10: {
                int i = StaffMeetingDetailsActivity.ZERO_VALUE;
                dialog.dismiss();
                break;
            }

            case 11:
            case 17: {
                dialog.dismiss();
                break;
            }

            case 12: {
                dialog.dismiss();
                break;
            }

            case 13: {
                dialog.dismiss();
                break;
            }

            case 14: {
                dialog.dismiss();
                break;
            }

            case 15: {
                dialog.dismiss();
                break;
            }

            case 16: {
                dialog.dismiss();
                break;
            }

            case 19: {
                int i = UploadActivity.DEFAULT_INT;
                dialog.dismiss();
                break;
            }

            case 20: {
                dialog.dismiss();
                break;
            }

            case 21: {
                dialog.dismiss();
                break;
            }

            // Codes outside 0 to 21 fall here and still dismiss.
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
