package com.google.android.gms.internal.ads;

import androidx.media3.common.text.Cue;

/**
 * A WebVTT cue being read: its text; {@link #toCueBuilder()} gives the media library's cue builder
 * with it. The cue's position settings are read by the library's own parser.
 */
public final class WebvttCueInfoBuilder {
    public CharSequence text;

    public Cue.Builder toCueBuilder() {
        Cue.Builder builder = new Cue.Builder();
        if (text != null) {
            builder.setText(text);
        }
        return builder;
    }
}
