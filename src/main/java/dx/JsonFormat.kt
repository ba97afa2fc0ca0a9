package dx

/**
 * A JSON format's settings ([configuration]): [JsonFormat.Configuration.decodeEnumsCaseInsensitive]
 * whether enum names are read case-insensitively, [JsonFormat.Configuration.namingStrategy] how
 * property names are renamed (null: kept).
 */
class JsonFormat(@JvmField val configuration: Configuration) {
    /** The format's settings. */
    class Configuration(@JvmField val decodeEnumsCaseInsensitive: Boolean, @JvmField val namingStrategy: Any?)
}
