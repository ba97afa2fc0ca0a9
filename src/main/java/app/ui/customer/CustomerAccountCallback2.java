/*
 * A one-argument callback bound to a CustomerAccountViewModel that launches one of four coroutines
 * in the view model's scope. Kinds 0 and 2 take a GraphResponse and run deleteAddressCoroutine and
 * loadCustomerCoroutine; kind 1 and every other value take a GraphError and run
 * showDeleteErrorCoroutine and showAddressErrorCoroutine. Each call returns Unit right after
 * launching, without waiting for the coroutine.
 */
package app.ui.customer;

import androidx.lifecycle.ViewModelKt;

import au.com.dortelio.ui.evvelin.customer.CustomerAccountViewModel;

import com.shopify.buy3.GraphError;
import com.shopify.buy3.GraphResponse;

import kotlin.Unit;

import coroutines.CoroutineLauncher;

import kotlin.jvm.functions.Function1;

public final class CustomerAccountCallback2 implements Function1 {
    /**
     * Values 0, 1 and 2 have their own branches; any other value takes the default branch.
     */
    public final int kind;
    public final CustomerAccountViewModel viewModel;

    public CustomerAccountCallback2(CustomerAccountViewModel customerAccountViewModel, int kind) {
        this.kind = kind;
        this.viewModel = customerAccountViewModel;
    }

    // kind picks which response or error handler is launched in the view model's scope
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A kind 0 callback given anything but a GraphResponse throws ClassCastException
                // here; each branch's cast works the same way.
                GraphResponse response = (GraphResponse) obj;
                // Copied to a local so the lambda captures the view model itself.
                CustomerAccountViewModel customerAccountViewModel = this.viewModel;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(customerAccountViewModel), null, null, (scope, continuation) -> DeleteAddressCoroutineKt.deleteAddressCoroutine(customerAccountViewModel, response, continuation), 3);
                return Unit.INSTANCE;
            case 1:
                GraphError error = (GraphError) obj;
                CustomerAccountViewModel errorViewModel = this.viewModel;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(errorViewModel), null, null, (scope, continuation) -> ShowDeleteErrorCoroutineKt.showDeleteErrorCoroutine(errorViewModel, error, continuation), 3);
                return Unit.INSTANCE;
            case 2:
                GraphResponse loadResponse = (GraphResponse) obj;
                // This branch captures this rather than a local; the coroutine still gets the same
                // view model.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, (scope, continuation) -> LoadCustomerCoroutineKt.loadCustomerCoroutine(this.viewModel, loadResponse, continuation), 3);
                return Unit.INSTANCE;
            default:
                // Every kind other than 0, 1 and 2 lands here, so such a kind treats obj as a
                // GraphError and runs showAddressErrorCoroutine.
                GraphError loadError = (GraphError) obj;
                CustomerAccountViewModel addressErrorViewModel = this.viewModel;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(addressErrorViewModel), null, null, (scope, continuation) -> ShowAddressErrorCoroutineKt.showAddressErrorCoroutine(addressErrorViewModel, loadError, continuation), 3);
                return Unit.INSTANCE;
        }
    }
}
