/*
 * Describes one program entry for a day, with its category, evaluation media and completion flag,
 * and adds no fields of its own.
 */
package au.com.dortelio.domain.model

data class DailyProgramModel(
    val categoryId: String,
    val category: String,
    val learningExperience: String,
    val programId: String,
    val program: String,
    val evaluation: String,
    val evaluationMediaUrl: String,
    val completed: Boolean
) : BaseModel() {
    constructor() : this("", "", "", "", "", "", "", false)
}
