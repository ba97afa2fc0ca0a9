package app.image.options;

import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

/**
 * A set of {@link Option}s and their values.
 *
 * <p>Every contained {@link Option} is written by {@link #updateDiskCacheKey} through its
 * {@link Encoder}.
 */
public final class Options implements Key {
  /**
   * Maps each Option to the value set for it.
   */
  public final SimpleArrayMap values = new SimpleArrayMap(0);

  /**
   * Returns the value set for the given {@link Option}, or the option's default value if none
   * has been set.
   *
   * @param option The {@link Option} for which to return a value.
   * @param <T> The type of the value.
   */
  @SuppressWarnings("unchecked")
  public <T> T getValue(Option<T> option) {
    // The check uses containsKey, so an entry present in the map wins over the option's default.
    return values.containsKey(option)
        ? (T) values.get(option) : option.value;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Options are written in the map's index order, so the digest depends on that order as well as
    // on the contents.
    for (int i = 0; i < values.size(); i++) {
      Option<?> key = (Option<?>) values.keyAt(i);
      Object value = values.valueAt(i);
      Encoder updater = key.updater;
      // Key bytes are computed once and cached on the option.
      if (key.keyBytes == null) {
        key.keyBytes = key.key.getBytes(Key.UTF8);
      }
      updater.update(key.keyBytes, value, messageDigest);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      // Only the set values are compared. The option defaults take no part.
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
