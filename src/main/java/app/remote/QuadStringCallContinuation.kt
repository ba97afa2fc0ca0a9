package app.remote

import app.error.CentreApi

/**
 * Arguments reach getChildDocuments in the same order; swapping them changes the request.
 */
suspend fun RequestGateway.quadStringCallContinuation(first: String, second: String, third: String, fourth: String) = (target as CentreApi).getChildDocuments(first, second, third, fourth)
