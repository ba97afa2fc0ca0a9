/*
 * Runs a screen for writing a new message or editing an existing one: text, attached media and
 * tagged staff. bindToolbarClicks reads an optional MessageModel from the intent and titles the
 * screen for edit or new. If that model is already set when initObservers runs, initObservers
 * fills the text, media and staff from it; otherwise the lists start empty. On send,
 * navigateToLoginScreen checks the text field and the media sizes before AddMessageCollector takes
 * over. sendMessage joins the staff names and passes everything to the view model. medias, staffs
 * and loadingView are only created in initObservers, so reading them earlier throws.
 */
package au.com.dortelio.ui.messageboard.add

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.z0_2
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.UiCallbackHandler
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import addtocart.ResultCallback
import childdetail.CallbackObserver
import com.google.android.gms.internal.ads.na_2
import contracts.ResultContract
import app.binding2.SearchFilterBinding
import dialog.LoadingDialog
import extensions.getParcelable as parseDataObjectFromIntent
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import java.text.DecimalFormat
import messageboard.AddMessageClickListener
import messageboard.AddMessageCollector
import messageboard.AddMessageResultHandler
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.ui.click.setAdjustResize as adjustResize
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class AddMessageActivity : Hilt_AddMessageActivity<SearchFilterBinding>() {

    private val viewModel: AddMessageViewModel by viewModels()

    /**
     * Both launchers use the same contract argument. They differ only in the index, 0 or 1, given
     * to AddMessageResultHandler along with this activity.
     */
    val mediaLauncher = Z(AddMessageResultHandler(this, 0), ResultContract(6)) as ActivityResultLauncher<Intent>
    val fileLauncher = Z(AddMessageResultHandler(this, 1), ResultContract(6)) as ActivityResultLauncher<Intent>

    lateinit var medias: MutableList<MediaModel>
    lateinit var staffs: ArrayList<UserModel>
    lateinit var loadingView: LoadingDialog
    /**
     * Stays null for a new message; bindToolbarClicks sets it from the intent extra when a message
     * is being edited.
     */
    var message: MessageModel? = null

    override fun initListeners() {
        // The sendingState and events streams from the view model are each tied to this activity
        // through a handler object that holds a reference to it.
        val sendingState = z0_2.a(viewModel.sendingState)
        sendingState.e(this, CallbackObserver(11, UiCallbackHandler(12, this)))
        z0_2.a(viewModel.events).e(this, ResultCallback(27, this))
    }

    override fun initObservers() {
        // These lists are rebuilt here, so any earlier contents are dropped before the prefill
        // below.
        medias = ArrayList()
        staffs = ArrayList()
        loadingView = LoadingDialog()
        message?.also {
            binding.searchInput.setText(it.post)
            val mediaUrl = it.mediaUrl
            if (mediaUrl.isNotEmpty()) {
                // A stored value such as "a.jpg,b.mp4,c.pdf" gives three entries, typed image,
                // video and pdf. Any URL not ending in .mp4 or .pdf counts as an image.
                val array =
                    mediaUrl.split(",").toTypedArray()
                for (url in array) {
                    val type =
                        if (url.endsWith(".mp4")) "video" else if (url.endsWith(
                                ".pdf"
                            )
                        ) "pdf" else "image"
                    // The URL fills both mediaUrl and data. The counter text is rewritten on each
                    // pass, so it ends at the final count, 3 in the example above.
                    medias.add(MediaModel().copy(mediaType = type, mediaUrl = url, data = url))
                    binding.firstText.text = medias.size.toString()
                }
            }
            val staffIds = it.staffIds
            if (staffIds.isNotEmpty()) {
                // Names are matched to ids by index, so staffNames must have at least as many
                // entries as staffIds. Otherwise the lookup throws IndexOutOfBoundsException.
                for (i in staffIds.indices) {
                    val staff = UserModel().copy(id = staffIds[i], name = it.staffNames[i])
                    staffs.add(staff)
                    binding.secondText.text = staffs.size.toString()
                }
            }
        }
        // Both layouts share one listener class and differ only by the index 0 or 1.
        binding.searchInputLayout.setOnClickListener(AddMessageClickListener(this, 0))
        binding.searchRangeLayout.setOnClickListener(AddMessageClickListener(this, 1))
    }

    override fun initData(bundle: Bundle?) {
        // Calls the imported setAdjustResize extension under its local alias.
        adjustResize()
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.backButton as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding.sendButton as AppCompatImageButton).setImageResource(DrawableRes.ic_action_send)
        // Reading the extra here decides the title below and whether initObservers has anything to
        // prefill.
        message = intent.parseDataObjectFromIntent("intent_program_detail", MessageModel::class.java)
        message?.also {
            (toolbarBinding.titleText as CustomTextView).setText(StringResources.edit_message)
        } ?: run {
            (toolbarBinding.titleText as CustomTextView).setText(StringResources.new_message)
        }
    }

    override fun showProgress() {
        loadingView.apply {
            if (!Y())
                N0(
                    this@AddMessageActivity.supportFragmentManager,
                    ""
                )
        }
    }

    override fun dismissProgress() {
        // Exceptions from dismissing the dialog are swallowed, so calling this when no dialog is
        // showing does not crash the screen.
        try {
            loadingView.I0(false, false)
        } catch (e: Exception) {
            // a failed dismiss is ignored
        }
    }

    override fun navigateToLoginScreen() {
        // Nothing happens if the text field fails validation; the media check runs only for valid
        // input.
        val isValidForm = AppUtils.validateField(true, binding.searchInput)
        if (!isValidForm) return
        //check size
        DecimalFormat("#.##").let {
            // The media list is checked by AppHelper, and what happens next is left to the
            // AddMessageCollector built around this activity.
            AppHelper.validateMediaSizes(medias, AddMessageCollector(this))
        }
    }

    fun sendMessage() {
        // This is null for a new message and the existing message id when editing, which lets the
        // view model tell the two cases apart.
        val postId = message?.messageId
        val text = binding.searchInput.text.toString()
        // Names are joined with ", ". For example, staff named X and Y give "X, Y", and an empty
        // staff list gives an empty string.
        val builder = StringBuilder()
        var separator = ""
        for (staff in staffs) {
            builder.append(separator)
            builder.append(staff.name)
            separator = ", "
        }
        viewModel.sendMessage(
            medias,
            staffs,
            postId = postId,
            text = text,
            staffNames = builder.toString()
        )
    }

    /*
     * Inflate
     */
    override fun inflateBinding(): SearchFilterBinding {
        // screenName is set here, when the binding is built, rather than as a field value.
        screenName = "AddMessageActivity"
        val inflater = layoutInflater.inflate(LayoutRes.activity_add_message, null, false)
        // id always holds the view being looked up, so if any required view is missing, the error
        // below names that view.
        var id = ViewIds.add_message_edt_text
        val add_message_edt_text = ViewBindings.findChildViewById(inflater, id) as CustomEditText?
        if (add_message_edt_text != null) {
            id = ViewIds.add_message_imv_picture
            val add_message_imv_picture = ViewBindings.findChildViewById(inflater, id) as ImageView?
            if (add_message_imv_picture != null) {
                id = ViewIds.add_message_imv_tag
                val add_message_imv_tag = ViewBindings.findChildViewById(inflater, id) as ImageView?
                if (add_message_imv_tag != null) {
                    id = ViewIds.add_message_ll_bottom
                    val add_message_ll_bottom = ViewBindings.findChildViewById(inflater, id) as LinearLayout?
                    if (add_message_ll_bottom != null) {
                        id = ViewIds.add_message_ll_media
                        val add_message_ll_media = ViewBindings.findChildViewById(inflater, id) as RelativeLayout?
                        if (add_message_ll_media != null) {
                            id = ViewIds.add_message_rl_tag
                            val add_message_rl_tag = ViewBindings.findChildViewById(inflater, id) as RelativeLayout?
                            if (add_message_rl_tag != null) {
                                id = ViewIds.add_message_tv_pic
                                val add_message_tv_pic = ViewBindings.findChildViewById(inflater, id) as CustomClickTextView?
                                if (add_message_tv_pic != null) {
                                    id = ViewIds.add_message_tv_tag
                                    val add_message_tv_tag = ViewBindings.findChildViewById(inflater, id) as CustomClickTextView?
                                    if (add_message_tv_tag != null) {
                                        id = ViewIds.fragment_banner_ads
                                        val fragment_banner_ads = ViewBindings.findChildViewById(inflater, id) as FragmentContainerView?
                                        if (fragment_banner_ads != null) {
                                            id = ViewIds.layout_toolbar
                                            val layout_toolbar = ViewBindings.findChildViewById(inflater, id) as View?
                                            if (layout_toolbar != null) {
                                                na_2.b(layout_toolbar)
                                                // The root view must be a RelativeLayout for this
                                                // cast to work. Only the root and five children go
                                                // into the binding; the other views are only checked
                                                // to exist.
                                                return SearchFilterBinding(
                                                    inflater as RelativeLayout,
                                                    add_message_edt_text,
                                                    add_message_ll_media,
                                                    add_message_rl_tag,
                                                    add_message_tv_pic,
                                                    add_message_tv_tag
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; resolves the failing id to its resource name
        // for the exception message.
        val resourceId = inflater.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceId")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
