/*
 * Shows one form whose id arrives in the "intent_program_detail" extra. An empty id finishes the
 * activity before anything loads. Otherwise initData reads the centre, user and token from
 * preferences and builds a FormBuilderLoader. It runs the loader upstream on a dispatcher and
 * hands each emitted item to loadFormDetails, launched in a scope taken from the view model. Two
 * observers, told apart by modes 0 and 1, react to the view model's details and loading streams.
 * addTextView and addCheckboxGroup append views to the binding's listLayout, so the order of their
 * calls is the order on screen.
 */
package au.com.dortelio.ui.forms.details

import app.adapter.ItemAdapter
import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.z0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.FormElementModel
import au.com.dortelio.ui.view.CustomCheckbox
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import app.binding2.ClickListBinding
import result.ResultCallback
import com.google.android.gms.internal.ads.na_2
import contracts.ResultContract
import dagger.hilt.android.AndroidEntryPoint
import coroutines.CoroutineDispatchers
import flow.FlowUtils
import flows.CollectingFlow
import forms.FormClickListener
import forms.loadFormDetails
import app.error.ApiError
import flows.BlockFlow
import forms.FormDetailsObserver
import app.dortelio.helper.AppHelper

import app.menu.ClickHandler
import app.di.DrawableRes
import app.di.LayoutRes
import au.com.dortelio.R.style as TextStyle
import app.di.ViewIds
import app.sync.FormBuilderLoader
import app.ui.click.UiUtils
import app.view.ViewProvider

@AndroidEntryPoint
class FormDetailsActivity : Hilt_FormDetailsActivity<ClickListBinding>() {
    companion object {
        const val DEFAULT_FORM_TYPE = 0

        /**
         * Maps null or "" to a single space and returns any other string unchanged. For example,
         * null gives " " and "Age" gives "Age". This keeps a checkbox group's plain tag from ever
         * being empty.
         */
        @JvmStatic
        fun emptyToSpace(string: String?): String = if (string.isNullOrEmpty()) " " else string
    }

    /**
     * Empty until initData stores the intent extra. An empty extra finishes the activity instead.
     */
    var formId: String = ""
    var adHelper: ItemAdapter? = null
    var constraintLayout: ConstraintLayout? = null
    var childrenText: CustomTextView? = null
    val viewModel: FormDetailsViewModel by viewModels()

    /**
     * Registering as a property initializer happens during construction, which is before the
     * activity starts, as registerForActivityResult requires.
     */
    val resultLauncher =
        registerForActivityResult(ResultContract(6), ResultCallback(25, this))

