package com.google.android.material.datepicker;

/** A date picker dialog; {@code O0} closes it (the material library's own step). */
public abstract class n {
    public abstract void O0();
}
