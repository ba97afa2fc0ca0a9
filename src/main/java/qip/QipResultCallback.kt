/*
 * Observes view-model results for QIPActivity, and its mode picks one of two flows. In mode 0 it
 * takes a QipModel and shows qipPdf in a PDF view or a web view. When that URL is empty, it
 * instead fills the native layout with text, seven QA sections and exceeding-theme rows. Any other
 * mode takes an UpdateQipResult: it hides loading and, on success, clears the matching qaList and
 * calls viewModel.fetchUserSession(). The error and empty-result callbacks are handled here only
 * for mode 1, and every other mode defers to BaseViewModelObserver.
 */
package qip

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import au.com.dortelio.domain.model.QipModel
import au.com.dortelio.ui.qip.QIPActivity
import app.ui.BaseViewModelObserver
import com.google.android.gms.internal.ads.el0
import app.binding2.DalveLixItemBinding
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.di.StringResources
import app.util.DateFormatUtils
import java.net.URL

/**
 * mode is fixed per instance, so one observer serves one flow: 0 selects the QipModel path and any
 * other value selects the update path.
 */
class QipResultCallback(
    private val activity: QIPActivity,
    private val mode: Int
) : BaseViewModelObserver(activity) {

	override fun onSuccess(result: Any?) {
		when (mode) {
			0 -> {
				val activity = this.activity
				// A null result is allowed, but a non-null result of another type makes this cast
				// throw.
				val data = result as QipModel?
				super.onSuccess(data)
				val modelValue = data
				// With no model there is nothing to show, so the activity finishes.
				if (modelValue == null)
					activity.finish()
				else {
					val pdfUrl = modelValue.qipPdf
					// A non-empty qipPdf is shown as a document, and an empty one falls through to
					// the native layout in the else branch.
					if (pdfUrl.isNotEmpty()) {
						activity.binding.webView.visibility = View.VISIBLE
						activity.binding.scrollView.visibility = View.GONE
						// The suffix test is case-sensitive: "report.pdf" goes to the PDF view,
						// while "report.PDF" or a URL with a query after ".pdf" goes to the web
						// view.
						if (pdfUrl.endsWith(".pdf")) {
							activity.binding.pdfView.visibility = View.VISIBLE
							activity.binding.webView.visibility = View.GONE
							// Download the document off the main thread and hand it to the PDF view
							activity.lifecycleScope.launch(Dispatchers.IO) {
								// Opening the stream does network I/O, so it runs on the IO
								// dispatcher, and the view setup switches back to Main because
								// views must be touched on the main thread.
								try {
									val stream = URL(pdfUrl).openStream()
									withContext(Dispatchers.Main) {
										val configurator = activity.binding.pdfView.fromStream(stream)
										// The load and error callbacks each get a new
										// QipResultHandler bound to this activity.
										configurator.onLoad(QipResultHandler(activity))
										configurator.onError(QipResultHandler(activity))
										configurator.load()
									}
								} catch (e: Exception) {
									// Any exception in the try block lands here, whether from
									// building the URL, opening the stream or setting up the view,
									// and it only dismisses progress, so the PDF view stays
									// visible.
									withContext(Dispatchers.Main) {
										activity.dismissProgress()
									}
								}
							}
						} else {
							activity.binding.pdfView.visibility = View.GONE
							activity.binding.webView.visibility = View.VISIBLE
							activity.binding.webView.webViewClient = el0(2, activity)
							activity.binding.webView.webChromeClient = WebChromeClient()
							activity.binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
							activity.binding.webView.settings.javaScriptEnabled = true
							activity.binding.webView.settings.loadWithOverviewMode = true
							activity.binding.webView.settings.useWideViewPort = true
							activity.binding.webView.settings.setSupportZoom(true)
							activity.binding.webView.settings.builtInZoomControls = true
							activity.binding.webView.settings.userAgentString = "Chrome/43.0.2357.65 Mobile"
							// URLs that don't end in ".pdf" load straight into the web view, with
							// JavaScript, wide viewport and zoom enabled.
							activity.binding.webView.loadUrl(pdfUrl)
						}
					} else {
						// On the native path nothing loads asynchronously, so progress is
						// dismissed at once.
						activity.dismissProgress()
						activity.binding.webView.visibility = View.GONE
						activity.binding.scrollView.visibility = View.VISIBLE
						// The inflater must be stored before the theme loop, which inflates each
						// row through activity.inflater.
						activity.inflater = LayoutInflater.from(activity)
						// If prefs is null or the key is missing, the title becomes an empty
						// string.
						val centerName = AppHelper.prefs?.getString("pref_centre_name", "") ?: ""
						activity.binding.titleText.text = centerName
						val modifiedDate = modelValue.lastUpdated
						// When lastUpdated is null, sizeText keeps whatever it showed before;
						// otherwise it shows the last_updated label, a colon and the date as
						// yyyy-MM-dd.
						if (modifiedDate != null) {
							val date = "${activity.getString(StringResources.last_updated)}: ${DateFormatUtils.format(modifiedDate, "yyyy-MM-dd")}"
							activity.binding.sizeText.text = date
						}
						activity.binding.dateText.text = modelValue.additionalInfo
						activity.binding.bodyText.text = modelValue.childrenGrouped
						activity.binding.ownerText.text = modelValue.responsiblePerson
						activity.binding.typeText.text = modelValue.nos
						activity.binding.linkText.text = modelValue.statement
						// infoLayout is emptied before the seven QA sections are added, in order 1
						// to 7.
						activity.binding.infoLayout.removeAllViews()

						// Each image list keeps only entries with a non-empty mediaUrl, and a null
						// list is passed on as null.
						activity.addQaSection(
							StringResources.qip_qa1,
							modelValue.qa1Strengths,
							modelValue.qa1,
							modelValue.qa1Images?.filter { it.mediaUrl.isNotEmpty() })
						activity.addQaSection(
							StringResources.qip_qa2,
							modelValue.qa2Strengths,
							modelValue.qa2,
							modelValue.qa2Images?.filter { it.mediaUrl.isNotEmpty() })
						activity.addQaSection(
							StringResources.qip_qa3,
							modelValue.qa3Strengths,
							modelValue.qa3,
							modelValue.qa3Images?.filter { it.mediaUrl.isNotEmpty() })
						activity.addQaSection(
							StringResources.qip_qa4,
							modelValue.qa4Strengths,
							modelValue.qa4,
							modelValue.qa4Images?.filter { it.mediaUrl.isNotEmpty() })
						activity.addQaSection(
							StringResources.qip_qa5,
							modelValue.qa5Strengths,
							modelValue.qa5,
							modelValue.qa5Images?.filter { it.mediaUrl.isNotEmpty() })
						activity.addQaSection(
							StringResources.qip_qa6,
							modelValue.qa6Strengths,
							modelValue.qa6,
							modelValue.qa6Images?.filter { it.mediaUrl.isNotEmpty() })
						activity.addQaSection(
							StringResources.qip_qa7,
							modelValue.qa7Strengths,
							modelValue.qa7,
							modelValue.qa7Images?.filter { it.mediaUrl.isNotEmpty() })
						for (theme in modelValue.exceedingThemes) {
							try {
								val standard = theme.standard
								val informed = theme.informed
								val embedded = theme.embedded
								val shaped = theme.shaped

								// The first character of standard picks the list, so "3.2" gives 3
								// and listThemes[2]. An empty standard or a non-digit first
								// character throws, and the catch skips that theme.
								val indexValue = standard.substring(0, 1).toInt()
								// A null slot ends the whole loop with break, so later themes are
								// not added; an exception skips only the current theme.
								val listLayout = activity.listThemes[indexValue - 1] ?: break
								val viewBinding = DalveLixItemBinding.inflate(activity.inflater, listLayout)
								viewBinding.dateText.text = String.format(
									activity.getString(StringResources.qip_standard),
									theme.standard
								)
								// Each of shaped, embedded and informed hides its row when empty,
								// and otherwise fills it through its own format string.
								if (shaped.isEmpty()) {
									viewBinding.yearText.isVisible = false
								} else {
									viewBinding.yearText.text = String.format(
										activity.getString(StringResources.qip_practice_shaped),
										shaped
									)
								}
								if (embedded.isEmpty()) {
									viewBinding.monthText.isVisible = false
								} else {
									viewBinding.monthText.text = String.format(
										activity.getString(StringResources.qip_practice_embedded),
										embedded
									)
								}
								if (informed.isEmpty()) {
									viewBinding.tvTime.isVisible = false
								} else {
									viewBinding.tvTime.text = String.format(
										activity.getString(StringResources.qip_practice_informed),
										informed
									)
								}
								listLayout.addView(viewBinding.root)
							} catch (e: Exception) {
								continue
							}
						}
					}
				}
				return@onSuccess
			}
			else -> {
				val activity = this.activity
				val data = result as UpdateQipResult?
				QIPActivity.hideLoading(activity)
				// A null result does nothing beyond hiding loading.
				if (data != null) {
					if (!data.isSuccess) {
						activity.showMessage(StringResources.injury_report_media_fails)
					} else {
						// Codes 111 to 117 clear qaList1 to qaList7, so 113 clears qaList3, and
						// any other code clears nothing.
						when (data.code) {
							111 -> {
								activity.qaList1 = null
							}
							112 -> {
								activity.qaList2 = null
							}
							113 -> {
								activity.qaList3 = null
							}
							114 -> {
								activity.qaList4 = null
							}
							115 -> {
								activity.qaList5 = null
							}
							116 -> {
								activity.qaList6 = null
							}
							117 -> {
								activity.qaList7 = null
							}
						}
						// fetchUserSession runs on every successful result, whether or not a code
						// matched.
						activity.viewModel.fetchUserSession()
					}
				}
				return@onSuccess
			}
		}
	}

	override fun onErrorRes(message: Int) {
		when (mode) {
			// Mode 1 shows the message and then hides loading, while onErrorMessage hides loading
			// and then shows a toast.
			1 -> {
				val activity = this.activity
				activity.showMessage(message)
				QIPActivity.hideLoading(activity)
			}
			else -> {
				// Every mode other than 1, mode 0 included, uses the base observer's handling.
				super.onErrorRes(message)
			}
		}
	}

	override fun onErrorMessage(message: String) {
		when (mode) {
			1 -> {
				val activity = this.activity
				QIPActivity.hideLoading(activity)
				activity.showToast(message)
			}
			else -> {
				super.onErrorMessage(message)
			}
		}
	}

	override fun onEmptyResult() {
		when (mode) {
			1 -> {
				val activity = this.activity
				val page = activity.loadingView
				// In mode 1, N0 is called with the fragment manager and an empty tag only when Y()
				// returns false.
				if (!page.Y()) {
					page.N0(activity.supportFragmentManager, "")
				}
			}
			else -> {
				super.onEmptyResult()
			}
		}
	}
}
