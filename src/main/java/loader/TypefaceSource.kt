package loader

/** The platform's loader of font files into typefaces, as the font loader (font.AsyncFontLoader) is given it. */
interface TypefaceSource
