/*
 * Describes one form element, which can be passed through Android parcels.
 */
package au.com.dortelio.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The values list nests elements of this same type, so elements form a tree; values may be null.
 */
@Parcelize
data class FormElementModel(
	val type: String,
	val label: String,
	val placeholder: String,
	val value: String,
	val selected: Boolean,
	val required: Boolean,
	val multiple: Boolean,
	val values: List<FormElementModel>?
) : Parcelable
