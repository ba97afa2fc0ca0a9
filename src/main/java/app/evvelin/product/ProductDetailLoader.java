/*
 * Passes the result of a Shopify Buy SDK GraphQL call to a coroutine started in the product detail
 * view model's scope. The kind code set at construction picks both the type the input is cast to
 * and the handler that runs. Kinds 0, 2 and 5 expect a GraphResponse, and every other kind expects
 * a GraphError. Each branch only starts the coroutine and returns Unit at once, so the object can
 * stand in as a Kotlin one-argument callback. Work runs in viewModelScope, so it is cancelled when
 * the view model is cleared.
 */
package app.evvelin.product;

import androidx.lifecycle.ViewModelKt;

import au.com.dortelio.ui.evvelin.product.ProductDetailViewModel;

import com.shopify.buy3.GraphError;
import com.shopify.buy3.GraphResponse;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ProductDetailLoader implements Function1 {

    /**
     * Any value outside 0 to 5 falls to the default branch, which treats the input as a
     * product-loading error.
     */
    public final int kind;
    /**
     * Captured by every branch and passed to the launched handler, and also the owner of the scope
     * each coroutine runs in.
     */
    public final ProductDetailViewModel viewModel;

    public ProductDetailLoader(ProductDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * The input is cast without a check, so pairing a kind with the wrong result type throws
     * ClassCastException before any coroutine starts.
     */
    @Override
    public final Object invoke(Object input) {
        // Copied to a local so the lambdas below capture the model rather than this loader.
        final ProductDetailViewModel model = this.viewModel;

        switch (this.kind) {

            case 0: {
                GraphResponse response = (GraphResponse) input;
                // viewModelScope belongs to this model, so the add-to-cart handling is dropped if
                // the screen's view model is cleared first.
                CoroutineScope scope = ViewModelKt.getViewModelScope(model);
                // The handler runs later inside the coroutine, so invoke returns before the
                // response has been processed.
                CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        new AddToCartContinuation(model, response),
                        3
                );
                return Unit.INSTANCE;
            }

            // Kind 1 handles a failed cart call by handing the error to the cart error emitter.
            case 1: {
                GraphError error = (GraphError) input;
                CoroutineScope scope = ViewModelKt.getViewModelScope(model);
                CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        (s, continuation) -> CartErrorEmitterKt.cartErrorEmitter(model, error, continuation),
                        3
                );
                return Unit.INSTANCE;
            }

            // Kind 2 handles a successful cart creation response.
            case 2: {
                GraphResponse response = (GraphResponse) input;
                CoroutineScope scope = ViewModelKt.getViewModelScope(model);
                CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        (s, continuation) -> CartCreateHandlerKt.cartCreateHandler(model, response, continuation),
                        3
                );
                return Unit.INSTANCE;
            }

            // Kind 3 is the failure side of cart creation, with its own error emitter separate
            // from kind 1.
            case 3: {
                GraphError error = (GraphError) input;
                CoroutineScope scope = ViewModelKt.getViewModelScope(model);
                CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        (s, continuation) -> CartCreateErrorEmitterKt.cartCreateErrorEmitter(model, error, continuation),
                        3
                );
                return Unit.INSTANCE;
            }

            // Kind 4 only covers a related-products failure; this class has no branch for a
            // related-products success.
            case 4: {
                GraphError error = (GraphError) input;
                CoroutineScope scope = ViewModelKt.getViewModelScope(model);
                CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        (s, continuation) -> RelatedProductsErrorEmitterKt.relatedProductsErrorEmitter(model, error, continuation),
                        3
                );
                return Unit.INSTANCE;
            }

            // Kind 5 handles the product response itself.
            case 5: {
                GraphResponse response = (GraphResponse) input;
                CoroutineScope scope = ViewModelKt.getViewModelScope(model);
                CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        (s, continuation) -> ProductResponseHandler2Kt.productResponseHandler2(model, response, continuation),
                        3
                );
                return Unit.INSTANCE;
            }

            // Reached by kind 6 and by any other unknown kind, always as a product error.
            default: {
                GraphError error = (GraphError) input;
                CoroutineScope scope = ViewModelKt.getViewModelScope(model);
                CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        (s, continuation) -> ProductErrorEmitterKt.productErrorEmitter(model, error, continuation),
                        3
                );
                return Unit.INSTANCE;
            }
        }
    }
}
