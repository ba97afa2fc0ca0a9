/*
 * Coroutine body that starts loading a document's details. It builds a request flow from the
 * session values in AppUtils plus the stored flag and user id, then launches collection of that
 * flow in the view model's scope with a refresh step attached. It returns once collection has been
 * launched and does not wait for results.
 */
package app.ui.documentdetail;

import androidx.lifecycle.ViewModelKt;

import au.com.dortelio.ui.documents.details.DocumentDetailViewModel;

import app.holder.FlowCollector;

import app.dortelio.helper.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DocumentDetailLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocumentDetailViewModel model;
    public final boolean flag;
    /**
     * Sent with the request alongside the session's own user id from AppUtils, so the two can
     * differ.
     */
    public final String userId;

    public DocumentDetailLoadContinuation(DocumentDetailViewModel model, boolean flag, String userId, Continuation completion) {
        super(2, completion);

        this.model = model;
        this.flag = flag;
        this.userId = userId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Copies all three captured values into the new instance.
        return new DocumentDetailLoadContinuation(model, flag, this.userId, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DocumentDetailLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object inputValue) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(inputValue);
        // The last argument is always null here.
        Flow flow = DocumentDetailRequests.load(model.repository, flag, AppUtils.getCentreId(), AppUtils.getUserId(), AppUtils.getUserToken(), userId, AppUtils.getSurname(), AppUtils.getFirstName(), AppUtils.getUserType(), null);

        // Launching in the view model's scope ties collection to that view model's lifetime; the
        // returned job is not kept.
        FlowKt.launchIn(new FlowCollector(flow, new DocumentDetailRefreshCoroutine(model, null)), ViewModelKt.getViewModelScope(model));
        return Unit.INSTANCE;
    }
}
