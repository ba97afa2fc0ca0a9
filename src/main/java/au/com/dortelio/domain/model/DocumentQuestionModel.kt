/*
 * Holds five nullable question strings, made Parcelable by Parcelize for passing between Android
 * components.
 */
package au.com.dortelio.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentQuestionModel(
	val question1: String?,
	val question2: String?,
	val question3: String?,
	val question4: String?,
	val question5: String?
) : Parcelable
