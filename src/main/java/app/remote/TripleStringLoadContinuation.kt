package app.remote

import app.error.CentreApi

/**
 * Calls getChildExcursions with the three strings in the order given.
 */
suspend fun RequestGateway.tripleStringLoadContinuation(first: String, second: String, third: String) = (target as CentreApi).getChildExcursions(first, second, third)
