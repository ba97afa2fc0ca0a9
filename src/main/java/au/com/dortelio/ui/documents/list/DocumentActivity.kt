/*
 * Shows documents of one type as a list split into folder sections. initData reads the type from
 * the intent and asks the view model for documents. The observer set up in initListeners stores
 * each successful result and hands it to bindDocuments, which builds a fresh adapter. Tapping a
 * row opens the detail screen, and navigateToLoginScreen opens the staff add screen; the lambda
 * given to each launcher fetches the same type again, so the list is rebuilt through the same
 * observer path. The toolbar title, and for type 1 the add icon, depend on the document type.
 */
package au.com.dortelio.ui.documents.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.dortelio.R
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.ui.documents.details.DocumentDetailActivity
import au.com.dortelio.ui.documents.staffadd.StaffAddDocumentActivity
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.divider.MaterialDividerItemDecoration
import contract.ResultContract
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityDocumentBinding as SearchListBinding
import documents.list.support.DocumentAdapter
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import app.ui.BaseViewModelObserver
import java.util.TreeMap

@AndroidEntryPoint
class DocumentActivity
    : Hilt_DocumentActivity<SearchListBinding>(), ItemClickListener {


    lateinit var document: SettingModel
    // Chooses the toolbar title (0, 1 or 2) and is passed to every fetch and to the detail screen;
    // initData replaces it with the intent value.
    var documentType = DEFAULT_DOCUMENT_TYPE
    var documentGroups: ArrayList<SettingModel>? = null

    /** The documents last loaded (all of them, whatever the search shows). */
    var documents: ArrayList<SettingModel>? = null
    private var adapter: DocumentAdapter? = null
    val viewModel: DocumentViewModel by viewModels()
    // The lambda reloads documents of the current type, so the list is rebuilt after the add
    // screen returns.
    private val addDocumentLauncher =
        Z({ viewModel.fetchDocuments(documentType) }, ResultContract())
    private val documentDetailLauncher =
        Z(
            { viewModel.fetchDocuments(documentType) },
            ResultContract()
        )

    override fun inflateBinding(): SearchListBinding = SearchListBinding.inflate(layoutInflater)

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.X as android.widget.ImageView).setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.Z as View).visibility = View.INVISIBLE
        // Types 0 and 2 only set a title. Type 1 also shows the add icon, and only when the saved
        // user type is exactly "staff". Any other type maps to 0.
        val title = when (documentType) {
            0 -> R.string.useful_document
            1 -> {
                val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
                if (userType == "staff")
                    (toolbarBinding.Z as android.widget.ImageView).apply {
                        setImageResource(R.drawable.ic_action_add)
                        isVisible = true
                    }
                R.string.my_document
            }
            2 -> R.string.staff_document
            else -> 0
        }
        (toolbarBinding.E0 as android.widget.TextView).setText(title)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra keeps type 0. The value must be set before the fetch below, which sends
        // it to the view model.
        documentType = intent.getIntExtra("intent_document_staff", DEFAULT_DOCUMENT_TYPE)
        viewModel.fetchDocuments(documentType)
    }

    override fun initObservers() {
        binding.recyclerView.also {
            val colorRes = R.color.screen_bg
            val layoutManager = LinearLayoutManagerWrapper(LinearLayoutManager.VERTICAL, false)
            it.setHasFixedSize(true)
            it.layoutManager = layoutManager
            if (colorRes > 0) {
                MaterialDividerItemDecoration(
                    this,
                    null,
                    layoutManager.orientation
                ).apply {
                    // Dividers take the screen background colour and are not drawn after the last
                    // row.
                    dividerColor = getColor(colorRes)
                    isLastItemDecorated = false
                }.also { decor ->
                    it.addItemDecoration(decor)
                }
            }
        }
        binding.searchView.setCallback { setItemQuery(it) }
    }

    override fun initListeners() {
        viewModel.events.asLiveData().observe(this, object : BaseViewModelObserver(this) {
            override fun onSuccess(extra: Any?) {
                super.onSuccess(extra)
                // The payload is cast without a check; a null payload passes through to
                // bindDocuments and leaves the list empty.
                documents = extra as ArrayList<SettingModel>?
                bindDocuments(documents)
            }
        })
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        // Items that are not SettingModel fail this cast. The tapped model is changed in place:
        // docId copies id, and an empty document falls back to mediaUrl before the model is sent
        // with the current type.
        document = item as SettingModel
        document.docId = document.id
        if (document.document.isEmpty() && document.mediaUrl.isNotEmpty())
            document.document = document.mediaUrl
        val intent = Intent(this, DocumentDetailActivity::class.java)
        intent.putExtra("intent_program_detail", document)
        intent.putExtra("intent_document_staff", documentType)
        documentDetailLauncher.launch(intent)
    }

    private fun setItemQuery(sequence: CharSequence?) {

    }

    // Sorts items in place by title, then groups them by folder in a TreeMap, so named folders
    // come out in string order and "Other" is appended last. An empty folder is first replaced by
    // docType, and that write stays on the item. Example: A (folder "", docType "Forms"), B
    // (folder "", docType "") and C (folder "HR") give sections Forms [A], HR [C], Other [B].
    // Sorting happens before grouping, so each section keeps title order.
    fun bindDocuments(items: ArrayList<SettingModel>?) {
        val baseModels = ArrayList<BaseModel>()
        if (!items.isNullOrEmpty()) {
            items.sortWith(compareBy { it.title })
            val baseMap = TreeMap<String, ArrayList<SettingModel>>()
            items.forEach {
                if (it.folder.isEmpty())
                    if (it.docType.isNotEmpty())
                        it.folder = it.docType
                    else it.folder = ""
                val folder = it.folder.ifEmpty { "Other" }
                if (baseMap.containsKey(folder))
                    baseMap[folder]?.add(it)
                else baseMap[folder] = arrayListOf(it)
            }
            baseMap.forEach { entry ->
                if (entry.key != "Other")
                    baseModels.add(BaseModel(entry.key, entry.value))
            }
            // Documents without a folder are listed last
            if (baseMap["Other"]?.isNotEmpty() == true) {
                baseModels.add(BaseModel("Other", baseMap["Other"] ?: arrayListOf<SettingModel>()))
            }
        }
        // A new adapter is set on every call, so null or empty input clears the list.
        // notifyDataSetChanged is only called when there are sections.
        adapter = DocumentAdapter(this, baseModels)
        binding.recyclerView.adapter = adapter
        if (baseModels.isNotEmpty())
            adapter?.notifyDataSetChanged()
    }

    override fun navigateToLoginScreen() {
        val intent = Intent(this, StaffAddDocumentActivity::class.java)
        // When this screen returns, the list reloads through the lambda given to
        // addDocumentLauncher.
        addDocumentLauncher.launch(intent)
    }

    companion object {
        const val DEFAULT_DOCUMENT_TYPE = 0

        /** Shows [documents] in the list of [activity], grouped by folder. */
        @JvmStatic
        fun showDocuments(activity: DocumentActivity, documents: ArrayList<SettingModel>?) =
            activity.bindDocuments(documents)
    }
}
