package ry;

import org.json.JSONObject;

import gh.CurrentTimeProvider;
import xn.a_2;
import xn.b_2;

/** Reads settings of a version without its own reader: the JSON as sent, at the current time. */
public final class o_2 implements b_2 {
    @Override
    public a_2 a(CurrentTimeProvider timeProvider, JSONObject json) {
        return new a_2(json, timeProvider.currentTimeMillis());
    }
}
