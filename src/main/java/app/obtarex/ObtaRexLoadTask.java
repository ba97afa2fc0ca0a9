/*
 * Builds a list of dates for ObtaRexViewModel from a coroutine. It first pushes a state through
 * mutableStaffState with RequestOptions whose first flag is true. It then builds the dates and
 * pushes a second state with that flag false and the list in the fifth slot. Nothing suspends, and
 * Unit is returned right after.
 */
package app.obtarex;

import app.model.RequestOptions;

import au.com.dortelio.ui.obtarex.ObtaRexViewModel;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import flow.StateFlowHolder;
import results.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ObtaRexLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ObtaRexViewModel $viewModel;

    public ObtaRexLoadTask(
            ObtaRexViewModel obtaRexViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = obtaRexViewModel;
    }

    @Override
    public final Continuation create(Object obj,
            Continuation continuation) {
        return new ObtaRexLoadTask(this.$viewModel,
                continuation);
    }

    @Override
    public final Object invoke(Object obj,
            Object obj2) {
        return ((ObtaRexLoadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ObtaRexViewModel obtaRexViewModel = this.$viewModel;
        StateFlowHolder stateFlowHolder = obtaRexViewModel.mutableStaffState;
        stateFlowHolder.updateState(null, new RequestOptions(true, false, null, null,
                null, null, 62));
        // every day from 370 days ago up to 60 days ahead
        ArrayList arrayList = new ArrayList();
        Calendar calendar = Calendar.getInstance();
        // Field 5 is Calendar.DATE, so each add moves by whole days and keeps the current time of
        // day.
        calendar.add(5, -370);
        for (int i = 1; i < 371; i++) {
            arrayList.add(calendar.getTime());
            calendar.add(5, 1);
        }
        // The first loop ends with the calendar on today without adding it, so today is added here
        // exactly once.
        arrayList.add(calendar.getTime());
        // Adds today+1 through today+60, which gives 370 + 1 + 60 = 431 dates in all, oldest
        // first.
        for (int i2 = 1; i2 < 61; i2++) {
            calendar.add(5, 1);
            arrayList.add(calendar.getTime());
        }
        stateFlowHolder.updateState(null,
                new RequestOptions(false, false, null, null, arrayList, null, 47));
        return Unit.INSTANCE;
    }
}
