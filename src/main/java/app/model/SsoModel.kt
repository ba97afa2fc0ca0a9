/*
 * Pairs a status with a provider, both assigned after construction, and compares, hashes and
 * prints by both. These methods throw if either field is still unassigned.
 */
package app.model

class SsoModel {
    lateinit var status: String
    lateinit var provider: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SsoModel) return false
        if (status != other.status) return false
        if (provider != other.provider) return false
        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + provider.hashCode()
        return result
    }

    override fun toString(): String {
        return "SsoModel(status=$status, provider=$provider)"
    }
}
