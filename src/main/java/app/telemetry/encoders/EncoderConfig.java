package app.telemetry.encoders;

import com.google.android.datatransport.runtime.AutoProtoEncoderDoNotUseEncoder;
import com.google.firebase.encoders.config.Configurator;

/**
 * Registers the transport's client-metrics encoders (log source metrics, dropped events, time
 * window, storage and cache size) with an encoder builder; kind 0 is that default set, which the
 * transport runtime's own configurator registers.
 */
public final class EncoderConfig implements Configurator {
    public final int kind;

    public EncoderConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public void configure(com.google.firebase.encoders.config.EncoderConfig<?> config) {
        AutoProtoEncoderDoNotUseEncoder.CONFIG.configure(config);
    }
}
