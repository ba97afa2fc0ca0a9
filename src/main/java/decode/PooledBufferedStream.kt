package decode

/** A buffered stream's buffer and how far back a mark may be reset. */
class PooledBufferedStream(@JvmField var buffer: ByteArray) {
    @JvmField
    var markLimit: Int = 0
}
