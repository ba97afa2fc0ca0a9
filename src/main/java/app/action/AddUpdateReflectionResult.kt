/*
 * Holds a save outcome: a success flag plus the saved reflection, if any.
 */
package app.action

import au.com.dortelio.domain.model.ReflectionModel

data class AddUpdateReflectionResult(
    val isSuccess : Boolean,
    val reflection: ReflectionModel?
)
