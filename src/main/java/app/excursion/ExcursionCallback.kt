/*
 * Fills the excursion screen when a load or upload result arrives, and the type given at
 * construction decides which. Type 0 takes the loaded DiaryModel and stores it on the activity. It
 * fills the header, date, cost, logo and form fields from that model and from stored prefs. It
 * builds the activity's childNames and childIds lists that the child picker later reads, and
 * restores this parent's earlier answers when the excursion holds them. It then attaches click
 * handlers for the child field, the risk form link and the submit button. Any other type takes a
 * Boolean upload flag and shows a confirmation alert when it is true.
 */
package app.excursion

import android.graphics.Paint
import android.text.Html
import android.text.format.DateFormat
import androidx.core.view.isVisible
import app.di.StringResources
import app.dortelio.helper.AppHelper
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.ui.excursion.ExcursionActivity
import au.com.dortelio.ui.view.CustomEditText
import childdetail.DialogClickListener
import sorting.SortKeyComparator
import java.text.SimpleDateFormat
import java.util.Locale

class ExcursionCallback(
    private val activity: ExcursionActivity,
    private val type: Int
) : BaseViewModelObserver(activity) {

    override fun onSuccess(data: Any?) {
        when (type) {
            0 -> {
                // A null model skips all of the screen setup below, and the layout stays as it
                // was.
                val diaryModel = data as DiaryModel?
                super.onSuccess(diaryModel)
                diaryModel?.also {
                    activity.excursion = it
                    activity.getBinding().apply {
                        footerText.text = activity.excursion.excursionTitle
                        homeWorkActionText.text =
                            Html.fromHtml(activity.excursion.description, Html.FROM_HTML_MODE_LEGACY)!!
                        signatureView.setHint(StringResources.signature)
                        try {
                            // The excursion date is read as yyyy-MM-dd and shown as MMM dd, yyyy.
                            // If parsing throws, the date text is hidden and the rest of the load
                            // still runs.
                            val pattern = "yyyy-MM-dd"
                            val sdf = SimpleDateFormat(pattern, Locale.US)
                            val date = sdf.parse(activity.excursion.excursionDate)
                            dateText.text = DateFormat.format("MMM dd, yyyy", date).toString()
                        } catch (e: Exception) {
                            dateText.isVisible = false
                        }
                        secondActionText.paintFlags =
                            secondActionText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                        // A missing logo pref and an empty one both become "-" before the image is
                        // loaded.
                        val logoUrl = (AppHelper.prefs?.getString("PREF_CONFIG_FEATURE_LOGO", "-") ?: "-")
                            .ifEmpty { "-" }
                        AppHelper.loadImage(activity, avatarImage, logoUrl, null)

                        // With no cost, the cost text keeps whatever the layout gave it.
                        if (activity.excursion.cost.isNotEmpty()) {
                            costText.text = "\$${activity.excursion.cost}"
                        }

                        // Missing name prefs become empty strings, so two missing names leave the
                        // field holding a single space.
                        val firstName = AppHelper.prefs?.getString("pref_first_name", "") ?: ""
                        val lastName = AppHelper.prefs?.getString("pref_surname", "") ?: ""

                        (contentBinding.parentNameField as CustomEditText).setText("$firstName $lastName")
                        // Each pref list is split on commas and every entry is trimmed. An empty
                        // pref splits to a single empty string, which the second branch below
                        // rejects.
                        val children = (AppHelper.prefs?.getString("pref_child_name", "") ?: "")
                            .split(",")
                            .map { it.trim() }
                        val childIds = (AppHelper.prefs?.getString("pref_child_ids", "") ?: "")
                            .split(",")
                            .map { it.trim() }
                        // Fresh lists replace the ones from any earlier load, so children from
                        // that load are not carried over.
                        activity.childNames = ArrayList()
                        activity.childIds = ArrayList()
                        // When the excursion lists child ids, only those children are offered, in
                        // the excursion's order, and ids with no match are skipped. Otherwise
                        // every child from prefs is offered. If the two pref lists differ in
                        // length, or no children are stored, both stay empty.
                        if (activity.excursion.childrenId.isNotEmpty() && childIds.isNotEmpty() && childIds.size == children.size) {
                            // For example, pref ids "7, 9" with names "Ann, Ben" and excursion
                            // childrenId [9] give childNames [Ben] and childIds [9]. Because of
                            // the break, an id listed twice in prefs matches only at its first
                            // position.
                            activity.excursion.childrenId.forEach { childId ->
                                for (i in childIds.indices) {
                                    if (childIds[i] == childId) {
                                        activity.childNames?.add(children[i])
                                        activity.childIds?.add(childIds[i])
                                        break
                                    }
                                }
                            }
                        } else if (childIds != listOf("") && childIds.size == children.size) {
                            activity.childNames?.addAll(children)
                            activity.childIds?.addAll(childIds)
                        }

                        (contentBinding.childField as CustomEditText).setOnClickListener(
                            ExcursionClickHandler(
                                activity,
                                0
                            )
                        )
                        val parentPermissions = activity.excursion.parentPermission
                        if (parentPermissions.isNotEmpty()) {
                            val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                            // The match is checked first because first below throws
                            // NoSuchElementException when nothing matches.
                            val hasData = parentPermissions.any { it.parentId == userId }
                            // Restore the answers this parent already submitted
                            if (hasData) {
                                // If the parent has several entries, the one that sorts first
                                // under SortKeyComparator(16) is restored.
                                val parentPermissionModel =
                                    parentPermissions.sortedWith(SortKeyComparator(16))
                                        .first { it.parentId == userId }
                                emergencyContactInput.setText(parentPermissionModel.emergencyContact)
                                emergencyContactNoInput.setText(parentPermissionModel.emergencyContactNo)
                                relationshipInput.setText(parentPermissionModel.relationship)
                                parentContactNoInput.setText(parentPermissionModel.parentContactNo)
                                (contentBinding.childField as CustomEditText).setText(parentPermissionModel.children)
                                (contentBinding.parentNameField as CustomEditText).setText(parentPermissionModel.parentName)

                                // The saved signature goes into the icon image, not the signature
                                // pad, so the pad stays empty and a fresh signature is needed to
                                // submit again.
                                AppHelper.loadImageSized(activity, iconImage, parentPermissionModel.signature, 0, 0)
                            }
                        }

                        // The media label and viewer keep their layout visibility unless the
                        // excursion has a media URL.
                        if (activity.excursion.mediaUrl.isNotEmpty()) {
                            labelText.isVisible = true
                            mediaView.isVisible = true
                            mediaView.setMedia(activity, activity.excursion.mediaUrl, null)
                        }

                        // The type 1 handler opens the risk-management form, and the type 2
                        // handler checks the form and submits it.
                        secondActionText.setOnClickListener(
                            ExcursionClickHandler(
                                activity,
                                1
                            )
                        )

                        actionText.setOnClickListener(
                            ExcursionClickHandler(
                                activity,
                                2
                            )
                        )
                    }
                }
            }
            else -> {
                // A null or false flag only reaches the base observer. True shows the uploaded
                // message with an OK button handled by DialogClickListener(17).
                val isUploaded = data as Boolean?
                super.onSuccess(isUploaded)
                if (isUploaded == true) {
                    AppHelper.showAlert(
                        activity, "",
                        activity.getString(StringResources.excursion_uploaded_msg),
                        activity.getString(StringResources.ok), "",
                        DialogClickListener(17, activity),
                        null, true
                    )
                }
            }
        }
    }
}
