package app.media.upload;

import app.bridge.MultiTargetHandler;
import app.navigation.ImageJsonHelper;
import app.remote.JsonCallStepFifteen;
import app.remote.JsonCallStepSixteen;
import app.remote.JsonPayloadProcessor;
import app.remote.LoadJsonBatch;
import app.remote.SubmitConfig;
import app.remote.SubmitJsonPayload2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.Unit;

import text.StringUtils;

/**
 * Each method builds a JSON body and passes it, with the caller's continuation, to api.runSafely,
 * returning what that yields.
 */
public final class ApiClient {
    public final MultiTargetHandler api;

    public ApiClient(MultiTargetHandler api) {
        this.api = api;
    }


    public final Object requestEmailLookup(String str, SuspendLambda suspendLambda) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Email", str);
        JsonObject jsonObject2 = new JsonObject();
        // The body shape is {"parent": {"Email": str}}.
        jsonObject2.add("parent", jsonObject);
        MultiTargetHandler multiTargetHandler = this.api;
        return multiTargetHandler.runSafely(new JsonCallStepFifteen(multiTargetHandler, jsonObject2, null), suspendLambda);
    }

    public final Object syncChildrenGoals(String str, String str2, String str3, List list, SuspendLambda suspendLambda) {
        JsonObject json =
                ImageJsonHelper.createJson("Token", str3, "StaffId", str2);
        // CentreId and ChildrenIds are added to the object from createJson, which is then nested
        // under "childrenGoals". Gson serializes list, so its elements must be Gson-serializable.
        json.addProperty("CentreId", str);
        json.add("ChildrenIds", new Gson().toJsonTree(list));
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("childrenGoals", json);
        MultiTargetHandler multiTargetHandler = this.api;
        return multiTargetHandler.runSafely(new JsonCallStepSixteen(multiTargetHandler, jsonObject, null), suspendLambda);
    }

    /**
     * Parameter order differs from the JSON order: str is CentreId, str4 is Centre, str2 is
     * UserId, str3 is Token, str5 is Username and str6 is Id.
     */
    public final Object updateCentreUser(String str, String str2, String str3, String str4, String str5, String str6, SuspendLambda suspendLambda) {
        JsonObject json = ImageJsonHelper.createJson("CentreId", str, "Centre", str4);
        json.addProperty("UserId", str2);
        json.addProperty("Token", str3);
        JsonObject json2 = ImageJsonHelper.addFields(json, "Username", str5, "Id", str6);
        // json is nested under "item" in the object that addFields returns.
        json2.add("item", json);
        MultiTargetHandler multiTargetHandler = this.api;
        return multiTargetHandler.runSafely(new SubmitConfig(multiTargetHandler, json2, null), suspendLambda);
    }

    public final Object registerDevice(String str, String str2, String str3, String str4, SuspendLambda suspendLambda) {
        // A str4 that is empty or only whitespace skips the request entirely and completes at once
        // with Unit.
        if (StringUtils.trim(str4).toString().length() == 0) {
            return Unit.INSTANCE;
        }
        JsonObject json  =ImageJsonHelper.createJson("CentreId", str, "UserId", str2);
        json.addProperty("Token", str3);
        JsonObject json2 = ImageJsonHelper.addFields(json, "DeviceType", "android-1.99.202412131700", "OneSignalPlayerId", str4);
        json2.add("device", json);
        MultiTargetHandler multiTargetHandler = this.api;
        Object singleEndPointUrl = multiTargetHandler.runSafely(new JsonPayloadProcessor(multiTargetHandler, json2, null), suspendLambda);
        // The suspension marker passes through so the caller suspends. Any other outcome is
        // dropped and Unit returned.
        return singleEndPointUrl == CoroutineSingletons.COROUTINE_SUSPENDED ? singleEndPointUrl : Unit.INSTANCE;
    }


    public Object login(String email, String password, String centreId, SuspendLambda continuation) {
        JsonObject user = ImageJsonHelper.createJson("Email", email, "Password", password);
        JsonObject body = ImageJsonHelper.addNested(user, "CentreId", centreId, "user", user);
        MultiTargetHandler multiTargetHandler = this.api;
        return multiTargetHandler.runSafely(new SubmitJsonPayload2(multiTargetHandler, body, null), continuation);
    }

    public Object loginWithPin(String pin, String centreId, SuspendLambda continuation) {
        // Pin and CentreId go into one object, which is sent under "user".
        JsonObject user = ImageJsonHelper.createJson("Pin", pin, "CentreId", centreId);
        JsonObject body = new JsonObject();
        body.add("user", user);
        MultiTargetHandler multiTargetHandler = this.api;
        return multiTargetHandler.runSafely(new LoadJsonBatch(multiTargetHandler, body, null), continuation);
    }
}
