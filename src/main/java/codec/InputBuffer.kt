package codec

/** An encoder's input buffer. */
typealias InputBuffer = encoder.InputBuffer
