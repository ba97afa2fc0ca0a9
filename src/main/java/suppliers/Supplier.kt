package suppliers

/** Supplies a value. */
typealias Supplier = app.providers.Supplier<Any>
