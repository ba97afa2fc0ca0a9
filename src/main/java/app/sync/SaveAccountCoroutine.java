/*
 * Copies a UserEntity into a DbAccountEntity and inserts it through the AppDao held in holder.L.
 * Nine string fields (password, user type, surname, first name, username, token, email, centre,
 * centre id) get "" when null. Id, staff type, alias, location and auth state are passed on as
 * read. The post-approver and developer flags become 1 or 0, and the assigned children are stored
 * as Gson JSON text. The body returns null on success and the caught exception on failure, rather
 * than throwing.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultUtils;
import localdb.AppDao;
import com.google.android.gms.internal.measurement.i4_2;

import au.com.dortelio.entity.DbAccountEntity;
import au.com.dortelio.entity.UserEntity;

import com.google.gson.Gson;

import java.util.List;

public final class SaveAccountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final UserEntity user;
    /**
     * holder.L must be an AppDao. The cast happens inside the try, so a wrong type comes back as a
     * returned exception.
     */
    public final i4_2 holder;

    public SaveAccountCoroutine(UserEntity user, i4_2 holder, Continuation continuation) {
        super(2, continuation);
        this.user = user;
        this.holder = holder;
    }

    /**
     * Only user and holder carry over to the new instance; the first argument is dropped.
     */
    public final Continuation create(Object value , Continuation continuation) {
        return new SaveAccountCoroutine(this.user, this.holder, continuation);
    }

    public final Object invoke(Object value , Object value2) {
        return ((SaveAccountCoroutine) create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object value) {
        String id;
        String password;
        String userType;
        String surname;
        String firstName;
        String username;
        String token;
        String email;
        String centre;
        String centreId;
        String assignedChildren;
        String authState;
        boolean isPostApprover;
        boolean developer;
        SaveAccountCoroutine coroutine = this;

        UserEntity user = coroutine.user;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This check sits outside the try, so a failure it raises is thrown, not returned.
        ResultUtils.throwOnFailure(value);

        // Everything from reading the user to the insert is inside this try. A null user, a cast
        // failure or a DAO error therefore comes back as the return value.
        try {
            id = user.getId();
            password = user.getPassword();
            if (password == null) {
                password = "";
            }
            userType = user.getUserType();
            if (userType == null) {
                userType = "";
            }
            surname = user.getSurname();
            if (surname == null) {
                surname = "";
            }
            firstName = user.getFirstName();
            if (firstName == null) {
                firstName = "";
            }
            username = user.getUsername();
            if (username == null) {
                username = "";
            }
            token = user.getToken();
            if (token == null) {
                token = "";
            }
            email = user.getEmail();
            if (email == null) {
                email = "";
            }
            String staffType = user.getStaffType();
            int rp = user.getRpRank();
            Integer rpRank = Integer.valueOf(rp);

            isPostApprover = user.isPostApprover();
            // Stored as an Integer flag: true gives 1 and false gives 0. Developer mode below
            // follows the same rule.
            Integer postApproval = Integer.valueOf(isPostApprover ? 1 : 0);

            centre = user.getCentre();
            if (centre == null) {
                centre = "";
            }
            centreId = user.getCentreId();
            if (centreId == null) {
                centreId = "";
            }

            String aliasName = user.getAlias();
            String location = user.getLocation();

            List<?> assignedList = user.getAssignedChildren();
            // Gson turns the list into JSON text: an empty list gives "[]" and a null list gives
            // the string "null", not a null value.
            assignedChildren = new Gson().toJson(assignedList);
            authState = user.getAuthState();

            developer = user.getDeveloper();
            Integer developer_mode = Integer.valueOf(developer ? 1 : 0);

            // The 18 arguments are positional and mostly Strings, so the compiler won't catch a
            // swap. Alias and location sit 14th and 15th, and the children JSON is 16th.
            DbAccountEntity account = new DbAccountEntity(
                    id, password, userType, surname, firstName, username, token, email, staffType,
                    rpRank, postApproval, centre, centreId, aliasName, location, assignedChildren,
                    authState, developer_mode);

            ((AppDao) holder.L).insert(account);

            // null signals success, so callers tell success from failure by whether an exception
            // object comes back.
            return null;

        } catch (Exception dbException) {
            // Any Exception is returned instead of thrown; Errors are not caught here.
            return dbException;
        }
    }
}
