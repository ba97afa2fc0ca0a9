/*
 * create copies the captured customer into a fresh instance and binds the given storage to it
 * through L$0. invoke casts its arguments and runs that instance at once, and invokeSuspend does
 * the single write. Nothing in the body suspends, so one call finishes the work and returns Unit.
 */
package app.session;

import au.com.dortelio.domain.model.UICustomer;

import com.google.gson.Gson;

import kotlin.Unit;

import util.ResultUtils;

import androidx.datastore.preferences.core.MutablePreferences;

import androidx.datastore.preferences.core.Preferences.Key;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that stores the customer as a JSON string under CUSTOMER_KEY in the receiving
 * MutablePreferences.
 */
public final class SaveCustomerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Receiver set by create; it stays null on an instance made only by the constructor, so
     * invokeSuspend has to run on an instance that came from create.
     */
    public Object L$0;

    public final UICustomer customer;

    public SaveCustomerCoroutine(UICustomer customer, Continuation continuation) {
        super(2, continuation);
        this.customer = customer;
    }

    @Override
    public final Continuation create(Object storage, Continuation continuation) {
        SaveCustomerCoroutine create = new SaveCustomerCoroutine(this.customer, continuation);
        create.L$0 = storage;
        return create;
    }

    @Override
    public final Object invoke(Object storage, Object continuation) {
        // A storage argument that is not a MutablePreferences fails the cast with
        // ClassCastException before any write.
        return ((SaveCustomerCoroutine) create((MutablePreferences) storage, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure($result);
        MutablePreferences sessionStorage = (MutablePreferences) this.L$0;
        Key customerKey = PreferenceKeys.CUSTOMER_KEY;
        // Gson serializes the customer by reflection when the write runs, so the stored text
        // reflects the object's fields at that moment rather than at construction.
        String customerObj = new Gson().toJson(this.customer);
        sessionStorage.set(customerKey, customerObj);
        return Unit.INSTANCE;
    }
}
