/*
 * Shows one checklist, loaded by the id and date in its arguments, and lets the user attach media,
 * sign it off or report that it cannot be completed. Load and submit results from the view model
 * reach ChecklistObserver instances, which fill in checkListId and signedOff, build the adapter
 * and toggle the toolbar buttons. ChecklistClickListener instances on the screen and toolbar call
 * back into submitCheckList, the media launcher and the cannot-complete dialog. Submitting reads
 * the adapter's filtered items, so it relies on a successful load having set the adapter.
 */
package app.checklist

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import au.com.dortelio.R
import databinding.LayoutTabletBinding
import app.binding2.MediaListBinding
import app.holder.AddNoteDialogBinding
import app.reflection.adapter.MultiTypeListAdapter
import au.com.dortelio.domain.model.CheckListModel
import au.com.dortelio.ui.checklist.ChecklistViewModel
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import childdetail.CallbackObserver
import childdetail.ViewClickListener
import contract.ResultContract
import dialog.LoadingDialog

class ChecklistFragment : HiltBaseFragment<MediaListBinding>() {
	/**
	 * Set from the loaded model by ChecklistObserver and sent with each submit; it stays empty
	 * until a load succeeds.
	 */
	var checkListId = ""

	var checkListDate = ""

	val viewModel: ChecklistViewModel by viewModels()

	/**
	 * Registered as a property so that registration happens before the fragment starts; only
	 * results that report a change are passed to processMedia.
	 */
	val mediaLauncher = registerForActivityResult(ResultContract()) {
		if (it.isChange()) {
			viewModel.processMedia(it.data)
		}
	}

	/**
	 * Set once a loaded checklist is already signed off; after that, setSignOffEnabled ignores
	 * every call.
	 */
	var signedOff = false

	var mediaList: List<*>? = null

