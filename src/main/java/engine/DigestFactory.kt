package engine

import digest.PooledDigest
import java.security.MessageDigest

/** Makes pooled SHA-256 digests for a pool; [kind] is the maker's role. */
class DigestFactory(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = PooledDigest(MessageDigest.getInstance("SHA-256"))
}
