package com.google.android.gms.internal.ads;

/** String building helpers. */
public final class n31 {

    private n31() {
    }

    /** {@code prefix} followed by {@code value}, e.g. the pager's fragment tag "f" + position. */
    public static String h(long value, String prefix) {
        return prefix + value;
    }

    /** {@code prefix} followed by {@code value}. */
    public static String h(int value, String prefix) {
        return prefix + value;
    }

    /** Finishes {@code builder} with {@code value} and {@code end}, and returns its text. */
    public static String k(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
