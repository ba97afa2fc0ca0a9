/*
 * Emits an API error from a related-post load into the posts state.
 */
package app.relatedposts

import app.error.ApiError
import au.com.dortelio.ui.relatedposts.RelatedPostViewModel

suspend inline fun handleRelatedPostError(model: RelatedPostViewModel, result: ApiError){
    model.emitResult(model.postsState, result)
}
