/*
 * create copies value into a new instance and binds the storage via L$0. invoke runs that instance
 * at once, and invokeSuspend puts the string under the token key and returns Unit, so the update
 * completes within a single call.
 */
package app.session;

import kotlin.Unit;

import util.ResultUtils;

import androidx.datastore.preferences.core.MutablePreferences;

import androidx.datastore.preferences.core.Preferences.Key;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that writes value under ACCESS_TOKEN_KEY in the MutablePreferences given as receiver;
 * it never suspends.
 */
public final class SetStringValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Storage receiver, assigned only by create and cast back in invokeSuspend.
     */
    public Object L$0;

    /**
     * Access token string to write; each instance made by create carries the same one.
     */
    public final String value;

    public SetStringValueCoroutine(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    /**
     * Returning a new instance keeps this one reusable: the captured token is shared, but each run
     * gets its own storage binding.
     */
    @Override
    public final Continuation create(Object storage, Continuation $completion) {
        SetStringValueCoroutine create = new SetStringValueCoroutine(this.value, $completion);
        create.L$0 = storage;
        return create;
    }

    @Override
    public final Object invoke(Object storage, Object continuation) {
        // Casts fail with ClassCastException on wrong types, so a bad receiver never reaches the
        // write.
        return ((SetStringValueCoroutine) this.create((MutablePreferences) storage, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Key accessTokenKey = PreferenceKeys.ACCESS_TOKEN_KEY;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure($result);
        MutablePreferences sessionStorage = (MutablePreferences) this.L$0;
        String accessToken = this.value;
        // Setting the key overwrites any token already stored under it.
        sessionStorage.set(accessTokenKey, accessToken);
        return Unit.INSTANCE;
    }
}
