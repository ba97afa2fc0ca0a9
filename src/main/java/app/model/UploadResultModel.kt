package app.model

/**
 * Both fields are nullable and compared with ==, so two models with both fields null are equal.
 */
class UploadResultModel(
    val mediaType: String?,
    val mediaUrl: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadResultModel) return false
        if (mediaType != other.mediaType) return false
        if (mediaUrl != other.mediaUrl) return false
        return true
    }

    /**
     * A null field counts as 0. For example, a null mediaType and mediaUrl "a" give 0 * 31 + 97 =
     * 97.
     */
    override fun hashCode(): Int {
        var result = mediaType.hashCode()
        result = 31 * result + mediaUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "UploadResultModel(mediaType=$mediaType, mediaUrl=$mediaUrl)"
    }
}
