/*
 * A form for creating or editing a sell item: images, title, description, price, category and,
 * when editing, a status. initObservers sets up the image list and category spinner and reads an
 * optional MarketModel from the intent; when one is present, the form is prefilled and switches to
 * edit mode. The toolbar action validates the form and hands it to the view model as a new item or
 * as an update keyed by the item id. Observers in initListeners report progress and results, and
 * any effects emission closes the loading dialog and finishes. The medias list is filled by the
 * camera result, the prefill and adapter clicks.
 */
package au.com.dortelio.ui.lanlenix.add

import app.adapter.OutcomeAdapter
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.z0_2
import au.com.dortelio.domain.model.MarketModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.view.CustomTextView
import app.adapter.IntentExtras
import contract.ResultContract
import app.binding2.SpinnerFormLayout
import dialog.LoadingDialog
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import au.com.dortelio.R
import app.ui.click.UiUtils
import app.callback.MultiCallback
import app.model.UploadProgressModel
import lanlenix.LoadingLambda
import lanlenix.SellItemSaveCallback

class AddSellItemActivity : Hilt_AddSellItemActivity<SpinnerFormLayout>(),
    ItemClickListener {
    /**
     * Assigned in initObservers; clicks on its items come back to onItemClick.
     */
    lateinit var adapter: OutcomeAdapter
    /**
     * The images sent to the view model; onItemClick can replace it with the adapter's list
     * instead of appending to it.
     */
    var medias = arrayListOf<MediaModel>()
    private val viewModel: AddSellItemViewModel by viewModels()
    /**
     * Created in initObservers, so showLoadingDialog and hideLoadingView rely on that having run.
     */
    lateinit var loadingView: LoadingDialog
    /**
     * Null means create mode; non-null means edit mode, which supplies the id, the prefilled
     * fields and the status spinner.
     */
    private var marketItem: MarketModel? = null

    override fun inflateBinding(): SpinnerFormLayout {
        return SpinnerFormLayout.inflate(layoutInflater)
    }//end-function

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.X as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.Z as AppCompatImageButton).setImageResource(R.drawable.ic_action_send)
    }

    /**
     * At least one image is required before any field is checked. The && chain stops at the first
     * field that fails, so later fields are not validated in that pass.
     */
    override fun navigateToLoginScreen() {
        if (medias.isEmpty()) {
            showMessage(R.string.require_at_least_one_image)
            return
        }//end-if
        //Validate input
        val validInput = AppHelper.validateField(true, binding.editC)
                && AppHelper.validateField(true, binding.editA)
                && AppHelper.validateField(true, binding.editB)
        if (validInput) {
            val title = binding.editC.text.toString()
            val description = binding.editA.text.toString()
            // Category and status are sent as the selected item's text, not its index.
            val category = binding.spinnerA.selectedItem.toString()
            val price = binding.editB.text.toString()
            if (marketItem == null) {
                viewModel.sendSellItem(
                    medias = medias,
                    category = category,
                    itemTitle = title,
                    itemPrice = price,
                    itemDes = description
                )
            } else {
                // The status spinner is populated only in edit mode, so it is read only in this
                // branch.
                val status = binding.spinnerB.selectedItem.toString()
                viewModel.sendSellItemAlt(
                    medias = medias,
                    id = marketItem?.id ?: "",
                    category = category,
                    status = status,
                    itemTitle = title,
                    itemPrice = price,
                    itemDes = description
                )
            }//end-if
        }//end-if
    }//end-function


    override fun initData(savedInstanceState: Bundle?) {
        UiUtils.setAdjustResize(this)
    }//end-function


    override fun initListeners() {
        // title and price carry the pictures' upload progress (the two uploaders), shown in the
        // loading dialog; eventsFlow the result of sending the item (new: 0, update: 1).
        z0_2.a(viewModel.title).observe(this) { LoadingLambda(this, 0)(it as UploadProgressModel) }
        z0_2.a(viewModel.price).observe(this) { LoadingLambda(this, 1)(it as UploadProgressModel) }
        // The callback's mode is fixed from marketItem's value at the moment this line runs; later
        // changes to marketItem do not affect it.
        z0_2.a(viewModel.eventsFlow).e(this, SellItemSaveCallback(this, if (marketItem == null) 0 else 1))
        z0_2.a(viewModel.effects).observe(this) {
            hideLoadingView()
            finish()
        }
    }//end-function

    override fun initObservers() {
        loadingView = LoadingDialog()
        AppHelper.setupRecyclerView(
            this, binding.recycler, false, false, 0
        )
        adapter = OutcomeAdapter(this)
        binding.recycler.adapter = adapter
        AppHelper.setupSpinner(
            this, binding.spinnerA, R.layout.item_spn_input_style, R.array.lanleNixCategories
        )
        binding.image.setOnClickListener {
            AppHelper.openCamera(this, cameraLauncher, medias, false, false, false)
        }

        // Edit mode is decided here, from this intent extra.
        marketItem = IntentExtras.getParcelable(
            intent, "intent_program_detail", MarketModel::class.java
        )

        if (marketItem != null) {
            binding.text.visibility = View.VISIBLE
            binding.spinnerB.visibility = View.VISIBLE
            binding.spinnerB.adapter = ArrayAdapter(
                this, R.layout.item_spn_input_style,
                resources.getStringArray(R.array.lanleNixStatus)
            )
            // The status spinner's background is tinted with colorPrimary using SRC_ATOP.
            binding.spinnerB
                .background
                .colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(R.color.colorPrimary), BlendModeCompat.SRC_ATOP)


            binding.editC.setText(marketItem?.title)
            binding.editA.setText(marketItem?.description)
            binding.editB.setText(marketItem?.price)

            // Matching is by exact string equality; if the category equals the third entry, index
            // 2 is selected, and with no match the spinner keeps its default selection.
            val categories = resources.getStringArray(R.array.lanleNixCategories)
            categories.forEachIndexed { index, s ->
                if (marketItem?.category == s)
                    binding.spinnerA.setSelection(index)
            }//end-for


            val status = resources.getStringArray(R.array.lanleNixStatus)
            status.forEachIndexed { index, s ->
                if (marketItem?.status == s)
                    binding.spinnerB.setSelection(index)
            }//end-for
            // mediaUrl is comma-separated: "a.jpg,b.jpg" yields two image entries, each using its
            // URL as its own thumbnail.
            val medsStr = marketItem?.mediaUrl
            if (!medsStr.isNullOrEmpty()) {
                medsStr.split(",".toRegex()).toTypedArray().forEach {
                    medias.add(
                        MediaModel().copy(
                            mediaType = "image", mediaUrl = it, thumbnail = it
                        )
                    )
                }//end-foreach
                adapter.setItems(medias)
                adapter.notifyDataSetChanged()
                scheduleRefresh()
            }//end-if

            (toolbarBinding.E0 as CustomTextView).text = marketItem?.title
        } else {
            (toolbarBinding.E0 as CustomTextView).setText(R.string.add_item_to_swap_shop)
        }//end-if
    }//end-function


    //Global view and click listener
    override fun onItemClick(item: Any?, view: View, position: Int) {
        // A null item opens the camera to add images; any other item resyncs medias with the
        // adapter's current list.
        if (item == null) {
            AppHelper.openCamera(this, cameraLauncher, medias, false, false, false)
        } else {
            medias = adapter.items as ArrayList<MediaModel>
        }//end-if
    }//end-function

    /**
     * After 300 ms the same adapter is reassigned, which makes the RecyclerView rebind every item;
     * nothing happens if medias is empty by then.
     */
    fun scheduleRefresh() {
        binding.recycler.postDelayed({
            if (medias.isNotEmpty()) {
                binding.recycler.adapter = adapter
            }
        }, 300L)
    }//end-function

    fun showLoadingDialog() {
        // The isAdded check keeps the same dialog fragment from being shown twice.
        if (!loadingView.isAdded) loadingView.show(supportFragmentManager, "")
    }//end-function

    fun hideLoadingView() {
        // Any exception from dismiss, for example when the dialog was never shown, is silently
        // ignored.
        try {
            loadingView.dismiss()
        } catch (ex: Exception) {
        }//end-block
    }//end-function

    /**
     * Registered as a field initializer, so it is in place before the activity is started, as
     * registerForActivityResult requires.
     */
    private val cameraLauncher =
        registerForActivityResult(ResultContract(6)) {
            // The picked media are merged into medias (MultiCallback 11).
            MultiCallback(11, this).onActivityResult(it)
        }

}
