/*
 * Hands an API error to emitResult together with this view model's contact state.
 */
package app.contact.listeners

import app.error.ApiError
import app.ui.emitResult
import au.com.dortelio.ui.contact.ContactViewModel

suspend fun ContactViewModel.ContactLoadJob(item: ApiError) = emitResult(contactState, item)
