/*
 * Carries the result and status strings that the observer's borrow branch checks.
 */
package app.syvelio

data class BorrowBookResult(
    val result: String,
    val status: String
)
