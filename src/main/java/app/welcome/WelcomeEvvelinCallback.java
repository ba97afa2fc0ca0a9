/*
 * Result callback switched on type. Type 0 treats its argument as a GraphResponse and launches
 * CreateCustomerSuspend with it. Any other type treats the argument as a GraphError and launches
 * loginLoadingFlow. Both paths pass along the view model and the two string values and return
 * Unit.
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

public final class WelcomeEvvelinCallback implements Function1
{

    public final WelcomeEvvelinViewModel viewModel;
    public final String firstValue;
    public final String secondValue;
    /**
     * Picks the branch in invoke: 0 for a response and any other value for an error. An argument
     * of the wrong kind throws ClassCastException.
     */
    public final int type;

    public WelcomeEvvelinCallback(WelcomeEvvelinViewModel welcomefamilyviewmodel, String value1, String value2, int type)
    {
        super();
        this.type = type;

        viewModel = welcomefamilyviewmodel;
        firstValue = value1;
        secondValue = value2;
    }

    @Override
    public Object invoke(Object o)
    {
        switch (type)
        {
            case 0:
                GraphResponse response = (GraphResponse) o;
                // The response and both values go into the new coroutine, so this callback keeps
                // nothing once it returns.
                CoroutineBuilders.launch(z0_2.j(viewModel), null, null, new CreateCustomerSuspend(response, viewModel, firstValue, secondValue), 3);

                return Unit.INSTANCE;

            default:
                GraphError it = (GraphError) o;
                // The lambda ignores its scope and passes its continuation through to
                // loginLoadingFlow.
                CoroutineBuilders.launch(z0_2.j(viewModel), null, null, (scope, continuation) -> LoginLoadingFlowKt.loginLoadingFlow(viewModel, firstValue, secondValue, (Continuation) continuation), 3);

                return Unit.INSTANCE;

        }
    }
}
