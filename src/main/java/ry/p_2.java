package ry;

import org.json.JSONObject;

import gh.m_2;
import xn.a_2;
import xn.b_2;

/** Reads settings of version 3: the JSON as sent, at the current time. */
public final class p_2 implements b_2 {
    @Override
    public a_2 a(m_2 timeProvider, JSONObject json) {
        return new a_2(json, timeProvider.a());
    }
}
