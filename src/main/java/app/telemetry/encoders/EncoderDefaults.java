/*
 * Exposes one shared EncoderConfig, created with argument 0, as the default.
 */
package app.telemetry.encoders;

public abstract class EncoderDefaults {

    public static final EncoderConfig DEFAULT_CONFIG = new EncoderConfig(0);

}
