/*
 * A one-argument Kotlin function that passes a Shopify GraphQL reply on to the search view model.
 * Kind 0 treats the argument as a GraphResponse and any other kind treats it as a GraphError. In
 * each case it starts a coroutine in the view model's scope that hands the value to the matching
 * results or error coroutine.
 */
package app.evvelin.search;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelKt;

import au.com.dortelio.ui.evvelin.dialog.search.SearchViewModel;

import com.shopify.buy3.GraphError;
import com.shopify.buy3.GraphResponse;

public final class SearchResultCallback implements Function1 {


     public final SearchViewModel viewModel;
     public final int kind;

    public SearchResultCallback (SearchViewModel searchViewModel, int kind) {
       super();
       viewModel=searchViewModel;
        this.kind=kind;
    }

    @Override
    public final Object invoke(Object p0) {

        switch (kind){
            case 0:
                // An argument of the wrong type for the kind throws ClassCastException here,
                // before anything is launched.
                GraphResponse result = (GraphResponse) p0;
                ow.CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel),null,null, (scope, continuation) -> SearchResultsCoroutineKt.SearchResultsCoroutine(viewModel, result, (Continuation) continuation),3);
                return  Unit.INSTANCE;
            default:
                GraphError error = (GraphError) p0;
                ow.CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel),null,null,(scope, continuation) -> SearchErrorCoroutineKt.SearchErrorCoroutine(viewModel, error, (Continuation) continuation),3);
                return Unit.INSTANCE;
        }

    }
}
