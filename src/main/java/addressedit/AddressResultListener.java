/*
 * Hands a successfully saved UIAddress back to the screen that started the activity, then closes
 * the activity. resultMode 0 marks the result as a newly added address and any other value marks
 * it as an edit. The two branches differ only in the boolean stored under "ext_is_add_address".
 */
package addressedit;

import android.content.Intent;

import au.com.dortelio.domain.model.UIAddress;
import au.com.dortelio.ui.evvelin.address.AddEditAddressActivity;

import app.ui.BaseViewModelObserver;

public final class AddressResultListener extends BaseViewModelObserver {

    public final int resultMode;
    public final AddEditAddressActivity activity;

    public AddressResultListener(AddEditAddressActivity activity, int resultMode) {
        super(activity);
        this.resultMode = resultMode;
        this.activity = activity;
    }

    // region Public API
    @Override
    public void onSuccess(Object result) {

        switch (resultMode) {
            case 0: {
                UIAddress address = (UIAddress) result;
                // The base observer's success handling runs before the result is set and the
                // activity is finished.
                super.onSuccess(address);
                Intent intent = new Intent();
                intent.putExtra("ext_address", address);
                intent.putExtra("ext_is_add_address", true);
                // -1 is Activity.RESULT_OK, so the caller receives the intent as a success.
                activity.setResult(-1, intent);
                activity.finish();
                break;
            }
            default: {
                UIAddress address = (UIAddress) result;
                super.onSuccess(address);
                Intent intent = new Intent();
                intent.putExtra("ext_address", address);
                intent.putExtra("ext_is_add_address", false);
                activity.setResult(-1, intent);
                activity.finish();
                break;
            }
        }

    }
    // endregion
}
