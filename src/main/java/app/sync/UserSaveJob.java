/*
 * Replaces the stored account for a user. It deletes by the user's id through store.dao, then
 * inserts the payload converted by Checks.toEntity when a payload is given. With a null payload
 * the user's row is only deleted. Any exception is printed and swallowed, and the body finishes
 * with Unit either way.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultUtils;
import kotlin.Unit;
import localdb.AppDao;
import app.holder.ItemChildDetailBinding;
import app.model.DbAccountModel;
import app.util.Checks;

import au.com.dortelio.entity.UserEntity;

public final class UserSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DbAccountModel payload;
    public final UserEntity user;
    /**
     * store.dao must be an AppDao; the casts run inside the try, so a wrong type is printed, not
     * thrown.
     */
    public final ItemChildDetailBinding store;

    public UserSaveJob (ItemChildDetailBinding store, UserEntity user, DbAccountModel payload, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.user = user;
        this.payload = payload;
    }

    /**
     * The first argument is dropped; store, user and payload carry over to the new instance.
     */
    public final Continuation create(Object value, Continuation continuation) {
        final DbAccountModel itemModel = this.payload;
        final UserEntity itemEntity = this.user;
        return new UserSaveJob(this.store, itemEntity, itemModel, continuation);
    }

    public final Object invoke(Object value, Object value2) {
        return ((UserSaveJob) create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object coroutineSingletons) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(coroutineSingletons);
        // The delete and the insert share this try, so a null user, a cast failure or a DAO error
        // prints a stack trace and still returns Unit.
        try {
            ((AppDao) this.store.dao).deleteById(this.user.getId());
            DbAccountModel itemModel = this.payload;
            if (itemModel != null) {
                ((AppDao) this.store.dao).insert(Checks.toEntity(itemModel));
            }
            return Unit.INSTANCE;
        } catch ( Exception exception) {
            exception.printStackTrace();
            return Unit.INSTANCE;
        }
    }
}
