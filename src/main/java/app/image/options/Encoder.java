package app.image.options;

import java.security.MessageDigest;

/**
 * Writes an option's key bytes and value into a message digest.
 */
public interface Encoder {

  /**
   * The keyBytes passed in are the option's key, already encoded as UTF-8 by Options.
   */
  void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
