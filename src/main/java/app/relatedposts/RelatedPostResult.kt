/*
 * Holds loaded related posts, which may be null, and a flag for loading more.
 */
package app.relatedposts

data class RelatedPostResult(val posts: ArrayList<*>?, val loadMore: Boolean) {
    override fun toString(): String {
        return "GetRelatedPostResult(posts=$posts, loadMore=$loadMore)"
    }
}
