/*
 * Holds one Gson JsonElement unchanged in a final field.
 */
package app.json;

import com.google.gson.JsonElement;

public final class JsonWrapper {
    public final JsonElement json;

    public JsonWrapper(JsonElement json) {
        this.json = json;
    }
}
