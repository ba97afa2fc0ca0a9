package ts

/** The descriptor bytes of a transport stream's elementary stream. */
class DescriptorPayload(@JvmField val data: ByteArray)
