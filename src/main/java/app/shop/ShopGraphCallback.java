/*
 * Turns Shopify Storefront callback results into coroutine work on a ShopViewModel. The action
 * code chosen at construction decides two things: whether invoke casts its argument to a
 * GraphResponse or a GraphError, and which follow-up flow or task is launched in the view model's
 * viewModelScope. ShopFetchContinuation, ShopSearchContinuation and the two factory methods create
 * instances with fixed codes. Only action 7 does work in place: it maps the products of a
 * collection and stores them on the view model before starting a refresh.
 */
package app.shop;

import androidx.lifecycle.ViewModelKt;

import au.com.dortelio.ui.evvelin.main.ShopViewModel;

import com.shopify.buy3.GraphError;
import com.shopify.buy3.GraphResponse;
import com.shopify.buy3.Storefront;

import app.storefront.StorefrontMapper;
import kotlin.collections.CollectionsKt;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class ShopGraphCallback implements Function1
{
    /**
     * Codes 0, 1, 3, 5, 7 and 9 expect a GraphResponse. Codes 2, 4, 6, 8 and any unmatched value
     * expect a GraphError. Passing the other type throws ClassCastException.
     */
    public final int action;
    public final ShopViewModel viewModel;
    
    public ShopGraphCallback(final ShopViewModel viewModel, final int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    /** The callback for a collections response (action 3). */
    public static ShopGraphCallback onCollectionSuccess(final ShopViewModel viewModel) {
        return new ShopGraphCallback(viewModel, 3);
    }

    /** The callback for a collections error (action 4). */
    public static ShopGraphCallback onCollectionFailure(final ShopViewModel viewModel) {
        return new ShopGraphCallback(viewModel, 4);
    }
    
    @Override
    public final Object invoke(final Object o) {
        // Every branch hands its work to CoroutineLauncher with the view model's scope and returns
        // Unit right away, so invoke never waits for that work to finish.
        switch (this.action) {
            default: {
                // Any code not matched below ends up here, including 10 from
                // ShopFetchContinuation. The error and the view model are captured into
                // ShopErrorNotifier.
                final GraphError graphError = (GraphError)o;
                final ShopViewModel model = this.viewModel;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, (scope, continuation) -> new ShopErrorNotifier(model, graphError).notify(continuation), 3);
                return Unit.INSTANCE;
            }
            case 9: {
                final GraphResponse graphResponse = (GraphResponse)o;
                final ShopViewModel model = this.viewModel;
                // Reached from a successful access-token request in ShopFetchContinuation. The
                // response goes to CustomerLoginHandler.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, (scope, continuation) -> new CustomerLoginHandler(graphResponse, model).handle(continuation), 3);
                return Unit.INSTANCE;
            }
            case 8: {
                final GraphError graphError = (GraphError)o;
                final ShopViewModel model = this.viewModel;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, (scope, continuation) -> new ShopErrorSender(model, graphError).send(continuation), 3);
                return Unit.INSTANCE;
            }
            case 7: {
                // Action 7 reads the products of a single collection from the query root. Unlike
                // the other branches, it maps them here, before anything is launched.
                final Storefront.QueryRoot data = (Storefront.QueryRoot)((GraphResponse)o).getData();
                Storefront.Collection collection;
                Storefront.ProductConnection products;
                // Any level may be missing. A null query root, collection, product connection or
                // node list all leave list null.
                if (data != null && (collection = data.getCollection()) != null) {
                    products = collection.getProducts();
                } else {
                    products = null;
                }
                List<Storefront.Product> nodes;
                ArrayList list;
                if (products != null && (nodes = products.getNodes()) != null) {
                    final Iterable<Storefront.Product> iterable = nodes;
                    // collectionSizeOrDefault returns the node list's size because nodes is a
                    // List, so 3 product nodes give an initial capacity of 3. The list then holds
                    // 3 mapped products in node order.
                    list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (final Storefront.Product product : iterable) {
                        list.add(StorefrontMapper.INSTANCE.mapProduct(product));
                    }
                } else {
                    list = null;
                }
                final ShopViewModel model = this.viewModel;
                // When nothing was found, setItems gets null and not an empty list. The refresh
                // task is launched in both cases, after the items are stored.
                model.setItems(list);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, (scope, continuation) -> RefreshProductsTaskKt.RefreshProductsTask(model, continuation), 3);
                return Unit.INSTANCE;
            }
            case 6: {
                final GraphError graphError = (GraphError)o;
                final ShopViewModel model = this.viewModel;
                // Error side of the fetchCustomer call in ShopSearchContinuation.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, (scope, continuation) -> ShowFailureMessageTaskKt.ShowFailureMessageTask(model, graphError, continuation), 3);
                return Unit.INSTANCE;
            }
            case 5: {
                final GraphResponse graphResponse = (GraphResponse)o;
                final ShopViewModel model = this.viewModel;
                // Success side of fetchCustomer: the customer response goes to LoadCustomerTask.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, (scope, continuation) -> LoadCustomerTaskKt.LoadCustomerTask(graphResponse, model, continuation), 3);
                return Unit.INSTANCE;
            }
            case 4: {
                final GraphError graphError = (GraphError)o;
                final ShopViewModel model = this.viewModel;
                // Built by onCollectionFailure. The collections error goes to
                // CollectionsFailureAction.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, (scope, continuation) -> CollectionsFailureActionKt.CollectionsFailureAction(model, graphError, continuation), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                final GraphResponse graphResponse = (GraphResponse)o;
                final ShopViewModel model = this.viewModel;
                // Built by onCollectionSuccess. The whole collections response goes to
                // CollectionsSuccessAction.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, (scope, continuation) -> CollectionsSuccessActionKt.CollectionsSuccessAction(graphResponse, model, continuation), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                final GraphError graphError = (GraphError)o;
                final ShopViewModel model = this.viewModel;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, (scope, continuation) -> new ShowErrorFlow(model, graphError).run(continuation), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                final GraphResponse graphResponse = (GraphResponse)o;
                final ShopViewModel model = this.viewModel;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, (scope, continuation) -> new UpdateCartFlow(graphResponse, model).run(continuation), 3);
                return Unit.INSTANCE;
            }
            case 0: {
                final GraphResponse graphResponse = (GraphResponse)o;
                final ShopViewModel model = this.viewModel;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, (scope, continuation) -> new CreateAddressFlow(graphResponse, model).run(continuation), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
