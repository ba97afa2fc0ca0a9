package media

/**
 * Scores a media item (a decoder or format) for how well it matches what is played; the higher
 * the score, the better the match, and the earlier the item sorts.
 */
fun interface MediaMatcher {
    fun score(item: Any): Int
}
