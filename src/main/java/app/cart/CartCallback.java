package app.cart;

import androidx.lifecycle.ViewModelKt;

import au.com.dortelio.ui.evvelin.cart.CartViewModel;

import com.shopify.buy3.GraphError;
import com.shopify.buy3.GraphResponse;

import kotlin.jvm.functions.Function1;

import coroutines.CoroutineLauncher;

import kotlin.Unit;

/**
 * One Function1 with eleven handlers, and kind picks which coroutine gets the result. Kinds 0, 2,
 * 5, 7 and 9 cast data to GraphResponse. Every other kind casts it to GraphError. Pairing a kind
 * with the wrong payload type throws ClassCastException.
 */
public final class CartCallback implements Function1 {
    public final int kind;
    public final CartViewModel model;

    public CartCallback(final CartViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object data) {
        // Each branch only launches work in the view model's scope and returns Unit at once. The
        // work is cancelled when the view model is cleared, so handlers must not assume they run
        // to completion.
        switch (kind) {
            case 0: {
                final GraphResponse graphResponse = (GraphResponse) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(
                        this.model),
                        null,
                        null,
                        new CartQueryCoroutine(
                                this.model,
                                graphResponse,
                                null
                        ),
                        3
                );
                return Unit.INSTANCE;
            }
            case 1: {
                final GraphError graphError = (GraphError) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        new CartQueryFailureCoroutine(this.model, graphError, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                final GraphResponse graphResponse = (GraphResponse) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        new CartCreateCoroutine(this.model, graphResponse, null), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                final GraphError graphError = (GraphError) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        new CartCreateFailureCoroutine(this.model, graphError, null), 3);
                return Unit.INSTANCE;
            }
            // Kind 4 breaks the alternating response/error pattern. It is a failure handler with
            // no success kind of its own here.
            case 4: {
                final GraphError graphError = (GraphError) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        new CartLineFailureCoroutine(this.model, graphError, null), 3);
                return Unit.INSTANCE;
            }
            case 5: {
                final GraphResponse graphResponse = (GraphResponse) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        new CartLinesAddCoroutine(this.model, graphResponse, null), 3);
                return Unit.INSTANCE;
            }
            case 6: {
                final GraphError graphError = (GraphError) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        new CartLinesAddFailureCoroutine(this.model, graphError, null), 3);
                return Unit.INSTANCE;
            }
            case 7: {
                final GraphResponse graphResponse = (GraphResponse) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        new CartLinesUpdateCoroutine(this.model, graphResponse, null), 3);
                return Unit.INSTANCE;
            }
            case 8: {
                final GraphError graphError = (GraphError) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        new CartLinesUpdateFailureCoroutine(this.model, graphError, null), 3);
                return Unit.INSTANCE;
            }
            case 9: {
                final GraphResponse graphResponse = (GraphResponse) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        new CartLinesRemoveCoroutine(this.model, graphResponse, null), 3);
                return Unit.INSTANCE;
            }
            // Any kind not listed, including negatives and values above 9, lands here and runs
            // CartLinesRemoveFailureCoroutine. Adding a new kind needs its own case above this
            // one.
            default: {
                final GraphError graphError = (GraphError) data;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.model), null, null,
                        new CartLinesRemoveFailureCoroutine(this.model, graphError, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
