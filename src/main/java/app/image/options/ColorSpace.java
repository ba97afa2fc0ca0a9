package app.image.options;

/**
 * The colour spaces a decoded image can target.
 */
public enum ColorSpace {
    /**
     * sRGB color space
     */
    SRGB,

    /**
     * Display P3 color space
     */
    DISPLAY_P3
}
