/*
 * Holds a nullable, untyped medication list together with a load-more flag.
 */
package app.ui.medication

data class MedicationsResult(
    val medications: ArrayList<*>?,
    val isLoadMore: Boolean,
)
