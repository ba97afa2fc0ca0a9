/*
 * Serves as one Kotlin callback class for several unrelated response and error paths, chosen by
 * kind. The meaning and type of first and second depend on kind: kind 0 maps related products for
 * the product detail view model, the default kind does the same for the cart view model, kind 1
 * removes a pending task from a handler, and kind 2 emits null. The two response kinds start a
 * coroutine in the view model's scope and return at once. Every branch returns Unit.
 */
package app.evvelin.product;

import androidx.lifecycle.ViewModelKt;

import scheduler.HandlerRunnable;

import app.cart.RelatedProductsCoroutineKt;

import au.com.dortelio.domain.model.UIProduct;
import au.com.dortelio.ui.evvelin.cart.CartViewModel;
import au.com.dortelio.ui.evvelin.product.ProductDetailViewModel;

import com.shopify.buy3.GraphResponse;

import coroutines.CoroutineLauncher;

import scheduler.HandlerScheduler;

import emitters.Emitter;
import emitters.ScopeProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ProductResponseHandler implements Function1 {

    /**
     * Chooses the branch in invoke; values other than 0, 1 and 2 all take the
     * cart-related-products path.
     */
    public final int kind;
    /**
     * first and second are untyped and cast per branch, so the creator must pass the exact pair
     * that the chosen kind casts to.
     */
    public final Object first;
    public final Object second;

    public ProductResponseHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {

        switch (this.kind) {

            case 0: {
                // The same value argument is a GraphResponse here but a Throwable in kinds 1 and
                // 2.
                GraphResponse response = (GraphResponse) value;

                ProductDetailViewModel viewModel =
                        (ProductDetailViewModel) this.first;

                UIProduct product =
                        (UIProduct) this.second;

                CoroutineScope scope =
                        ViewModelKt.getViewModelScope(viewModel);

                // Mapping happens inside the coroutine, so the product detail view model receives
                // related products after invoke has returned.
                CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        (s, continuation) -> RelatedProductsMapperKt.relatedProductsMapper(response, viewModel, product, continuation),
                        3
                );

                return Unit.INSTANCE;
            }

            case 1: {
                Throwable error =
                        (Throwable) value;

                HandlerScheduler scheduler =
                        (HandlerScheduler) this.first;

                HandlerRunnable task =
                        (HandlerRunnable) this.second;

                // On failure the pending task is taken off the scheduler's Handler so it will not
                // run later; the Throwable itself is not read.
                scheduler.handler.removeCallbacks(task);

                return Unit.INSTANCE;
            }

            case 2: {
                Throwable error =
                        (Throwable) value;

                Emitter emitter =
                        (Emitter) this.first;

                ScopeProvider scopeProvider =
                        (ScopeProvider) this.second;

                // getClass throws NullPointerException if scopeProvider is null, before the
                // emitter is called.
                scopeProvider.getClass();

                // The error is not forwarded; the emitter always receives null on this path.
                emitter.emit(null);

                return Unit.INSTANCE;
            }

            // Mirrors kind 0 but targets CartViewModel, so the same related-products response can
            // feed the cart screen.
            default: {
                GraphResponse response =
                        (GraphResponse) value;

                CartViewModel viewModel =
                        (CartViewModel) this.first;

                UIProduct product =
                        (UIProduct) this.second;

                CoroutineScope scope =
                        ViewModelKt.getViewModelScope(viewModel);

                CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        (s, continuation) -> RelatedProductsCoroutineKt.relatedProductsCoroutine(viewModel, response, product, continuation),
                        3
                );

                return Unit.INSTANCE;
            }
        }
    }
}
