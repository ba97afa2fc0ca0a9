package app.ui.medication

/**
 * The element type is unchecked, and the list may be null.
 */
data class GetMedicationsResult(
    val medications: ArrayList<*>?,
    val loadMore: Boolean,
)
