/*
 * create builds a new instance that carries the same favoriteIds and binds the storage through
 * L$0. invoke runs that instance at once with Unit as the resume value, and invokeSuspend stores
 * the set and returns Unit.
 */
package app.session;

import java.util.Set;

import kotlin.Unit;

import util.ResultUtils;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that writes favoriteIds under FAVORITE_IDS_KEY in the receiving MutablePreferences,
 * with no suspension.
 */
public final class SaveFavoritesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The set to store. It is captured at construction and passed on unchanged to every instance
     * made by create.
     */
    public final Set favoriteIds;

    /**
     * Storage receiver, assigned only in create; invokeSuspend casts it back to
     * MutablePreferences.
     */
    public Object L$0;

    public SaveFavoritesCoroutine(Set favoriteIds, Continuation continuation) {
        super(2, continuation);
        this.favoriteIds = favoriteIds;
    }

    @Override
    public final Continuation create(Object storage, Continuation continuation) {
        SaveFavoritesCoroutine create = new SaveFavoritesCoroutine(this.favoriteIds, continuation);
        create.L$0 = storage;
        return create;
    }

    @Override
    public final Object invoke(Object storage, Object continuation) {
        // Both casts fail with ClassCastException when the arguments have other types, before
        // anything is written.
        return ((SaveFavoritesCoroutine)create((MutablePreferences)storage, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure($result);
        MutablePreferences sessionStorage = (MutablePreferences)this.L$0;
        // Setting the key replaces any set already stored under it; the old and new entries are
        // not merged.
        sessionStorage.set(PreferenceKeys.FAVORITE_IDS_KEY, favoriteIds);
        return Unit.INSTANCE;
    }
}
