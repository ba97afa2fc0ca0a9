package ry;

import org.json.JSONObject;

import gh.CurrentTimeProvider;
import xn.a_2;
import xn.b_2;

/** Reads settings of version 3: the JSON as sent, at the current time. */
public final class p_2 implements b_2 {
    @Override
    public a_2 a(CurrentTimeProvider timeProvider, JSONObject json) {
        return new a_2(json, timeProvider.currentTimeMillis());
    }
}
