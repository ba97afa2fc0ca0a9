/*
 * Function1 callback for SignUpViewModel that, by type, launches a coroutine in the view model's
 * scope: type 0 reports a GraphError through ReportSignUpError, type 1 passes a GraphResponse to
 * LoginJob, and other types report a GraphError through ReportLoginError. Each call returns Unit
 * straight away while the work runs in the launched coroutine, which is cancelled along with the
 * view model's scope.
 */
package app.signup.work;

import androidx.lifecycle.ViewModelKt;

import au.com.dortelio.ui.evvelin.signup.SignUpViewModel;

import com.shopify.buy3.GraphError;
import com.shopify.buy3.GraphResponse;

import coroutines.CoroutineLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SignUpErrorCallback implements Function1 {
    // Selects which of the three handlers this instance runs
    public final int type;
    public final SignUpViewModel model;

    public SignUpErrorCallback(SignUpViewModel model, int type) {
        this.type = type;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // The argument is cast before launching, so a value of the wrong type throws here
                // and nothing is started.
                GraphError graphError = (GraphError) obj;
                SignUpViewModel signUpViewModel = this.model;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(signUpViewModel), null, null, (scope, continuation) -> ReportSignUpErrorKt.ReportSignUpError(signUpViewModel, graphError, continuation), 3);
                return Unit.INSTANCE;
            case 1:
                // SignUpSuspendAction registers type 1 as the first callback of
                // createCustomerAccessToken and type 2 as the second, so these branches must keep
                // their GraphResponse and GraphError casts.
                GraphResponse graphResponse = (GraphResponse) obj;
                SignUpViewModel signUpViewModel2 = this.model;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(signUpViewModel2), null, null, (scope, continuation) -> LoginJobKt.LoginJob(signUpViewModel2, graphResponse, continuation), 3);
                return Unit.INSTANCE;
            default:
                GraphError graphError2 = (GraphError) obj;
                SignUpViewModel signUpViewModel3 = this.model;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(signUpViewModel3), null, null, (scope, continuation) -> ReportLoginErrorKt.ReportLoginError(signUpViewModel3, graphError2, continuation), 3);
                return Unit.INSTANCE;
        }
    }
}
