/*
 * Builds the request body for saving a reflection: one JSON object of staff, centre, media and
 * text fields plus two arrays, wrapped under a single "reflection" key. Instances hold the media
 * uploader, the request handler and the uploader's state as a MutableSharedFlow, all taken at
 * construction. buildReflectionBody is static and works from its arguments. It takes the nine
 * free-text values by position from strings.
 */
package app.sync;

import app.bridge.MultiTargetHandler;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.media.upload.MediaUploader;

import au.com.dortelio.domain.model.OutComeModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class ReflectionJsonBuilder {
    public final MediaUploader context;
    public final MultiTargetHandler binding;
    public final MutableSharedFlow scope;

    /** The request handler (binding), under the name the older save form reaches it by. */
    public MultiTargetHandler getApi() {
        return binding;
    }

    /**
     * context must be non-null and context.state must be a MutableSharedFlow, or construction
     * throws.
     */
    public ReflectionJsonBuilder ( MediaUploader context , MultiTargetHandler binding) {
        this.context = context;
        this.binding = binding;
        final MutableSharedFlow obj3 = (MutableSharedFlow) context.state;
        this.scope = obj3;
    }

    /**
     * a = 2 and every other value assign the same three fields; the branches differ only in the
     * order the two arguments are stored.
     */
    public ReflectionJsonBuilder ( int a , MediaUploader context , MultiTargetHandler binding) {
        switch(a ) {
            case 2:
                this.binding = binding;
                this.context = context;
                MutableSharedFlow obj0 = (MutableSharedFlow) context.state;
                this.scope = obj0;
                break;
            default:
                this.binding = binding;
                this.context = context;
                MutableSharedFlow obj = (MutableSharedFlow) context.state;
                this.scope = obj;
                break;
        }
    }

    // strings: title, reflection type, reflection, notes, learning outcomes, NQS, theorists, MTOP, kindy outcomes
    public static final JsonObject buildReflectionBody(ReflectionJsonBuilder builder, String centreId , String staffId , String token , String centre , String staffName , String id, boolean draft , String mediaUrl , ArrayList teamMembers, List outcomes , String... strings) {
        JsonObject horseJsonObj = new JsonObject();
        // Id is written only for a non-null, non-empty id, so a blank id sends no Id key at all
        // rather than an empty string.
        if (id != null && id.length() != 0) {
            horseJsonObj.addProperty("Id", id);
        }
        // Gson's addProperty stores a null String as JSON null, so a null staff, token, centre or
        // media value still appears as a key.
        horseJsonObj.addProperty("StaffId", staffId);
        horseJsonObj.addProperty("Token", token);
        horseJsonObj.addProperty("CentreId", centreId);
        horseJsonObj.addProperty("Centre", centre);
        horseJsonObj.addProperty("StaffName", staffName);
        horseJsonObj.addProperty("MediaUrl", mediaUrl);
        // strings needs at least nine entries, indices 0 to 8, or this throws
        // ArrayIndexOutOfBoundsException; extra entries are ignored.
        horseJsonObj.addProperty("Title", strings[0]);
        horseJsonObj.addProperty("ReflectionType", strings[1]);
        horseJsonObj.addProperty("Reflection", strings[2]);
        horseJsonObj.addProperty("Notes", strings[3]);
        // Non-drafts leave out the Draft key entirely; no "no" value is ever written.
        if(draft) {
            horseJsonObj.addProperty("Draft", "yes");
        }
        // JsonObject keeps insertion order, so the serialised keys run Theorists,
        // LearningOutcomes, Nqs even though they come from strings 6, 4 and 5.
        horseJsonObj.addProperty("Theorists", strings[6]);
        horseJsonObj.addProperty("LearningOutcomes", strings[4]);
        horseJsonObj.addProperty("Nqs", strings[5]);
        String mtop = strings[7];
        horseJsonObj.addProperty("Mtop", mtop);
        String kindyRaw = strings[8];
        horseJsonObj.addProperty("KindyOutcomes", kindyRaw);
        ArrayList myList3 = new ArrayList();

        // outcomes must be non-null and hold only OutComeModel items. Each getOutcome value is
        // collected in list order, and an empty list yields "AboriginalWay": [].
        for (OutComeModel outcomeModelObj1 : (List<OutComeModel>) outcomes) {
            myList3.add(outcomeModelObj1.getOutcome());
        }

        Gson horseGsonUtil = new Gson();
        JsonElement clusterData = horseGsonUtil.toJsonTree(myList3);
        horseJsonObj.add("AboriginalWay", clusterData);
        Gson horseGsonUtilTon = new Gson();
        // A null teamMembers list becomes JSON null under TeamMembers rather than an empty array.
        JsonElement labelData = horseGsonUtilTon.toJsonTree(teamMembers);
        horseJsonObj.add("TeamMembers", labelData);
        // Result shape: {"reflection": {"StaffId": ..., "Title": ..., "AboriginalWay": [...],
        // "TeamMembers": [...]}}.
        JsonObject fullWrappedObj = new JsonObject();
        fullWrappedObj.add("reflection", horseJsonObj);
        return fullWrappedObj;
    }
}
