package app.model

/**
 * The media type of an upload batch and its comma-joined URLs (both "" when an upload failed).
 */
class UploadResultModel(
    val mediaType: String,
    val mediaUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadResultModel) return false
        if (mediaType != other.mediaType) return false
        if (mediaUrl != other.mediaUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = mediaType.hashCode()
        result = 31 * result + mediaUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "UploadResultModel(mediaType=$mediaType, mediaUrl=$mediaUrl)"
    }
}
