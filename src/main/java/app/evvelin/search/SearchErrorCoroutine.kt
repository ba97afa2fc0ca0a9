/*
 * Publishes a GraphQL error's message as the results label, or a fixed text when the message is
 * null.
 */
package app.evvelin.search

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.dialog.search.SearchViewModel
import com.shopify.buy3.GraphError

suspend fun SearchErrorCoroutine(viewModel: SearchViewModel, error: GraphError) = viewModel.results.emit(RequestOptions(label = error.message ?: "Unknown error"))
