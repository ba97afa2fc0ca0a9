package digest

import java.security.MessageDigest

/** A message digest kept in a pool for reuse. */
class PooledDigest(@JvmField val digest: MessageDigest)
