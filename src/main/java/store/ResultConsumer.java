package store;

import app.image.options.Encoder;

import java.security.MessageDigest;

/**
 * The updater an option gets when it names none (Option.DEFAULT_UPDATER, kind 25): such options
 * leave the disk cache key as it is, so nothing is written to the digest.
 */
public final class ResultConsumer implements Encoder {
    public final int kind;

    public ResultConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}
