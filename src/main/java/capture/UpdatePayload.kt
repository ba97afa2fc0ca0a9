package capture

/** An update handed to an update receiver. */
class UpdatePayload(@JvmField val value: Any?)
