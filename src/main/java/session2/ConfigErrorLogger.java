/*
 * Suspend lambda that logs a failed remote-config fetch: invoke builds a fresh copy holding the
 * message via create, then runs invokeSuspend on it, which rethrows a failure result before
 * writing the message to the Android error log.
 */
package session2;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.ResultUtils;

public final class ConfigErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object errorMessage;

    public ConfigErrorLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object message, Object completion) {
        // The cast to String means a message of any other type fails here with ClassCastException.
        ConfigErrorLogger configErrorLogger = (ConfigErrorLogger) create((String) message, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        configErrorLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConfigErrorLogger configErrorLogger = new ConfigErrorLogger(2, continuation);
        // Each call stores its message on a new instance rather than on this one.
        configErrorLogger.errorMessage = obj;
        return configErrorLogger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.errorMessage));
        return Unit.INSTANCE;
    }
}
