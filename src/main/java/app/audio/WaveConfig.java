/*
 * Holds an audio format as a sample rate, a channel count and an encoding, and compares them by
 * value. equals needs all three ints to match. hashCode multiplies the sampleRate hash by 31 and
 * then folds in channels and audioEncoding, so equal configs hash alike.
 */
package app.audio;

import com.google.android.gms.internal.ads.n31;

import app.common.StringUtils;

public final class WaveConfig {
    public int audioEncoding;
    public int channels;
    public int sampleRate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaveConfig)) {
            return false;
        }
        WaveConfig waveConfig = (WaveConfig) obj;
        return this.sampleRate == waveConfig.sampleRate && this.channels == waveConfig.channels && this.audioEncoding == waveConfig.audioEncoding;
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.sampleRate) * 31;
        int d = StringUtils.mixHash(this.channels, i, 31);
        return Integer.hashCode(this.audioEncoding) + d;
    }

    @Override
    public final String toString() {
        return n31.k(new StringBuilder("WaveConfig(sampleRate=").append(this.sampleRate).append(", channels=").append(this.channels)
                .append(", audioEncoding="), this.audioEncoding, ')');
    }
}
