package app.image.options;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * An interface for uniquely identifying an object. Implementations write the
 * identifying data for the object into a message digest.
 */
public interface Key {

  /**
   * String key data is encoded with this charset, so equal keys give equal digest bytes.
   */
  Charset UTF8 = Charset.forName("UTF-8");

  /**
   * Writes this key's identifying data into the given digest.
   */
  void updateDiskCacheKey(MessageDigest messageDigest);

  /**
   * Keys serve as identifiers, so equals and hashCode must agree.
   */
  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
