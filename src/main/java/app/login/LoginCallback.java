/*
 * Routes the outcome of a client request into a coroutine in the view model's scope, with the mode
 * fixed at construction picking the handler. Modes 0 and 2 treat the argument as a GraphResponse
 * for the customer-fetch and login continuations. Mode 1 and every other mode treat it as a
 * GraphError for the customer-error and token-error continuations. LoginCoroutine creates the mode
 * 0 and mode 1 instances.
 */
package app.login;

import androidx.lifecycle.ViewModelKt;

import au.com.dortelio.ui.evvelin.login.LoginViewModel;

import com.shopify.buy3.GraphError;
import com.shopify.buy3.GraphResponse;

import kotlin.jvm.functions.Function1;

import coroutines.CoroutineLauncher;

import kotlin.Unit;

public final class LoginCallback implements Function1 {
    public final int mode;
    public final LoginViewModel viewModel;

    public LoginCallback( LoginViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke( Object object) {
        // The argument is cast without a check, so passing an error to a response mode, or the
        // reverse, throws ClassCastException.
        switch (mode) {
            case 0:
                GraphResponse response = (GraphResponse) object;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, continuation) -> FetchCustomerContinuationKt.fetchCustomerContinuation(response, viewModel, continuation), 3);
                return Unit.INSTANCE;
            case 1:
                GraphError error = (GraphError) object;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, continuation) -> CustomerErrorContinuationKt.customerErrorContinuation(viewModel, error, continuation), 3);
                return Unit.INSTANCE;
            case 2:
                GraphResponse response2 = (GraphResponse) object;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, continuation) -> LoginContinuationKt.loginContinuation(response2, viewModel, continuation), 3);
                return Unit.INSTANCE;
            // Every mode outside 0 to 2 lands here, not just 3.
            default:
                GraphError error2 = (GraphError) object;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, continuation) -> TokenErrorContinuationKt.tokenErrorContinuation(viewModel, error2, continuation), 3);
                return Unit.INSTANCE;
        }
    }
}
