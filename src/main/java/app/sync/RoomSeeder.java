package app.sync;

import app.coroutine.Continuation;
import app.coroutine.Function2;
import app.coroutine.SuspendLambda;
import app.coroutine.CoroutineSingletons;
import app.coroutine.ResultUtils;
import app.coroutine.Unit;
import app.error.ApiError;
import app.error.ApiMessageError;
import app.error.ApiPayloadError;
import app.error.DefaultApiError;
import app.json.ApiException;
import app.di.StringResources;

import au.com.dortelio.domain.model.RoomModel;

import java.util.List;

/**
 * Handles an ApiError result; for a payload result it appends fixed extra entries to the list.
 */
public final class RoomSeeder extends SuspendLambda implements Function2 {
    public Object value;

    /**
     * The arity is passed through, but create always uses 2.
     */
    public RoomSeeder(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    public final Continuation create(Object value , Continuation continuation) {
        RoomSeeder roomSeeder = new RoomSeeder(2, continuation);
        roomSeeder.value = value;
        return roomSeeder;
    }

    /**
     * Always returns Unit, whatever invokeSuspend returned.
     */
    public final Object invoke(Object value, Object value2) {
        RoomSeeder roomSeeder = (RoomSeeder) create((ApiError) value, (Continuation) value2);
        Unit unit = Unit.INSTANCE;
        roomSeeder.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object coroutineSingletons) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(coroutineSingletons);
        ApiError error = (ApiError) this.value;
        // Default and message errors fall through without any change.
        if (error instanceof DefaultApiError) {
            // nothing to add
        } else if (error instanceof ApiMessageError) {
            ApiMessageError error2 = (ApiMessageError) error;
            String message = error2.message;
        } else {
            // Any ApiError subtype other than the three handled here throws ApiException.
            if (!(error instanceof ApiPayloadError)) {
                throw new ApiException(15);
            }
            // The payload list is changed in place, so it must be mutable; a null payload is left
            // alone.
            List payload = (List) ((ApiPayloadError) error).payload;
            if (payload != null) {
                // Append the fixed non-room locations after the loaded rooms
                RoomModel roomModel = new RoomModel();
                // Each entry copies a new RoomModel with an empty first field, one label resource
                // and 32750; list order follows these calls.
                payload.add(RoomModel.copy(roomModel, "", null, null, StringResources.programming, null, null, 32750));
                RoomModel roomModel1 = new RoomModel();
                payload.add(RoomModel.copy(roomModel1, "", null, null, StringResources.break_room, null, null, 32750));
                RoomModel roomModel2 = new RoomModel();
                payload.add(RoomModel.copy(roomModel2, "", null, null, StringResources.break_out_of_service, null, null, 32750));
                RoomModel roomModel3 = new RoomModel();
                payload.add(RoomModel.copy(roomModel3, "", null, null, StringResources.admin_room, null, null, 32750));
                RoomModel roomModel4 = new RoomModel();
                payload.add(RoomModel.copy(roomModel4, "", null, null, StringResources.kitchen_duties, null, null, 32750));
                RoomModel roomModel5 = new RoomModel();
                payload.add(RoomModel.copy(roomModel5, "", null, null, StringResources.cleaning_duties, null, null, 32750));
                RoomModel roomModel6 = new RoomModel();
                payload.add(RoomModel.copy(roomModel6, "", null, null, StringResources.study, null, null, 32750));
                RoomModel roomModel7 = new RoomModel();
                payload.add(RoomModel.copy(roomModel7, "", null, null, StringResources.work_from_home, null, null, 32750));
                RoomModel roomModel8 = new RoomModel();
                payload.add(RoomModel.copy(roomModel8, "", null, null, StringResources.away_from_service, null, null, 32750));
            }
        }
        return Unit.INSTANCE;
    }
}