    /**
     * Looks up six views in order: action text, banner container, toolbar, details list, children
     * list and children label. Any missing one aborts with its id. The banner container is checked
     * but left out of the five-view binding.
     */
    override fun inflateBinding(): ClickListBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_form_details, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var viewId = ViewIds.btn_sign_in
        val actionText: CustomClickTextView? = ViewBindings.findChildViewById(view, viewId)
        if (actionText != null) {
            viewId = ViewIds.fragment_banner_ads
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, viewId) != null) {
                viewId = ViewIds.layout_toolbar
                val toolbar: View? = ViewBindings.findChildViewById(view, viewId)
                if (toolbar != null) {
                    na_2.b(toolbar)
                    viewId = ViewIds.ll_details
                    val listLayout: LinearLayout? = ViewBindings.findChildViewById(view, viewId)
                    if (listLayout != null) {
                        viewId = ViewIds.rev_children
                        val childrenList: RecyclerView? = ViewBindings.findChildViewById(view, viewId)
                        if (childrenList != null) {
                            viewId = ViewIds.text_children
                            val childrenLabel: CustomTextView? = ViewBindings.findChildViewById(view, viewId)
                            if (childrenLabel != null) {
                                return ClickListBinding(
                                    view as LinearLayout,
                                    actionText,
                                    listLayout,
                                    childrenList,
                                    childrenLabel
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Returns a label with a fresh view id and the tvFormLabel appearance. It does not attach it
     * anywhere, so the caller must add it to a parent.
     */
    fun createLabel(
        labelText: String?,
    ): CustomTextView {
        val customTextView =
            CustomTextView(
                this@FormDetailsActivity,
            )

        customTextView.id = View.generateViewId()
        TextViewCompat.setTextAppearance(customTextView, TextStyle.tvFormLabel)
        customTextView.text = labelText

        return customTextView
    }

    fun addTextView(
        text: String?,
        tag: String?,
        isThisATitle: Boolean,
    ) {
        // A title gets the lbFormTitle appearance and centred text. Anything else gets
        // lbFormParagraph with default alignment.
        val textView = CustomTextView(this@FormDetailsActivity)
        if (isThisATitle) {
            TextViewCompat.setTextAppearance(textView, TextStyle.lbFormTitle)
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        } else
            TextViewCompat.setTextAppearance(textView, TextStyle.lbFormParagraph)
        textView.tag = tag
        // Full width and content height, so long paragraphs wrap inside the list column.
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.text = text
        // Called after the text is set, because addLinks scans the text the view holds at that
        // moment.
        Linkify.addLinks(textView, Linkify.WEB_URLS)
        // Appended at the end of listLayout.
        getBinding().listLayout.addView(textView)
    }

    fun addCheckboxGroup(
        labelText: String?,
        tag: String?,
        formElementList: List<FormElementModel>?,
        isSelected: Boolean,
        readOnly: Boolean,
    ) {
        // A null or empty element list adds nothing at all, not even the label.
        if (formElementList.isNullOrEmpty())
            return
        val linearLayout = LinearLayout(this@FormDetailsActivity)
        // The caller's tag goes under the form_view_tag_type key, which is separate from the
        // view's plain tag set on the next line.
        linearLayout.setTag(
            ViewIds.form_view_tag_type,
            tag
        )
        // The plain tag holds the label, or " " when the label is null or empty. For example, a
        // group with no label gets the tag " ".
        linearLayout.tag = emptyToSpace(labelText)
        linearLayout.isSelected = isSelected
        linearLayout.orientation = LinearLayout.VERTICAL
        // The container is attached first, and the label and checkboxes are added into it
        // afterwards.
        getBinding().listLayout.addView(linearLayout)

        if (!labelText.isNullOrEmpty())
            linearLayout.addView(createLabel(labelText))

        // Creates one checkbox per element, in list order, below the optional label.
        formElementList.forEach { formElement ->
            val checkBox = CustomCheckbox(this@FormDetailsActivity)
            TextViewCompat.setTextAppearance(checkBox, TextStyle.lbFormParagraph)
            // The tag carries the element's value, while the visible text is its label. The
            // initial checked state comes from the model.
            checkBox.tag = formElement.value
            checkBox.id = View.generateViewId()
            checkBox.text = formElement.label
            checkBox.isChecked = formElement.selected
            checkBox.setOnClickListener(
                FormClickListener(
                    tag.orEmpty(),
                    readOnly,
                    linearLayout
                )
            )
            linearLayout.addView(checkBox)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        UiUtils.setAdjustResize(this)
        val stringExtra = intent.getStringExtra("intent_program_detail") as String
        formId = stringExtra
        // An empty id closes the screen before any preferences are read or any load is started.
        if (stringExtra.isEmpty()) {
            finish()
            return
        }
        // Load the form for the signed-in user and centre
        val formViewModel = viewModel
        // A missing preferences object or key gives "" for each of these three values.
        val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
        val repository = formViewModel.formRepository
        val loader = FormBuilderLoader(repository, centreId, userId, token, formId, null)
        val collector = BlockFlow<Any?> { loader(this) }
        val dispatcher = CoroutineDispatchers.dispatcher
        // flowOn moves the loader's work onto the dispatcher, while collection stays in the scope
        // it is launched in.
        val flow = FlowUtils.flowOn(collector, dispatcher)
        // Each emitted item is cast to ApiError and passed, together with the view model, to
        // loadFormDetails.
        FlowUtils.launchIn(CollectingFlow(flow) { loadFormDetails(it as ApiError, formViewModel) }, z0_2.j(formViewModel))
    }

    override fun initListeners() {
        // Both observers share one class. Mode 0 handles the details stream and mode 1 the loading
        // stream.
        z0_2.a(viewModel.details).e(this, FormDetailsObserver(this, 0))
        z0_2.a(viewModel.loading).e(this, FormDetailsObserver(this, 1))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (getToolbarBinding().backButton as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (getToolbarBinding().actionButton as AppCompatImageButton).visibility = View.INVISIBLE
    }

    override fun initObservers() {
        // Setup click
        getBinding().actionText.setOnClickListener(ClickHandler(3, this))
    }
}
