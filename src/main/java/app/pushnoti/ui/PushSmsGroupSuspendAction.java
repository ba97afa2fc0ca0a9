/*
 * Kotlin suspend lambda that takes an ApiError and, only when it is an ApiPayloadError, stores its
 * payload on the PushViewModel as the SmsGroupModel. invoke builds a fresh instance bound to the
 * error through create and runs it at once. It never suspends, so it always returns Unit and other
 * errors leave smsGroup untouched.
 */
package app.pushnoti.ui;

import app.error.ApiError;
import app.error.ApiPayloadError;

import au.com.dortelio.domain.model.SmsGroupModel;
import au.com.dortelio.ui.pushnoti.PushViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import results.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PushSmsGroupSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final PushViewModel model;

    public PushSmsGroupSuspendAction(PushViewModel model, Continuation continuation) {
        // Arity 2 covers the error argument and the continuation.
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PushSmsGroupSuspendAction action = new PushSmsGroupSuspendAction(this.model, continuation);
        // The error travels in event on the new instance, so invokeSuspend reads it from there
        // rather than from its own argument.
        action.event = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PushSmsGroupSuspendAction) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, before any field is touched.
        ResultUtils.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.event;
        if (apiError instanceof ApiPayloadError) {
            // The payload is cast to SmsGroupModel, so a payload of any other type throws
            // ClassCastException here.
            this.model.smsGroup = (SmsGroupModel) ((ApiPayloadError) apiError).payload;
        }
        return Unit.INSTANCE;
    }
}
