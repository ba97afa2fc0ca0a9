/*
 * Shows up to five questions attached to a document, with a toolbar send action. initData takes
 * the document type and the document from the intent, and finishes when the document or its
 * questions are missing. initObservers then adds one row per non-empty question and wires the send
 * view to submitDocument. A successful event whose payload is true sets RESULT_OK and closes the
 * screen.
 */
package au.com.dortelio.ui.documents.questions

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import au.com.dortelio.R
import au.com.dortelio.domain.model.SettingModel
import androidx.core.content.IntentCompat
import app.menu.ClickHandler
import app.ui.BaseViewModelObserver
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.EditTextButtonLayout
import databinding.ItemDocumentQuestionBinding
import app.ui.click.setAdjustResize
import app.dortelio.helper.AppHelper

@AndroidEntryPoint
class DocumentQuestionActivity : Hilt_DocumentQuestionActivity<EditTextButtonLayout>() {


    var documentType = DEFAULT_DOCUMENT_TYPE
    lateinit var document: SettingModel
    val viewModel: DocumentQuestionViewModel by viewModels()

    override fun inflateBinding(): EditTextButtonLayout =
        EditTextButtonLayout.inflate(layoutInflater)

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.X as android.widget.ImageView).setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.Z as android.widget.ImageView).setImageResource(R.drawable.ic_action_send)
        (toolbarBinding.E0 as android.widget.TextView).text = document.title
    }

    override fun initData(savedInstanceState: Bundle?) {
        setAdjustResize()
        documentType = intent.getIntExtra("intent_document_staff", DEFAULT_DOCUMENT_TYPE)
        val documentIntent =
            IntentCompat.getParcelableExtra(intent, "INTENT_DOCUMENT_QUESTION", SettingModel::class.java)
        // Both a missing extra and a document without questions finish the screen.
        if (documentIntent == null || documentIntent.questions == null)
            finish()
        else document = documentIntent
    }

    override fun initObservers() {
        // Only tablets show the logo; a missing or empty preference is passed on as "-". Phones
        // hide the button instead.
        if (AppHelper.isTablet(this)) {
            val logo = (AppHelper.prefs?.getString("PREF_CONFIG_FEATURE_LOGO", "-") ?: "-")
                .ifEmpty { "-" }
            AppHelper.loadImage(this, binding.button, logo, null)
        } else
            binding.button.isVisible = false

        // Clearing first keeps rows from doubling if this runs again. Rows follow the order
        // question1 to question5.
        binding.buttonBar.removeAllViews()
        addQuestionView(document.questions?.question1)
        addQuestionView(document.questions?.question2)
        addQuestionView(document.questions?.question3)
        addQuestionView(document.questions?.question4)
        addQuestionView(document.questions?.question5)
        (toolbarBinding.Z as android.view.View).setOnClickListener { submitDocument() }
    }

    private fun addQuestionView(question: String?) {
        // Null or empty questions add no row, so fewer than five rows can appear.
        if (!question.isNullOrEmpty()) {
            val questionView = ItemDocumentQuestionBinding.inflate(layoutInflater)
            questionView.itemDocumentQuestionQuest.text = question
            binding.buttonBar.addView(questionView.root)
        }
    }

    override fun initListeners() {
        viewModel.events.asLiveData().observe(this, object : BaseViewModelObserver(this) {
            override fun onSuccess(extra: Any?) {
                super.onSuccess(extra)
                // Only a payload equal to true closes the screen. Any other successful event
                // reaches only the base observer.
                if (extra == true) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        })
    }

    private fun submitDocument() {
        // The answers (and the comment) are read from the rows and sent with the document id.
        ClickHandler(14, this).onClick(toolbarBinding.Z as android.view.View)
    }

    companion object {
        const val DEFAULT_DOCUMENT_TYPE = 0
    }
}
