package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * One field of a form built on the server: its kind, label, value and, for choices, the nested
 * values (further form elements, as FormElementModel.values holds them).
 */
class FormElementEntity : BaseEntity() {

    var type: String? = null

    var label: String? = null

    var placeholder: String? = null

    var value: String? = null

    var selected: Boolean = false

    var required: Boolean = false

    var multiple: Boolean = false

    var values: List<FormElementEntity>? = null
}
