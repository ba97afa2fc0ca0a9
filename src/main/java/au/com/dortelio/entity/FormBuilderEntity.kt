/*
 * Immutable form definition mapped from JSON by Gson: name, description, elements as
 * FormElementEntity items, staff and children fields, and whether a signature is required.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class FormBuilderEntity(
        @SerializedName("formname")
        val formName: String,
        @SerializedName("formdescription")
        val formDescription: String,
        @SerializedName("children")
        val children: String,
        @SerializedName("formjson")
        val formJson: List<FormElementEntity>,
        @SerializedName("staffid")
        val staffId: String,
        @SerializedName("staff")
        val staff: String,
        @SerializedName("signaturerequired")
        val signatureRequired: Boolean,
        @SerializedName("childrenid")
        val childrenId: List<String>?
) : BaseEntity()
