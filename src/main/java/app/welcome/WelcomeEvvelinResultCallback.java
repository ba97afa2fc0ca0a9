/*
 * Routes one GraphResponse or GraphError to one of five coroutines chosen by type, each launched
 * on the scope from z0_2.j(viewModel). Type 0 launches AddCustomerAddressSuspend, 1
 * LoadCustomerSuspend, 2 CustomerErrorSuspend, 3 customerLoginFlow, and any other value
 * loginErrorFlow. The view model is the only state kept, and every call starts a new coroutine and
 * returns Unit.
 */
package app.welcome;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.z0_2;

import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinViewModel;

import com.shopify.buy3.GraphError;
import com.shopify.buy3.GraphResponse;

import ow.CoroutineBuilders;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Callback switched on type: 0, 1 and 3 cast the argument to GraphResponse, while 2 and any other
 * value cast it to GraphError. Callers must pair each type with its result kind, as
 * EvvelinLoadCoroutine pairs 1 with success and 2 with error.
 */
public final class WelcomeEvvelinResultCallback implements Function1
{

    public final WelcomeEvvelinViewModel viewModel;
    /**
     * Final, so a given callback always takes the same branch.
     */
    public final int type;

    public WelcomeEvvelinResultCallback(WelcomeEvvelinViewModel welcomefamilyviewmodel, int type)
    {
        super();

        this.type = type;
        viewModel = welcomefamilyviewmodel;
    }

    @Override
    public Object invoke(Object obj)
    {
        switch (type)
        {
            case 0:

                GraphResponse response = (GraphResponse) obj;

                // The response goes in with the view model; the class keeps no other data to pass.
                CoroutineBuilders.launch(z0_2.j(viewModel), null, null, new AddCustomerAddressSuspend(response, viewModel), 3);

                return Unit.INSTANCE;

            case 1:

                GraphResponse response1 = (GraphResponse) obj;

                CoroutineBuilders.launch(z0_2.j(viewModel), null, null, new LoadCustomerSuspend(response1, viewModel), 3);

                return Unit.INSTANCE;

            case 2:

                GraphError error = (GraphError) obj;

                // The error is handed to CustomerErrorSuspend as a constructor argument.
                CoroutineBuilders.launch(z0_2.j(viewModel), null, null, new CustomerErrorSuspend(viewModel, error), 3);

                return Unit.INSTANCE;

            case 3:

                GraphResponse response2 = (GraphResponse) obj;

                // The lambda captures response2 and passes it, with the continuation, to
                // customerLoginFlow; the scope parameter is not used.
                CoroutineBuilders.launch(z0_2.j(viewModel), null, null, (scope, continuation) -> CustomerLoginFlowKt.customerLoginFlow(viewModel, response2, (Continuation) continuation), 3);

                return Unit.INSTANCE;

            default:

                // Any type other than 0 to 3, such as 4 or -1, lands here, and the caller must
                // then pass a GraphError.
                GraphError error1 = (GraphError) obj;

                CoroutineBuilders.launch(z0_2.j(viewModel), null, null, (scope, continuation) -> LoginErrorFlowKt.loginErrorFlow(viewModel, error1, (Continuation) continuation), 3);

                return Unit.INSTANCE;

        }
    }
}
