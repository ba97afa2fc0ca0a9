package app.log

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/** Message digests as hex strings. */
object Digests {
    /** The [algorithm] digest of [text] (UTF-8) in lower-case hex, or null when it is not available. */
    @JvmStatic
    fun hash(text: String, algorithm: String): String? = try {
        MessageDigest.getInstance(algorithm).digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    } catch (e: NoSuchAlgorithmException) {
        null
    }
}
