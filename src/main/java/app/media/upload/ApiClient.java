/*
 * Builds JSON request bodies for the sign-in, device, message, email and children-goals endpoints,
 * and runs each one through the shared MultiTargetHandler. Each request method fills nested
 * JsonObjects, then hands api.runSafely a lambda that passes the handler and body to one call
 * helper, together with the caller's continuation. Whatever runSafely returns, a result or a
 * suspension marker, goes back unchanged. registerDevice differs: it can skip the call entirely,
 * and it maps any finished result to Unit.
 */
package app.media.upload;

import app.bridge.MultiTargetHandler;
import app.navigation.ImageJsonHelper;
import app.error.ApiError;
import app.remote.JsonCallStepElevenKt;
import app.remote.JsonCallStepFifteenKt;
import app.remote.JsonCallStepSixteenKt;
import app.remote.JsonPayloadProcessor;
import app.remote.LoadJsonBatch;
import app.remote.SubmitConfig;
import app.remote.SubmitJsonPayload2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ApiClient {
    /**
     * Set once in the constructor; every request method and every getter below uses this one
     * handler.
     */
    public final MultiTargetHandler api;

    public ApiClient(MultiTargetHandler api) {
        this.api = api;
    }

    /** The handler the requests go through (the same as {@link #api}). */
    public final MultiTargetHandler getHandler() {
        return api;
    }

    // The same handler, under the other names the data layer reaches it by.

    public final MultiTargetHandler getRemote() {
        return api;
    }

    public final MultiTargetHandler getService() {
        return api;
    }

    public final MultiTargetHandler getClient() {
        return api;
    }

    public final MultiTargetHandler getCaller() {
        return api;
    }

    public final MultiTargetHandler getDelegate() {
        return api;
    }

    public final MultiTargetHandler getSource() {
        return api;
    }

    public final MultiTargetHandler getTarget() {
        return api;
    }


    /**
     * Sends {"parent": {"Email": str}} through JsonCallStepFifteen; addProperty stores a null
     * email as a JSON null.
     */
    public final Object requestEmailLookup(String str, Continuation<? super ApiError> suspendLambda) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Email", str);
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.add("parent", jsonObject);
        MultiTargetHandler multiTargetHandler = this.api;
        return multiTargetHandler.runSafely(c -> JsonCallStepFifteenKt.JsonCallStepFifteen(multiTargetHandler, jsonObject2, c), suspendLambda);
    }

    /**
     * Parameters are the centre id, staff id, token and child ids. The body is {"childrenGoals":
     * {Token, StaffId, CentreId, ChildrenIds}}, sent through JsonCallStepSixteen.
     */
    public final Object syncChildrenGoals(String str, String str2, String str3, List list, Continuation<? super ApiError> suspendLambda) {
        JsonObject json =
                ImageJsonHelper.createJson("Token", str3, "StaffId", str2);
        json.addProperty("CentreId", str);
        // Gson turns the list into a JSON array: two ids give [3, 7], an empty list gives [], and
        // a null list gives a JSON null.
        json.add("ChildrenIds", new Gson().toJsonTree(list));
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("childrenGoals", json);
        MultiTargetHandler multiTargetHandler = this.api;
        return multiTargetHandler.runSafely(c -> JsonCallStepSixteenKt.JsonCallStepSixteen(multiTargetHandler, jsonObject, c), suspendLambda);
    }

    /**
     * The token and ids go into one object, which is nested under "item". Username and Id are set
     * through ImageJsonHelper.addFields, and the object it returns is what SubmitConfig sends.
     */
    public final Object updateCentreUser(String str, String str2, String str3, String str4, String str5, String str6, Continuation<? super ApiError> suspendLambda) {
        JsonObject json = ImageJsonHelper.createJson("CentreId", str, "Centre", str4);
        json.addProperty("UserId", str2);
        json.addProperty("Token", str3);
        JsonObject json2 = ImageJsonHelper.addFields(json, "Username", str5, "Id", str6);
        json2.add("item", json);
        MultiTargetHandler multiTargetHandler = this.api;
        return multiTargetHandler.runSafely(c -> new SubmitConfig(multiTargetHandler, json2).invoke(c), suspendLambda);
    }

    /**
     * Arguments are the centre id, user id, token and push player id. CentreId, UserId and Token
     * are nested under "device", beside a fixed DeviceType and the player id, and
     * JsonPayloadProcessor sends the result.
     */
    public final Object registerDevice(String str, String str2, String str3, String str4, Continuation<? super Unit> suspendLambda) {
        // A blank or whitespace-only player id leaves nothing to register, so no request is made
        // and Unit comes back at once.
        if (StringsKt.trim((CharSequence) str4).toString().length() == 0) {
            return Unit.INSTANCE;
        }
        JsonObject json  =ImageJsonHelper.createJson("CentreId", str, "UserId", str2);
        json.addProperty("Token", str3);
        JsonObject json2 = ImageJsonHelper.addFields(json, "DeviceType", "android-1.99.202412131700", "OneSignalPlayerId", str4);
        json2.add("device", json);
        MultiTargetHandler multiTargetHandler = this.api;
        Object singleEndPointUrl = multiTargetHandler.runSafely(c -> new JsonPayloadProcessor(multiTargetHandler, json2).process(c), (Continuation) suspendLambda);
        // A suspension marker must reach the caller unchanged so that it suspends; any finished
        // result is dropped and reported as Unit.
        return singleEndPointUrl == CoroutineSingletons.COROUTINE_SUSPENDED ? singleEndPointUrl : Unit.INSTANCE;
    }


    /**
     * The body comes from ImageJsonHelper.addNested, given the Email/Password object, the centre
     * id and the "user" key, and SubmitJsonPayload2 sends it.
     */
    public Object login(String email, String password, String centreId, Continuation<? super ApiError> continuation) {
        JsonObject user = ImageJsonHelper.createJson("Email", email, "Password", password);
        JsonObject body = ImageJsonHelper.addNested(user, "CentreId", centreId, "user", user);
        MultiTargetHandler multiTargetHandler = this.api;
        return multiTargetHandler.runSafely(c -> new SubmitJsonPayload2(multiTargetHandler, body).invoke((Continuation) c), continuation);
    }

    /** Signs in with a body the caller has built (the same sign-in call as {@link #login}). */
    public Object login(JsonObject body, Continuation<? super ApiError> continuation) {
        MultiTargetHandler multiTargetHandler = this.api;
        return multiTargetHandler.runSafely(c -> new SubmitJsonPayload2(multiTargetHandler, body).invoke((Continuation) c), continuation);
    }

    /** Pins a message of the staff message board; the body is {"message": {Token, UserId, CentreId, Id}}. */
    public final Object pinMessage(String token, String userId, String centreId, String messageId, Continuation<? super ApiError> continuation) {
        JsonObject message = ImageJsonHelper.createJson("Token", token, "UserId", userId);
        message.addProperty("CentreId", centreId);
        message.addProperty("Id", messageId);
        JsonObject body = new JsonObject();
        body.add("message", message);
        MultiTargetHandler multiTargetHandler = this.api;
        // JsonCallStepEleven's result is returned unchanged.
        return multiTargetHandler.runSafely(c -> JsonCallStepElevenKt.JsonCallStepEleven(multiTargetHandler, body, c), continuation);
    }

    /**
     * Sends {"user": {"Pin": pin, "CentreId": centreId}} through LoadJsonBatch, with no email or
     * password.
     */
    public Object loginWithPin(String pin, String centreId, Continuation<? super ApiError> continuation) {
        JsonObject user = ImageJsonHelper.createJson("Pin", pin, "CentreId", centreId);
        JsonObject body = new JsonObject();
        body.add("user", user);
        MultiTargetHandler multiTargetHandler = this.api;
        return multiTargetHandler.runSafely(c -> new LoadJsonBatch(multiTargetHandler, body).invoke((Continuation) c), continuation);
    }

    /**
     * Registers the push id for the user, like {@link #registerDevice}, with the user id before
     * the centre id.
     */
    public final Object registerPushId(String userId, String centreId, String token, String playerId, Continuation<? super Unit> continuation) {
        // Only reorders the first two arguments; the blank player id shortcut in registerDevice
        // still applies.
        return registerDevice(centreId, userId, token, playerId, continuation);
    }
}
