/*
 * Coroutine body that takes an ApiError and acts only when it is an ApiPayloadError whose payload
 * is a non-null list. In that case it appends nine fixed entries to that list in place. A
 * DefaultApiError or ApiMessageError leaves everything as it is, and any other value, null
 * included, throws ApiException. The entries are added after whatever the list already holds, so
 * they come last.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultUtils;
import kotlin.Unit;
import app.error.ApiError;
import app.error.ApiMessageError;
import app.error.ApiPayloadError;
import app.error.DefaultApiError;
import app.json.ApiException;
import app.di.StringResources;

import au.com.dortelio.domain.model.RoomModel;

import java.util.List;

public final class RoomSeeder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ApiError handed to create; invokeSuspend casts it back, so it must be an ApiError
     * or null.
     */
    public Object value;

    /**
     * arity goes straight to SuspendLambda; create always passes 2.
     */
    public RoomSeeder(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    /**
     * Unlike the other jobs here, create keeps its first argument, the error to process, in value.
     */
    public final Continuation create(Object value , Continuation continuation) {
        RoomSeeder roomSeeder = new RoomSeeder(2, continuation);
        roomSeeder.value = value;
        return roomSeeder;
    }

    public final Object invoke(Object value, Object value2) {
        // The first argument is cast to ApiError; null passes the cast and then reaches the
        // throwing branch in invokeSuspend.
        RoomSeeder roomSeeder = (RoomSeeder) create((ApiError) value, (Continuation) value2);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped and Unit returned, but an exception thrown in the body
        // still reaches the caller.
        roomSeeder.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object coroutineSingletons) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(coroutineSingletons);
        ApiError error = (ApiError) this.value;
        if (error instanceof DefaultApiError) {
            // nothing to add
        } else if (error instanceof ApiMessageError) {
            ApiMessageError error2 = (ApiMessageError) error;
            String message = error2.message;
        } else {
            // Reached for any error that is neither a default, message nor payload error,
            // including null.
            if (!(error instanceof ApiPayloadError)) {
                throw new ApiException(15);
            }
            // payload must be a List or the cast throws ClassCastException. It must also accept
            // add, or the first append throws UnsupportedOperationException.
            List payload = (List) ((ApiPayloadError) error).payload;
            if (payload != null) {
                // Append the fixed non-room locations after the loaded rooms
                RoomModel roomModel = new RoomModel();
                // Each entry is a RoomModel with an empty id and one label resource; list order
                // follows these calls.
                payload.add(new RoomModel("", "", "", "", StringResources.programming));
                RoomModel roomModel1 = new RoomModel();
                payload.add(new RoomModel("", "", "", "", StringResources.break_room));
                RoomModel roomModel2 = new RoomModel();
                payload.add(new RoomModel("", "", "", "", StringResources.break_out_of_service));
                RoomModel roomModel3 = new RoomModel();
                payload.add(new RoomModel("", "", "", "", StringResources.admin_room));
                RoomModel roomModel4 = new RoomModel();
                payload.add(new RoomModel("", "", "", "", StringResources.kitchen_duties));
                RoomModel roomModel5 = new RoomModel();
                payload.add(new RoomModel("", "", "", "", StringResources.cleaning_duties));
                RoomModel roomModel6 = new RoomModel();
                payload.add(new RoomModel("", "", "", "", StringResources.study));
                RoomModel roomModel7 = new RoomModel();
                payload.add(new RoomModel("", "", "", "", StringResources.work_from_home));
                RoomModel roomModel8 = new RoomModel();
                payload.add(new RoomModel("", "", "", "", StringResources.away_from_service));
            }
        }
        return Unit.INSTANCE;
    }
}
