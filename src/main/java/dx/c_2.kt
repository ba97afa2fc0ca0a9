package dx

/**
 * A JSON format's settings, read under short names ([a]): [c_2.Settings.m] whether enum names are
 * read case-insensitively, [c_2.Settings.namingStrategy] how property names are renamed (null: kept).
 */
class c_2(@JvmField val a: Settings) {
    /** The format's settings. */
    class Settings(@JvmField val m: Boolean, @JvmField val namingStrategy: Any?)
}
