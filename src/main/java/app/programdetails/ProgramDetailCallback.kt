/*
 * Feeds view-model results into ProgramDetailActivity, and the mode given at construction picks
 * which branch of each callback runs. For a loaded program, it stores the model on the activity
 * and then shows one of two views. One is a document viewer, either the PDF view or the WebView.
 * The other is the native layout with labels, staff avatars and a schedule built on an IO
 * coroutine. Only mode 2 overrides the error and empty-result callbacks; other modes pass them to
 * BaseViewModelObserver.
 */
package app.programdetails

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import au.com.dortelio.domain.model.ProgramModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.programdetails.ProgramDetailActivity

import app.ui.BaseViewModelObserver

import com.google.android.gms.internal.ads.el0

import app.binding2.ProgramAvatarItemBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.di.StringResources

import app.dortelio.helper.AppHelper

// mode 0: program loaded, mode 1: curriculum saved, mode 2: boolean result with loading dialog
class ProgramDetailCallback(
    val activity: ProgramDetailActivity,
    val mode: Int
) : BaseViewModelObserver(activity) {

    override fun onSuccess(data: Any?) {
        when (mode) {
            0 -> {
                val program = data as ProgramModel?
                if (program == null) {
                    // A null program leaves nothing to show, so the screen closes without touching
                    // the bindings.
                    activity.finish()
                    return
                }
                // The program must be stored before bindToolbarClicks runs and before the labels
                // below read activity.program.
                activity.program = program
                activity.bindToolbarClicks()
                val reviewUrl = program.programPdf
                // A non-empty document URL replaces the native detail layout with a viewer.
                if (reviewUrl.isNotEmpty()) {
                    activity.binding.refreshLayout.isVisible = false
                    // The suffix check is case-sensitive, so "notes.PDF" opens in the WebView.
                    if (reviewUrl.endsWith(".pdf")) {
                        activity.binding.pdfView.isVisible = true
                        activity.binding.webView.isVisible = false
                        // The document is loaded on the IO dispatcher, in the activity's lifecycle
                        // scope, so it is cancelled when the activity is destroyed.
                        activity.lifecycleScope.launch(Dispatchers.IO) { activity.loadDocument(reviewUrl) }
                    } else {
                        activity.binding.pdfView.isVisible = false
                        activity.binding.webView.isVisible = true
                        activity.binding.webView.webViewClient = el0(1, activity)
                        activity.binding.webView.webChromeClient = WebChromeClient()
                        // Software rendering is requested for this WebView alone.
                        activity.binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        val webSettings = activity.binding.webView.settings
                        // The remaining settings run page scripts, fit wide pages to the screen
                        // and allow pinch and button zoom.
                        webSettings.javaScriptEnabled = true
                        webSettings.loadWithOverviewMode = true
                        webSettings.useWideViewPort = true
                        webSettings.setSupportZoom(true)
                        webSettings.builtInZoomControls = true
                        // A fixed user agent string is sent with every request from this WebView.
                        webSettings.userAgentString =
                            "Chrome/43.0.2357.65 Mobile"
                        activity.binding.webView.loadUrl(reviewUrl)
                    }
                } else {
                    // If the layout has no goals, label1 is never shown, because nothing below
                    // makes it visible.
                    activity.binding.webView.isVisible = false
                    activity.binding.refreshLayout.isVisible = true
                    activity.binding.label2.text = activity.buildLabel(StringResources.pro_detail_room, activity.program.room)
                    activity.binding.label3.text = activity.buildLabel(StringResources.pro_detail_staff, activity.program.staff)
                    activity.binding.label4.text = activity.buildLabel(StringResources.pro_detail_reflection, activity.program.reflection)
                    activity.binding.label5.text = activity.buildLabel(StringResources.pro_detail_week, activity.program.weekCommencing)

                    if (activity.program.goals.isNotEmpty()) {
                        activity.binding.label1.isVisible = true
                        activity.binding.label1.text = activity.buildLabel(StringResources.pro_detail_goal, activity.program.goals)
                    }

                    // Old avatars are cleared first, so reloading the details does not duplicate
                    // them.
                    activity.binding.header.removeAllViews()
                    val vLayoutInflater = LayoutInflater.from(activity)
                    // One avatar is inflated per staff id, in list order.
                    activity.program.staffIds.forEach { staffId ->
                        val itemStaffBinding = ProgramAvatarItemBinding.inflate(vLayoutInflater)
                        AppHelper.loadAvatar(activity, itemStaffBinding.avatar, staffId, "staff", false)
                        activity.binding.header.addView(itemStaffBinding.root)
                    }

                    activity.lifecycleScope.launch(Dispatchers.IO) { activity.buildSchedule() }

                    // The progress indicator is dismissed only on this branch; the document
                    // branches leave it as it is here.
                    activity.dismissProgress()
                }
            }
            1 -> {
                val saveCurriculum = data as BaseEntity?
                super.onSuccess(saveCurriculum)
                if (saveCurriculum != null) {
                    activity.showMessage(StringResources.recorded)
                }
            }
            else -> {
                // Loading is hidden first. The details are reloaded only when the result is
                // exactly true, and false or null only hides loading.
                val user = data as Boolean?
                activity.hideLoading()
                if (user == true) {
                    activity.loadProgramDetails()
                }
            }
        }
    }

    override fun onErrorMessage(message: String) {
        when (mode) {
            2 -> {
                activity.hideLoading()
                activity.showToast(message)
            }
            else -> super.onErrorMessage(message)
        }
    }

    override fun onErrorRes(error: Int) {
        when (mode) {
            2 -> {
                activity.showMessage(error)
                activity.hideLoading()
            }
            else -> super.onErrorRes(error)
        }
    }

    override fun onEmptyResult() {
        when (mode) {
            2 -> {
                // The isAdded check stops the same dialog fragment from being shown a second time
                // while it is still attached.
                if (!activity.loadingView.isAdded) {
                    activity.loadingView.showDialog(activity.supportFragmentManager, "")
                }
            }
            else -> super.onEmptyResult()
        }
    }
}
