package buffers

/** Hands out the buffers an audio source fills. */
interface BufferProvider
