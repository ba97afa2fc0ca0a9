package app.postview

import au.com.dortelio.domain.model.PostModel

/**
 * What a screen showing timeline post cards (PostView) does for the card's actions: likes, votes,
 * the options menu's items, links and taps on the card's views. The timeline fragment and the
 * post detail screen implement it.
 */
interface PostActionListener {

    fun onPostLike(post: PostModel)

    /**
     * The options menu's pin item.
     */
    fun onPostShare(post: PostModel)

    /**
     * The delete confirmed in the options menu's dialog.
     */
    fun onPostDelete(post: PostModel)

    /**
     * The options menu's mute item.
     */
    fun onPostMore(post: PostModel)

    /**
     * A poll answer: vote is the chosen option's text, other the text typed for the other option.
     */
    fun onPostVote(post: PostModel, vote: String, other: String)

    /**
     * The options menu's feedback item.
     */
    fun openFeedbacks(post: PostModel)

    /**
     * A web link in the post's text.
     */
    fun openWebPage(url: String, title: String)

    /**
     * A custom post's edit form.
     */
    fun openUrl(url: String?)

    /**
     * A tap on one of the card's views (viewId, e.g. the avatar or the info button), or
     * track_post_event when the options menu is used. The timeline implements this one, the
     * detail screen onPostItemAction.
     */
    fun onPostClicked(viewId: Int, post: PostModel, position: Int) = onPostItemAction(viewId, post, position)

    fun onPostItemAction(action: Int, post: PostModel, position: Int) {}

    /**
     * The post at position was blocked and leaves the screen. The timeline implements this one, the
     * detail screen onPostDeleted.
     */
    fun removePostAt(position: Int) = onPostDeleted(position)

    fun onPostDeleted(index: Int) {}
}
