/*
 * Turns one cart network result into a coroutine on the cart view model's scope, choosing the
 * handler by the kind fixed at construction. Each branch casts the payload, captures it in a
 * lambda, and passes that lambda to CoroutineLauncher.launch together with the model's
 * viewModelScope. invoke then returns Unit.INSTANCE; nothing from the handler reaches the caller.
 * Success and failure paths use the same class, so a caller must pair each instance with the
 * payload type its kind expects.
 */
package app.cart;

import androidx.lifecycle.ViewModelKt;

import au.com.dortelio.ui.evvelin.cart.CartViewModel;

import com.shopify.buy3.GraphError;
import com.shopify.buy3.GraphResponse;

import kotlin.jvm.functions.Function1;

import coroutines.CoroutineLauncher;

import kotlin.Unit;

/**
 * One Function1 with eleven handlers, and kind picks which coroutine gets the result: 0/1 buyer
 * identity update, 2/3 cart query, 4 related products failure, 5/6 lines remove, 7/8 note update,
 * 9/10 lines update. Kinds 0, 2,
 * 5, 7 and 9 cast data to GraphResponse. Every other kind casts it to GraphError. Pairing a kind
 * with the wrong payload type throws ClassCastException.
 */
public final class CartCallback implements Function1 {
    /**
     * Fixed for the instance's lifetime; every invoke call on one instance runs the same handler.
     */
    public final int kind;
    /**
     * Supplies both the coroutine scope and the first argument of each handler.
     */
    public final CartViewModel model;

    public CartCallback(final CartViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    /**
     * Works the same for any kind: cast, launch, return Unit. Example: new CartCallback(model,
     * 3).invoke(error) launches cartErrorCoroutine with that GraphError, while invoke(response) on
     * the same instance fails at the cast.
     */
    @Override
    public final Object invoke(Object data) {
        switch (kind) {
            case 0: {
                // Casting into a final local before the lambda makes a mismatched payload fail
                // inside invoke, before any coroutine is launched, instead of later inside the
                // handler.
                final GraphResponse graphResponse = (GraphResponse) data;
                // ViewModelKt.getViewModelScope ties the launched work to the model's lifecycle,
                // so it is cancelled when the view model is cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(
                        this.model),
                        null,
                        null,
                        (scope, continuation) -> ApplyBuyerIdentityCoroutineKt.applyBuyerIdentityCoroutine(this.model, graphResponse, continuation),
                        3
                );
                return Unit.INSTANCE;
            }
            case 1: {
                final GraphError graphError = (GraphError) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        (scope, continuation) -> BuyerIdentityErrorCoroutineKt.buyerIdentityErrorCoroutine(this.model, graphError, continuation), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                final GraphResponse graphResponse = (GraphResponse) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        (scope, continuation) -> CartQueryCoroutineKt.cartQueryCoroutine(this.model, graphResponse, continuation), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                final GraphError graphError = (GraphError) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        (scope, continuation) -> CartErrorCoroutineKt.cartErrorCoroutine(this.model, graphError, continuation), 3);
                return Unit.INSTANCE;
            }
            case 4: {
                final GraphError graphError = (GraphError) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        (scope, continuation) -> CartFetchErrorEmitterKt.CartFetchErrorEmitter(this.model, graphError, continuation), 3);
                return Unit.INSTANCE;
            }
            case 5: {
                final GraphResponse graphResponse = (GraphResponse) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        (scope, continuation) -> CartLinesRemoveHandlerKt.CartLinesRemoveHandler(this.model, graphResponse, continuation), 3);
                return Unit.INSTANCE;
            }
            case 6: {
                final GraphError graphError = (GraphError) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        (scope, continuation) -> CartLinesRemoveErrorHandlerKt.CartLinesRemoveErrorHandler(this.model, graphError, continuation), 3);
                return Unit.INSTANCE;
            }
            case 7: {
                final GraphResponse graphResponse = (GraphResponse) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        (scope, continuation) -> CartNoteUpdateHandlerKt.CartNoteUpdateHandler(this.model, graphResponse, continuation), 3);
                return Unit.INSTANCE;
            }
            case 8: {
                final GraphError graphError = (GraphError) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        (scope, continuation) -> CartNoteUpdateErrorHandlerKt.CartNoteUpdateErrorHandler(this.model, graphError, continuation), 3);
                return Unit.INSTANCE;
            }
            case 9: {
                final GraphResponse graphResponse = (GraphResponse) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        (scope, continuation) -> CartLinesUpdateHandlerKt.CartLinesUpdateHandler(this.model, graphResponse, continuation), 3);
                return Unit.INSTANCE;
            }
            // Any kind not listed, including negatives and values above 9, lands here and runs
            // CartLinesUpdateErrorHandler (10 is the line update's failure). Adding a new kind
            // needs its own case above this one.
            default: {
                // The cast here makes any unknown kind demand a GraphError too.
                final GraphError graphError = (GraphError) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        (scope, continuation) -> CartLinesUpdateErrorHandlerKt.CartLinesUpdateErrorHandler(this.model, graphError, continuation), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
