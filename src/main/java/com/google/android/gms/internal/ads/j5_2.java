package com.google.android.gms.internal.ads;

import androidx.media3.common.text.Cue;

/**
 * A WebVTT cue being read: its text ({@code c}); {@code a()} gives the media library's cue builder
 * with it. The cue's position settings are read by the library's own parser.
 */
public final class j5_2 {
    public CharSequence c;

    public Cue.Builder a() {
        Cue.Builder builder = new Cue.Builder();
        if (c != null) {
            builder.setText(c);
        }
        return builder;
    }
}
