/*
 * Immutable data holder pairing an id and an optional child UserModel with the notes and
 * nappyChanges report lists.
 */
package au.com.dortelio.domain.model

data class ChildDetailModel(
   val id: String,
   val child: UserModel?,
   val notes: List<ReportModel>,
   val nappyChanges: List<ReportModel>
) : BaseModel()
