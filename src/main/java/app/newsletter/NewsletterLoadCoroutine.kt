/*
 * Forwards an API error to the view model's newsletter state flow through emitResult.
 */
package app.newsletter

import app.error.ApiError
import au.com.dortelio.ui.newsletter.NewsletterViewModel

suspend inline fun handleNewsletterError(model: NewsletterViewModel, result: ApiError) = with(result) {
    model.emitResult(model.newsletterState, this)
}
