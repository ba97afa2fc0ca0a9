/*
 * Returns one value from an object, chosen by kind: a field of it, a check of its user id, a
 * stripped name, or Unit after only checking its type. Each branch casts the argument to the type
 * that its kind expects, so an argument of the wrong type throws ClassCastException.
 */
package au.com.dortelio.entity

import app.dortelio.helper.AppHelper

import au.com.dortelio.domain.model.LibraryModel
import au.com.dortelio.domain.model.TimeSheetModel

import com.shopify.buy3.GraphError

import text.StringUtils

import app.ui.ItemClickListener as SubmitCommentAction

import kotlin.Unit

import dagger.hilt.android.components.ActivityComponent

import kotlin.Function1

class FieldSelector(
    @JvmField val kind: Int
) : Function1<Any, Any?> {
    override fun invoke(a: Any): Any? = when (kind) {
        0 -> (a as OutcomeEntity).primaryId
        // True only when the model's userId equals the stored pref_user_id; a null prefs is
        // treated the same as a missing key.
        1 -> (a as LibraryModel).userId == (
                AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                )

        2 -> {
            a as GraphError
            Unit
        }
        // Returns null when the component is not also a SubmitCommentAction.
        3 -> (a as ActivityComponent) as? SubmitCommentAction
        4 -> (a as TimeSheetModel).leaveType
        5 -> (a as TimeSheetModel).rosterIn
        6 -> (a as TimeSheetModel).staffName
        7 -> StringUtils.strip((a as TimeSheetModel).staffName).toString()
        8 -> (a as TimeSheetModel).rosterIn
        else -> {
            a as Double
            Unit
        }
    }
}
