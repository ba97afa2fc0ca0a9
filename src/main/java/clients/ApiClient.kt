package clients

/** A Play services API client, as far as the availability check reads it. */
interface ApiClient {
    /** The lowest Play services version the client needs. */
    fun minApkVersion(): Int
}
