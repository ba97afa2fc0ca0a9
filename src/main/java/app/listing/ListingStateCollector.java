/*
 * Coroutine body that receives one ApiError per call and turns it into a RequestOptions pushed to
 * the view model's listingItems holder. create copies the captured model and both flags into a
 * fresh instance holding the error, and invoke runs that instance at once. DefaultApiError,
 * ApiMessageError and ApiPayloadError each build their own options. A payload result may first
 * launch a ListingOptionsLoader, and any other error type throws.
 */
package app.listing;

import app.error.ApiError;
import app.error.ApiMessageError;
import app.error.ApiPayloadError;
import app.error.DefaultApiError;
import app.json.ApiException;
import app.model.RequestOptions;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.report.listing.ListingViewModel;

import kotlin.jvm.functions.Function2;

import coroutines.CoroutineLauncher;

import kotlin.Unit;

import flow.StateFlowHolder;

import results.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Maps each received result state onto the listing state of the view model.
 */
public final class ListingStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first invoke argument and read once by invokeSuspend as an ApiError.
     */
    public Object event;
    public final ListingViewModel model;
    public final boolean notifyUser;
    public final boolean notifyOwner;

    public ListingStateCollector(ListingViewModel param1ListingViewModel, boolean param1Boolean1, boolean param1Boolean2, Continuation param1Continuation) {
        super(2, param1Continuation);
        this.model = param1ListingViewModel;
        this.notifyUser = param1Boolean1;
        this.notifyOwner = param1Boolean2;
    }

    @Override
    public final Continuation create(Object param1Object, Continuation param1Continuation) {
        ListingStateCollector listingOptionalMenuFragment = new ListingStateCollector(model, notifyUser, notifyOwner, param1Continuation);
        listingOptionalMenuFragment.event = param1Object;
        return (Continuation) listingOptionalMenuFragment;
    }

    @Override
    public final Object invoke(Object param1Object1, Object param1Object2) {
        // A first argument that is not an ApiError throws ClassCastException before any state
        // changes.
        return ((ListingStateCollector) create((ApiError) param1Object1, (Continuation) param1Object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param1Object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(param1Object);
        ApiError apiError = (ApiError) event;
        StateFlowHolder listingItems = model.listingItems;
        // Every branch passes null as the first updateState argument; the branches differ only in
        // the RequestOptions they build.
        if (apiError instanceof DefaultApiError) {
            RequestOptions requestOptions = new RequestOptions(true, false, null, null, null, null, 62);
            listingItems.getClass();
            listingItems.updateState(null, requestOptions);
        } else if (apiError instanceof ApiMessageError) {
            ApiMessageError messageError = (ApiMessageError) apiError;
            String message = messageError.message;
            RequestOptions requestOptions = new RequestOptions(false, false, messageError.code, message, null, null, 51);
            listingItems.getClass();
            listingItems.updateState(null, requestOptions);
        } else {
            if (!(apiError instanceof ApiPayloadError)) {
                // Any other ApiError subtype ends the body with an ApiException instead of a state
                // update.
                throw new ApiException(15);
            }
            // When notifyUser is set, the payload must be a UserModel or null; anything else
            // throws ClassCastException before listingItems is updated.
            if (notifyUser) {
                UserModel userModel = (UserModel) ((ApiPayloadError) apiError).payload;
                String status;
                // The user's check-in status is the loader's check-in state. If the user or the
                // status is missing, it falls back to an empty string and the loader still starts.
                if (userModel == null || (status = userModel.getStatus()) == null) {
                    status = "";
                }
                // notifyOwner goes to the loader unchanged, together with the model and the
                // resolved status.
                CoroutineLauncher.launch(androidx.lifecycle.z0_2.j(model), null, null, new ListingOptionsLoader(model, notifyOwner, status, null), 3);
            }
            // The raw payload fills the fifth slot whether or not notifyUser was set.
            RequestOptions requestOptions = new RequestOptions(false, false, null, null, ((ApiPayloadError) apiError).payload, null, 47);
            listingItems.getClass();
            listingItems.updateState(null, requestOptions);
        }
        // Returns Unit directly and never the suspended marker, so each invocation completes in a
        // single pass.
        return Unit.INSTANCE;
    }

}
