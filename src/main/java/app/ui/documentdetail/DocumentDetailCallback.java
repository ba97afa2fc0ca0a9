/*
 * Observer for a document detail screen; its int type chooses how a successful result is handled.
 * Type 0 receives a SettingModel, stores it on the activity and refreshes the document info and
 * attachments. Any other type receives a Boolean: it hides the toolbar's right button, shows an
 * acknowledgement message and sets an OK result that carries a user model built from the saved
 * user id. Both branches first pass the value to the base observer.
 */
package app.ui.documentdetail;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import au.com.dortelio.domain.model.SettingModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.documents.details.DocumentDetailActivity;

import app.di.StringResources;

import app.dortelio.helper.AppHelper;

import app.ui.BaseViewModelObserver;

public final class DocumentDetailCallback extends BaseViewModelObserver {
    /**
     * 0 selects the document branch; every other value selects the acknowledgement branch.
     */
    public final int type;

    public final DocumentDetailActivity activity;

    public DocumentDetailCallback(DocumentDetailActivity activity, int type) {
        super(activity);

        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object inputValue) {
        switch (type){
            case 0:
                SettingModel it = (SettingModel) inputValue;
                super.onSuccess(it);

                // A null model reaches only the base observer, and the activity keeps its current
                // document.
                if (it != null) {
                    activity.setDocument(it);
                    activity.bindDocumentInfo();
                    activity.loadAttachments();
                }

            break;
            default:
                Boolean bool = (Boolean) inputValue;
                super.onSuccess(bool);

                AppCompatImageButton toolbarRightBtn = (AppCompatImageButton) activity.getToolbarBinding().M;
                toolbarRightBtn.setVisibility(View.GONE);

                activity.showMessage(StringResources.document_acknowledged);

                UserModel emptyModel = new UserModel();
                SharedPreferences preferences = AppHelper.prefs;
                String userId;
                // Both missing preferences and a null stored value give an empty user id.
                if (preferences == null || (userId = preferences.getString("pref_user_id", "")) == null) {
                    userId = "";
                }

                // Only the staff id (the second field) is set from the user id; every other field
                // keeps its default.
                UserModel userModel = new UserModel("", userId);

                Intent intent = new Intent();
                intent.putExtra("intent_program_detail", userModel);
                // A receiver of this result has to read the model under the same extra key.
                activity.setResult(Activity.RESULT_OK, intent);
        }
    }
}
