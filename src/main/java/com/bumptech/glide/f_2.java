package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/** The image loader's experiments being set up ({@code a}: by experiment class). */
public final class f_2 {
    public final Map<Object, Object> a = new HashMap<>();
}
