package app.image.options;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

/**
 * Maps image type constants to the case numbers used when switching over them.
 */
public abstract class ImageTypeMap {
  /**
   * Indexed by ordinal. WEBP maps to 1, WEBP_A to 2 and ANIMATED_WEBP to 3. Every other type stays
   * 0, which matches no case.
   */
  public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = new int[ImageType.values().length];

  static {
    // A constant missing at runtime simply stays unmapped.
    try {
      $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageType.WEBP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageType.WEBP_A.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageType.ANIMATED_WEBP.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
