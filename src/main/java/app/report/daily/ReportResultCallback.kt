/*
 * Receives view-model results for DailyInfoFragment and applies them to the screen, with kind
 * choosing how a result is read. Kind 0 loads the child report list, either refilling the current
 * adapter or building and attaching a new ReportAdapter, and kind 2 confirms a save and may
 * reload. Kind 1 arrives through onResultWithOptions and shows a non-cancelable allergy and
 * dietary dialog. Any other kind, and kind 1 reaching onSuccess, passes straight to
 * BaseViewModelObserver.
 */
package app.report.daily

import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.lanreza.ReportAdapter
import childdetail.DialogDismissListener
import app.di.StringResources
import extensions.gone
import extensions.show
import app.report.nappy.DailyChildResult
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.ChildDetailModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.uf_2

class ReportResultCallback(
    private val screen : DailyInfoFragment,
    private val kind : Int
) : BaseViewModelObserver(screen) {

    override fun onSuccess(data : Any?) {
        when (kind) {
            0 -> {
                // A null result still reaches super.onSuccess, but the list and the refresh
                // indicator are left alone.
                val responseModel = data as DailyChildResult?

                super.onSuccess(responseModel)

                responseModel?.let {

                    screen.refreshLayout()
                        .isRefreshing = false

                    val childList = it.child

                    // isUpdate refills the existing adapter, which must already be set; otherwise
                    // a new ReportAdapter is built from childList cast to ArrayList<Any> and the
                    // category spinner's current text.
                    if (it.isUpdate) {

                        screen.adapter.setItems(childList)
                        screen.adapter.notifyDataSetChanged()

                    } else {
                        /**
                         * Bind adapter to list view
                         */
                        screen.adapter =
                            ReportAdapter(
                                screen.requireBaseActivity(),
                                childList as ArrayList<Any>,
                                screen.categorySpinner().selectedItem.toString(),
                                screen
                            )

                        // The new adapter is stored on the screen before it is attached, so a
                        // later isUpdate result refills this same instance.
                        val _recyclerView = screen.listView()

                        _recyclerView.adapter = screen.adapter
                    }
                }
            }

            2 -> {
                // Any non-null result shows the recorded message. A result of 2 also reloads
                // through loadDailyInfo(true) and returns without super.onSuccess, while other
                // values and null end with super.onSuccess(null).
                val result = data as Int?

                if (result != null) {
                    val message = StringResources.msg_daily_info_recorded

                    screen.showMessage(
                        message
                    )

                    if (result == 2) {
                        screen.loadDailyInfo(
                            true
                        )
                        return
                    }
                }

                super.onSuccess(null)
            }

            else -> {
                super.onSuccess(data)
            }
        }
    }

    override fun onResultWithOptions(
        data : Any?, dataOptions : Any
    ) {
        when (kind) {
            1 -> {
                // The child detail goes to super.onSuccess, not to super.onResultWithOptions.
                val responseModel = data as ChildDetailModel?

                super.onSuccess(responseModel)

                // Options that are not a ReportModel give null, and then the early return cannot
                // fire, so the dialog is always shown.
                val reportModel = dataOptions as? ReportModel

                // Example: both flags false and both notes null or empty returns with no dialog;
                // one flag set or one note present shows it.
                if (reportModel != null &&
                    !reportModel.isAllergy && !reportModel.isDietaryRestrictions &&
                    responseModel?.child?.allergyNotes.isNullOrEmpty() && responseModel?.child?.dietaryNotes.isNullOrEmpty()
                ) {
                    return
                }

                /**
                 * Display allergy information
                 */
                val alertDialogBuilder = AlertDialog.Builder(
                    screen.I0()
                )

                val builder =
                    uf_2.g(
                        LayoutInflater.from(
                            screen.I0()
                        )
                    )

                // Not cancelable, so back presses and outside taps leave it open; the OK button
                // gets its own listener below.
                alertDialogBuilder.setCancelable(false)
                alertDialogBuilder.setView(
                    builder.L as LinearLayout
                )

                /**
                 * Hide/Display allergy and dietary restriction section
                 */
                val txtAllergy = builder.M as CustomTextView

                // The headings follow the report flags while the note texts follow the child
                // detail, so a heading can show beside a hidden note.
                if (reportModel != null && reportModel.isAllergy) {

                    txtAllergy.show()

                } else {

                    txtAllergy.gone()
                }

                val txtMedicalRestriction = builder.X as CustomTextView

                if (reportModel != null && reportModel.isDietaryRestrictions) {

                    txtMedicalRestriction.show()

                } else {

                    txtMedicalRestriction.gone()
                }

                /**
                 * Display info
                 */
                val medicalRestrictionView =
                    builder.C0 as CustomTextView

                // An empty allergy note hides this view and builder.E0; dietary notes do the same
                // with builder.F0.
                if (responseModel?.child?.allergyNotes.isNullOrEmpty()) {
                    medicalRestrictionView.gone()
                    (builder.E0 as CustomTextView).gone()
                } else {
                    medicalRestrictionView.text = responseModel?.child?.allergyNotes
                }

                val dietaryRestrictionView =
                    builder.D0 as CustomTextView

                if (responseModel?.child?.dietaryNotes.isNullOrEmpty()) {
                    dietaryRestrictionView.gone()
                    (builder.F0 as CustomTextView).gone()
                } else {
                    dietaryRestrictionView.text = responseModel?.child?.dietaryNotes
                }

                // The dialog is created before the OK listener so that DialogDismissListener
                // receives this instance.
                val alertDialog = alertDialogBuilder.create()

                val btnOk = builder.Y as CustomClickTextView

                btnOk.setOnClickListener(
                    DialogDismissListener(
                        alertDialog, 16
                    )
                )

                alertDialog.show()
            }

            else -> {
                super.onResultWithOptions(
                    data, dataOptions
                )
            }
        }
    }
}
