package xn;

import org.json.JSONException;
import org.json.JSONObject;

import gh.m_2;

/** Reads the crash reporter's settings from the server's JSON of one settings version. */
public interface SettingsJsonTransform {
    Settings buildFromJson(m_2 timeProvider, JSONObject json) throws JSONException;
}
