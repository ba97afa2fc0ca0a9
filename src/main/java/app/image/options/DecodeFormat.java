package app.image.options;

/**
 * Preferred pixel formats for decoded images.
 */
public enum DecodeFormat {
  /**
   * Prefer an ARGB image with 8 bits per channel (a "8888" Bitmap).
   */
  PREFER_ARGB_8888,

  /**
   * Prefer an RGB image with 5 bits for red and blue, and 6 bits for green (565).
   */
  PREFER_RGB_565;

  /**
   * Used when no format is asked for. It prefers full 8-bit channels over the smaller 565 layout.
   */
  public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
