package com.bumptech.glide

import android.graphics.ColorFilter

/** A filter that tints a drawable in this colour, as [d_2.i] does. */
fun Int.i(): ColorFilter? = d_2.i(this)
