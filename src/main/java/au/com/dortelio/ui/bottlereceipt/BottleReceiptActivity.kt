/*
 * Collects a bottle receipt form and hands it to BottleReceiptViewModel. On setup a milk-type
 * popup opens under the milk field, and tapping the child name, its label or the select icon
 * launches TagChildBottleActivity through resultLauncher, whose result fills children and the name
 * field. navigateToLoginScreen checks that a child is tagged and that milk type and fridge time
 * pass validation, then sends the first child with the form values to addBottle. Any later
 * emission from eventsFlow closes the activity.
 */
package au.com.dortelio.ui.bottlereceipt

import app.listing.ListingAdapter
import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.asLiveData
import au.com.dortelio.R
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.tagchild.TagChildBottleActivity
import contracts.ResultContract
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.FormFieldsBinding
import extensions.applyColorFilter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.dortelio.helper.AppUtils

@AndroidEntryPoint
class BottleReceiptActivity : Hilt_BottleReceiptActivity<FormFieldsBinding>() {
    private val viewModel: BottleReceiptViewModel by viewModels()
    /**
     * Null until showMilkTypePopup runs from initObservers, which assigns it.
     */
    var milkTypePopup: ListPopupWindow? = null
    /**
     * Filled only by resultLauncher; while empty, navigateToLoginScreen stops with a message, and
     * only index 0 is ever sent.
     */
    var children: ArrayList<UserModel> = ArrayList()
    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. A result without data or without the list leaves
     * children unchanged.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ResultContract()) { result: ActivityResult? ->
            // The tagged child comes back from TagChildBottleActivity; only the first one is sent.
            (result?.data?.getSerializableExtra("intent_tag_people") as? List<*>)?.filterIsInstance<UserModel>()?.let {
                children = ArrayList(it)
                // An empty returned list clears children and sets the field to an empty string.
                binding.edtChildName.setText(it.firstOrNull()?.name.orEmpty())
            }
        }

    override fun inflateBinding(): FormFieldsBinding =
        FormFieldsBinding.inflate(layoutInflater)

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.tvNavigationTitle.setText(R.string.bottle_receipt_record)
        (toolbarBinding.X as androidx.appcompat.widget.AppCompatImageButton)
            .setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.Z as androidx.appcompat.widget.AppCompatImageButton)
            .setImageResource(R.drawable.ic_action_send)
    }

    override fun initObservers() {
        showMilkTypePopup()
        // Locale.US keeps ASCII digits, so the hint reads as year-month-day with a 24-hour time.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val currentDateAndTime = sdf.format(Calendar.getInstance().time)
        // Only the hint is set, so the field's text stays empty and sends nothing unless the user
        // types a time.
        binding.edtFridgeTime.hint = currentDateAndTime
        binding.tvName.setOnClickListener(clickListener)
        binding.edtChildName.setOnClickListener(clickListener)
        binding.edtFridgeTime.setOnClickListener(clickListener)
        binding.tvFridgeTime.setOnClickListener(clickListener)
        binding.imvSelectChild.setOnClickListener(clickListener)

        // The entries come from R.array.noOfBottles, and navigateToLoginScreen parses the selected
        // one with toInt, so each entry must be an integer string or sending throws
        // NumberFormatException.
        binding.spBottleReceipt.adapter = ArrayAdapter(
            this, R.layout.item_spn_bottle_receipt, resources.getStringArray(R.array.noOfBottles)
        )
        binding.spBottleReceipt.background.applyColorFilter(getColor(R.color.colorPrimary))
    }

    override fun initListeners() {
        viewModel.eventsFlow
            .asLiveData()
            .observe(this) {
                // Any value on the flow finishes the activity, whatever it contains.
                finish()
            }
    }

    private val clickListener = View.OnClickListener { view: View ->
        when (view) {
            // when compares View references, so the three views that open the tagging screen share
            // this branch.
            binding.tvName, binding.edtChildName, binding.imvSelectChild -> {
                resultLauncher.launch(Intent(this, TagChildBottleActivity::class.java))
            }
        }
    }

    override fun navigateToLoginScreen() {
        if (children.isEmpty()) {
            showMessage(R.string.please_tag_a_child)
            return
        }
        // The checks run in order and each returns early, so a missing child is reported before
        // either text field is validated.
        if (!AppUtils.validateField(true, binding.edtMilkType)) return
        if (!AppUtils.validateField(true, binding.edtFridgeTime)) return
        viewModel.addBottle(
            children[0].id,
            children[0].name,
            (binding.spBottleReceipt.selectedItem as String).toInt(),
            binding.cbVisualCheck.isChecked,
            binding.edtMilkType.text.toString(),
            binding.edtFridgeTime.text.toString(),
            binding.cbChecked.isChecked,
        )
    }

    /**
     * Called from initObservers, so the popup shows as soon as the screen is set up, anchored
     * under edtMilkType.
     */
    fun showMilkTypePopup() {
        val list = resources.getStringArray(R.array.bottle_milk_type)
        milkTypePopup = ListPopupWindow(this).apply {
            setAdapter(ListingAdapter(this@BottleReceiptActivity, list))
            anchorView = binding.edtMilkType
            show()
            // index lines up with list because the adapter was built from the same array, and
            // choosing an item copies its text into the milk field and closes the popup.
            setOnItemClickListener { _, _, index, _ ->
                binding.edtMilkType.setText(list[index])
                dismiss()
            }
        }
    }
}
