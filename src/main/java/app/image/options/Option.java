package app.image.options;

import android.text.TextUtils;

import store.ResultConsumer;

/**
 * A Key/Value pair for use as a single parameter in a set of {@link Options}.
 *
 * @param <T> The type of the value included in the Option.
 */
public final class Option<T> {
  /**
   * Filled on first use by Options.updateDiskCacheKey. Two threads may both compute it, and they
   * get equal bytes.
   */
  public volatile byte[] keyBytes;
  public final T value;
  public final String key;
  public final Encoder updater;

  public static final ResultConsumer DEFAULT_UPDATER = new ResultConsumer(25);

  /**
   * Returns a new {@link Option} with the given key and default value.
   *
   * @param <T> The type of the value.
   * @param value The value paired with the key, possibly null.
   * @param key The non-empty String used as the key.
   */
  public static <T> Option<T> of(final T value, final String key) {
    return new Option<T>(key, value, DEFAULT_UPDATER);
  }

  public Option(String key, T value, Encoder updater) {
    // A null or empty key is rejected because equality and hashing rest on the key alone.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    this.updater = updater;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      // Value and updater are ignored, so two options with the same key count as the same option.
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }
}
