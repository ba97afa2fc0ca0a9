/*
 * Holds one form: optional texts, a signature flag, its elements and child ids.
 */
package au.com.dortelio.domain.model

data class FormBuilderModel(

	val id: String,
	val formName: String?,
	val children: String?,
	val formDescription: String?,
	val signatureRequired: Boolean,
	val formJson: List<FormElementModel>,
	val childrenId: List<String>,

	) : BaseModel()
