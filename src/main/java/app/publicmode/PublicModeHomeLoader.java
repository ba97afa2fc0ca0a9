/*
 * A coroutine body that, once started, calls the fragment's static refresh of its responsive
 * person and then completes. create returns a new instance bound to the same fragment for each
 * launch, and invoke builds one and runs it at once with Unit.
 */
package app.publicmode;

import au.com.dortelio.ui.publicmode.PublicModeHomeFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import results.ResultUtils;

public final class PublicModeHomeLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PublicModeHomeFragment fragment;

    public PublicModeHomeLoader(PublicModeHomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PublicModeHomeLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is only cast, never used by the body.
        return ((PublicModeHomeLoader) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumed with a failure, this rethrows it, so the refresh is skipped.
        ResultUtils.throwOnFailure($result);
        // No suspending call is made, so the body runs to the end in one step and returns Unit.
        PublicModeHomeFragment.refreshResponsivePerson(this.fragment);
        return Unit.INSTANCE;
    }
}
