/*
 * Routes one GraphQL callback result to one of four handler coroutines on the address view model,
 * chosen by the requestKind fixed at construction. invoke casts its argument to GraphResponse for
 * kinds 0 and 2, or to GraphError for kind 1 and every other kind. It then launches the chosen
 * handler in the scope returned by z0_2.j(viewModel) and returns Unit at once, without waiting for
 * the handler to finish.
 */
package addressedit;

import androidx.lifecycle.z0_2;

import au.com.dortelio.ui.evvelin.address.AddEditAddressViewModel;

import com.shopify.buy3.GraphError;
import com.shopify.buy3.GraphResponse;

import ow.CoroutineBuilders;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Callback that forwards GraphQL results and errors to the matching
 * {@link AddEditAddressViewModel} handler coroutine.
 */
public final class AddressCallbackRouter implements Function1 {

    /**
     * 0 selects CreateAddressHandler, 1 CreateAddressErrorHandler, 2 UpdateAddressHandler, and any
     * other value UpdateAddressErrorHandler.
     */
    public final int requestKind;
    public final AddEditAddressViewModel viewModel;

    /**
     * Binds the callback to the owning {@link AddEditAddressViewModel}; {@code requestKind} selects
     * the handler.
     */
    public AddressCallbackRouter(AddEditAddressViewModel viewModel, int requestKind) {
        this.requestKind = requestKind;
        this.viewModel = viewModel;
    }

    // region Public API

    @Override
    public Object invoke(Object response) {

        switch (this.requestKind) {

            case 0: {
                // The argument has to match the kind: passing a GraphError for a success kind, or
                // the reverse, throws ClassCastException here before any coroutine starts.
                GraphResponse resposne = (GraphResponse) response;
                AddEditAddressViewModel viewModel = this.viewModel;
                CoroutineBuilders.launch(z0_2.j(viewModel), null, null,
                        (scope, continuation) -> new CreateAddressHandler(resposne, viewModel).invoke((Continuation) continuation), 3);
                // Unit comes back as soon as the coroutine is launched, so the caller cannot
                // assume the handler's work has already run.
                return Unit.INSTANCE;

            }
            case 1: {
                GraphError error = (GraphError) response;
                AddEditAddressViewModel viewModel = this.viewModel;
                CoroutineBuilders.launch(z0_2.j(viewModel), null, null,
                        (scope, continuation) -> new CreateAddressErrorHandler(viewModel, error).invoke((Continuation) continuation), 3);
                return Unit.INSTANCE;

            }
            case 2: {
                GraphResponse resposne = (GraphResponse) response;
                AddEditAddressViewModel viewModel = this.viewModel;
                CoroutineBuilders.launch(z0_2.j(viewModel), null, null,
                        (scope, continuation) -> new UpdateAddressHandler(resposne, viewModel).invoke((Continuation) continuation), 3);
                return Unit.INSTANCE;
            }
            // Any unmatched kind falls through to UpdateAddressErrorHandler.
            default: {
                GraphError error = (GraphError) response;
                AddEditAddressViewModel viewModel = this.viewModel;
                CoroutineBuilders.launch(z0_2.j(viewModel), null, null,
                        (scope, continuation) -> new UpdateAddressErrorHandler(viewModel, error).invoke((Continuation) continuation), 3);
                return Unit.INSTANCE;

            }
        }
    }
    // endregion
}
