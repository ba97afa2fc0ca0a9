package app.opengl

/** The color format a GL renderer samples its input in. */
enum class ColorFormat {
    DEFAULT,
    YUV
}
