package xn;

import org.json.JSONException;
import org.json.JSONObject;

import gh.CurrentTimeProvider;

/** Reads the crash reporter's settings from the server's JSON of one settings version. */
public interface SettingsJsonTransform {
    Settings buildFromJson(CurrentTimeProvider timeProvider, JSONObject json) throws JSONException;
}