	/**
	 * Assigned by ChecklistObserver after each successful load; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var adapter: MultiTypeListAdapter

	lateinit var loadingView: LoadingDialog

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
		MediaListBinding.bind(
			inflater.inflate(
				R.layout.fragment_checklist,
				container,
				false
			)
		)

	override fun finishActivity() {
		super.finishActivity()
		setLoading(false)
	}

	override fun hideKeyboard() {
		val activity = requireBaseActivity()
		val view = activity.currentFocus
		if (view != null) {
			val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			imm.hideSoftInputFromWindow(view.windowToken, 0)
		}

		// Hiding the keyboard also saves the current answers without the thank-you, unless no
		// items are shown.
		if (adapter.filteredItems.isNullOrEmpty()) return
		submitCheckList(null, false)
	}

	override fun onInitView() {
		checkListDate = requireArguments().getString("BUNDLE_CHECK_LIST_DATE", "")
		loadCheckList()
	}

	override fun onInitFlows() {
		viewModel.loadingStateFlow.asLiveData().observe(this, ChecklistObserver(this, 0))
		viewModel.eventFlow.asLiveData().observe(this, ChecklistObserver(this, 1))
		// The flow also carries the media uploads' progress; only a picked media list is kept.
		viewModel.items.asLiveData().observe(this) {
			if (it is List<*>) mediaList = it
		}
	}

	override fun bindToolbarButtons() {
		super.bindToolbarButtons()
		toolbarBinding.checkButton.visibility = View.INVISIBLE
		toolbarBinding.backButton.setImageResource(R.drawable.ic_action_back)
		toolbarBinding.checkButton.setImageResource(R.drawable.ic_action_check)
		toolbarBinding.titleText.text = String.format(
			"%s - %s",
			requireArguments().getString("BUNDLE_CHECK_LIST_TYPE", ""),
			checkListDate
		)
	}

	override fun onInitObservers() {
		loadingView = LoadingDialog()
		binding.actionText.setOnClickListener(ChecklistClickListener(this, 0))
		binding.headerLayout.setOnClickListener(ChecklistClickListener(this, 1))
		toolbarBinding.cannotCompleteText.setOnClickListener(ChecklistClickListener(this, 2))
		// Kind 3 has no branch of its own, so the close button opens the same cannot-complete
		// dialog as kind 2.
		toolbarBinding.closeButton.setOnClickListener(ChecklistClickListener(this, 3))

		requireBaseActivity()
		binding.recyclerView.apply {
			setHasFixedSize(false)
			layoutManager = LinearLayoutManagerWrapper(1, false)
		}
	}

	fun loadCheckList() {
		val id = requireArguments().getString("BUNDLE_CHECK_LIST_ID", "")
		// getString with a default returns that default for a missing key, so the !! only narrows
		// the nullable type.
		viewModel.load(id!!, checkListDate)
	}

	fun showCannotCompleteDialog() {
		val dialog = AlertDialog.Builder(requireBaseActivity())
		val layout = AddNoteDialogBinding.inflate(layoutInflater)
		dialog.setCancelable(true)
		dialog.setView(layout.root)

		layout.titleText.setText(R.string.cannot_complete)
		layout.inputText.setHint(R.string.cannot_complete_hint)

		val builtDialog = dialog.create()
		layout.submitButton.setOnClickListener(ViewClickListener(layout, builtDialog, this, 16))

		builtDialog.show()
	}

	fun setSignOffEnabled(enabled: Boolean) {
		if (signedOff) return
		binding.actionText.isEnabled = enabled
		binding.actionText.invalidate()
	}

	fun submitCheckList(mediaPath: String?, showThankYou: Boolean) {
		val filteredItems = adapter.filteredItems ?: ArrayList()

		// A signature-text item with no uploaded signature must have either both a drawn signature
		// and typed text or neither. For example, a row at index 2 with a bitmap but an empty
		// value scrolls to child 2, shows must_signature_text and aborts the submit.
		for (index in 0 until filteredItems.size) {
			val item = filteredItems[index] as CheckListModel

			if (item.answerType == "signaturetext") {
				when {
					item.uploadSignUrl.isNullOrEmpty() -> when {
						item.inputBitmap != null && item.value.length == 0 -> {
							val y = binding.recyclerView.getChildAt(index).y.toInt()
							binding.scrollView.smoothScrollTo(0, y)
							showMessage(R.string.must_signature_text)
							return
						}
						item.inputBitmap == null && item.value.length > 0 -> {
							val y = binding.recyclerView.getChildAt(index).y.toInt()
							binding.scrollView.smoothScrollTo(0, y)
							showMessage(R.string.must_sign_signature)
							return
						}
					}
				}
			}
		}

		// Each item is cast to CheckListModel, so an item of another type would throw
		// ClassCastException.
		viewModel.submit(
			filteredItems.map { it as CheckListModel },
			checkListId,
			mediaList,
			mediaPath,
			showThankYou
		)
	}

	override fun hideLoading() {
		// Any exception from dismiss is discarded, so a failed dismiss leaves the screen as it is.
		try {
			loadingView.dismiss()
		} catch (e: Exception) {
		}
	}

	fun setButtonsVisible(isVisible: Boolean) {
		when {
			isVisible -> {
				toolbarBinding.checkButton.visibility = View.VISIBLE
				// The binding is inflated only to test whether the current configuration's layout
				// contains layoutTablet. If it does, the cannot-complete text is shown; otherwise,
				// a close button is shown.
				val tabletBinding = LayoutTabletBinding.inflate(LayoutInflater.from(requireBaseActivity()))
				when {
					tabletBinding.layoutTablet != null -> {
						toolbarBinding.cannotCompleteText.visibility = View.VISIBLE
						toolbarBinding.cannotCompleteText.setText(R.string.cannot_complete)
					}
					else -> {
						toolbarBinding.closeButton.visibility = View.VISIBLE
						toolbarBinding.closeButton.setImageResource(R.drawable.ic_action_close)
					}
				}
			}
			else -> {
				toolbarBinding.checkButton.visibility = View.INVISIBLE
				toolbarBinding.closeButton.visibility = View.GONE
				toolbarBinding.cannotCompleteText.visibility = View.GONE
			}
		}
	}
}
