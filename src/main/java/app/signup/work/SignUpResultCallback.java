/*
 * Function1 callback whose target and extra fields mean different things by type. Type 0 treats
 * target as a SignUpViewModel and launches CreateCustomerJob in its scope with the GraphResponse,
 * value and extra as a String. Other types treat target as a CoroutineScope and extra as a
 * MediaUploader, and launch saveMapEntry with value and the upload snapshot. Either way invoke
 * returns Unit without waiting.
 */
package app.signup.work;

import androidx.lifecycle.ViewModelKt;

import au.com.dortelio.ui.evvelin.signup.SignUpViewModel;

import app.media.upload.MediaUploader;

import com.google.firebase.storage.UploadTask;
import com.shopify.buy3.GraphResponse;

import app.media.upload.MapEntrySaverKt;

import kotlin.jvm.functions.Function1;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class SignUpResultCallback implements Function1 {
    // Selects which of the two handlers this instance runs
    public final int type;
    public final Object target;
    public final String value;
    public final Object extra;

    /**
     * Argument order is type, target, extra, value, which differs from the field order, so callers
     * must pass extra before value.
     */
    public SignUpResultCallback(int type, Object target, Object extra, String value) {
        this.type = type;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                GraphResponse createCustomerResponse = (GraphResponse) obj;
                SignUpViewModel signUpViewModel = (SignUpViewModel) this.target;
                // The lambda reads value and extra from this instance when the coroutine runs;
                // both are final, so they still match what the constructor received.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(signUpViewModel), null, null, (scope, continuation) -> CreateCustomerJobKt.CreateCustomerJob(signUpViewModel, createCustomerResponse, this.value, (String) this.extra, continuation), 3);
                return Unit.INSTANCE;
            default:
                UploadTask.TaskSnapshot task = (UploadTask.TaskSnapshot) obj;
                MediaUploader uploader = (MediaUploader) this.extra;
                CoroutineLauncher.launch((CoroutineScope) this.target, null, null, (scope, continuation) -> MapEntrySaverKt.saveMapEntry(this.value, task, uploader, continuation), 3);
                return Unit.INSTANCE;
        }
    }
}
