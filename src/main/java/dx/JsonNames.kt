package dx

/** The other JSON names a property may be read under ([names]). */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonNames(vararg val names: String)
