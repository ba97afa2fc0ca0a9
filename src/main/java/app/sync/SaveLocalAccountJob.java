/*
 * Rebuilds the signed-in account from stored app values rather than from the user entity. Strings
 * come from AppUtils, the rank and flags come from AppHelper.prefs, and the auth state comes from
 * the service's AuthFlow. It then deletes the row for the user's id and inserts the rebuilt
 * account through service.dao. Nothing is caught, so a failure in any step reaches the caller and
 * the later steps don't run.
 */
package app.sync;

import android.content.SharedPreferences;

import app.auth.AuthFlow;
import com.google.android.gms.internal.ads.uf_2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultUtils;
import kotlin.Unit;
import localdb.AppDao;
import app.holder.AddNoteDialogBinding;
import app.dortelio.helper.AppHelper;
import app.dortelio.helper.AppUtils;

import au.com.dortelio.entity.DbAccountEntity;
import au.com.dortelio.entity.UserEntity;

public final class SaveLocalAccountJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final UserEntity user;
    public final AddNoteDialogBinding service;

    public SaveLocalAccountJob(UserEntity user, AddNoteDialogBinding service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.user = user;
    }

    /**
     * The first argument is dropped; only user and service carry over to the new instance.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveLocalAccountJob(this.user, this.service, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SaveLocalAccountJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        String id;
        String password;
        String userType;
        String surname;
        String firstName;
        String username;
        String token;
        String email;
        String staffType;
        Integer rpRank;
        Integer postApproval2;
        String centre;
        String centreId;
        String mob;
        String loc;
        String group;
        AddNoteDialogBinding service;
        uf_2 authSession;
        String authToken;
        Integer development_mode;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);

        id = AppUtils.getUserId();
        password = AppUtils.getPassword();
        userType = AppUtils.getUserType();

        surname = AppUtils.getSurname();

        firstName = AppUtils.getFirstName();

        username = AppUtils.getUsername();

        token = AppUtils.getUserToken();

        email = AppUtils.getEmail();

        staffType = AppUtils.getStaffType();

        SharedPreferences prefs = AppHelper.prefs;
        // The rank is 0 when AppHelper.prefs is null or the key is missing.
        rpRank = Integer.valueOf(prefs != null ? prefs.getInt("pref_staff_rp_rank", 0) : 0);

        SharedPreferences prefs2 = AppHelper.prefs;
        // Stored as 1 only when prefs exist and the flag is true; false, a missing key or null
        // prefs all give 0.
        postApproval2 = Integer.valueOf(prefs2 != null && prefs2.getBoolean("pref_staff_post_approval", false) ? 1 : 0);

        centre = AppUtils.getCentreName();

        centreId = AppUtils.getCentreId();

        // The centre alias path and location fill the same argument positions that
        // SaveAccountCoroutine fills with alias and location.
        mob = AppUtils.getCentreAliasPath();
        loc = AppUtils.getCentreLocation();

        // The focus group takes the position that SaveAccountCoroutine fills with the
        // assigned-children JSON.
        group = AppUtils.getUserFocusGroup();

        service = this.service;
        // service.auth must be an AuthFlow, or this cast throws ClassCastException.
        authSession = ((AuthFlow) service.auth).getAuthState();
        // With no auth session, the stored auth state is null; else its JSON, as UserAuthStateSaver reads it back.
        authToken = authSession != null ? authSession.j() : null;

        SharedPreferences prefs3 = AppHelper.prefs;
        if (prefs3 != null) {
            // Same rule as post approval: 1 only for a stored true, otherwise 0.
            development_mode = Integer.valueOf(prefs3.getBoolean("pref_config_development_mode", false) ? 1 : 0);
        } else {
            development_mode = Integer.valueOf(0);
        }

        DbAccountEntity account = new DbAccountEntity(id, password, userType, surname, firstName, username, token, email, staffType, rpRank, postApproval2, centre, centreId, mob, loc, group, authToken, development_mode);

        // Only the id is read from user. The inserted row's id comes from AppUtils.getUserId, so
        // both calls target the same id only when the stored id matches the entity's.
        String userId = this.user.getId();
        AppDao dao = (AppDao) service.dao;
        // The delete runs before the insert, so this user id has no old row left beside the
        // rebuilt one.
        dao.deleteById(userId);
        dao.insert(account);

        return Unit.INSTANCE;
    }
}
