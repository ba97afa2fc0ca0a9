/*
 * Shows a form for adding or editing a postal address and hands the entered fields to
 * AddEditAddressViewModel. An optional UIAddress in the intent extra ext_address selects edit
 * mode. initViews reads that address, initObservers sets the title, button text and field values
 * from it, and onClick sends either updateAddress with the address id or saveAddresses.
 * inflateBinding checks that every view the layout must contain is present and builds
 * EditFormBinding from the views the code uses. Results return through the view model's events and
 * errors flows, which initListeners observes for the activity's lifecycle.
 */
package au.com.dortelio.ui.evvelin.address

import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.asLiveData
import au.com.dortelio.domain.model.UIAddress
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.EditFormBinding
import addressedit.AddressResultListener
import androidx.viewbinding.ViewBindings
import androidx.core.content.IntentCompat
import app.di.LayoutRes as Layouts
import app.di.StringResources
import app.di.ViewIds
import views.markRequired

@AndroidEntryPoint
class AddEditAddressActivity : Hilt_AddEditAddressActivity<EditFormBinding>(), View.OnClickListener {
    private val viewModel by viewModels<AddEditAddressViewModel>()

    /**
     * Non-null only in edit mode. initViews sets it from the intent, and initObservers and onClick
     * read it to choose between editing and adding.
     */
    var address: UIAddress? = null

    override fun inflateBinding(): EditFormBinding {
        // Inflated without a parent, so the root is not attached here; it is returned as the root
        // of the binding.
        val root = layoutInflater.inflate(Layouts.activity_add_edit_address, null, false)

        // Each lookup fails fast. A missing id throws the NullPointerException built by
        // missingView, and a view of another class makes the cast throw ClassCastException.
        val btnBack = ViewBindings.findChildViewById(root, ViewIds.btn_back) as MaterialButton?
            ?: throw missingView(root, ViewIds.btn_back)
        val btnSave = ViewBindings.findChildViewById(root, ViewIds.btn_save) as MaterialButton?
            ?: throw missingView(root, ViewIds.btn_save)
        val edtAddressLine1 = ViewBindings.findChildViewById(root, ViewIds.edt_address_line_1) as TextInputEditText?
            ?: throw missingView(root, ViewIds.edt_address_line_1)
        val edtAddressLine2 = ViewBindings.findChildViewById(root, ViewIds.edt_address_line_2) as TextInputEditText?
            ?: throw missingView(root, ViewIds.edt_address_line_2)
        val edtCity = ViewBindings.findChildViewById(root, ViewIds.edt_city) as TextInputEditText?
            ?: throw missingView(root, ViewIds.edt_city)
        val edtCompany = ViewBindings.findChildViewById(root, ViewIds.edt_company) as TextInputEditText?
            ?: throw missingView(root, ViewIds.edt_company)
        val edtCountry = ViewBindings.findChildViewById(root, ViewIds.edt_country) as MaterialAutoCompleteTextView?
            ?: throw missingView(root, ViewIds.edt_country)
        val edtFirstName = ViewBindings.findChildViewById(root, ViewIds.edt_first_name) as TextInputEditText?
            ?: throw missingView(root, ViewIds.edt_first_name)
        val edtLastName = ViewBindings.findChildViewById(root, ViewIds.edt_last_name) as TextInputEditText?
            ?: throw missingView(root, ViewIds.edt_last_name)
        val edtPhone = ViewBindings.findChildViewById(root, ViewIds.edt_phone) as TextInputEditText?
            ?: throw missingView(root, ViewIds.edt_phone)
        val edtPostcode = ViewBindings.findChildViewById(root, ViewIds.edt_postcode) as TextInputEditText?
            ?: throw missingView(root, ViewIds.edt_postcode)
        // The lookup results from here on are discarded, but each lookup still runs, so inflation
        // fails if the layout loses one of these views.
        ViewBindings.findChildViewById(root, ViewIds.layout_bottom) as MaterialCardView?
            ?: throw missingView(root, ViewIds.layout_bottom)
        ViewBindings.findChildViewById(root, ViewIds.layout_country) as TextInputLayout?
            ?: throw missingView(root, ViewIds.layout_country)
        val layoutToolbar = ViewBindings.findChildViewById<View>(root, ViewIds.layout_toolbar)
            ?: throw missingView(root, ViewIds.layout_toolbar)
        na_2.b(layoutToolbar)
        ViewBindings.findChildViewById(root, ViewIds.line_space1) as MaterialDivider?
            ?: throw missingView(root, ViewIds.line_space1)
        ViewBindings.findChildViewById(root, ViewIds.txt_address_line_1) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_address_line_1)
        ViewBindings.findChildViewById(root, ViewIds.txt_address_line_2) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_address_line_2)
        ViewBindings.findChildViewById(root, ViewIds.txt_city) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_city)
        ViewBindings.findChildViewById(root, ViewIds.txt_company) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_company)
        val txtCountry = ViewBindings.findChildViewById(root, ViewIds.txt_country) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_country)
        val txtFirstName = ViewBindings.findChildViewById(root, ViewIds.txt_first_name) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_first_name)
        val txtLastName = ViewBindings.findChildViewById(root, ViewIds.txt_last_name) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_last_name)
        val txtPhone = ViewBindings.findChildViewById(root, ViewIds.txt_phone) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_phone)
        ViewBindings.findChildViewById(root, ViewIds.txt_postcode) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_postcode)
        val txtTitle = ViewBindings.findChildViewById(root, ViewIds.txt_title) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_title)

        // The root must be a ConstraintLayout or the cast throws. Arguments are passed by
        // position, so their order must match EditFormBinding's constructor.
        return EditFormBinding(
            root as ConstraintLayout,
            btnBack,
            btnSave,
            edtAddressLine1,
            edtAddressLine2,
            edtCity,
            edtCompany,
            edtCountry,
            edtFirstName,
            edtLastName,
            edtPhone,
            edtPostcode,
            txtCountry,
            txtFirstName,
            txtLastName,
            txtPhone,
            txtTitle
        )
    }

    // Error raised when the inflated layout lacks a required view.
    private fun missingView(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    /**
     * Only the back and save buttons are handled. Any other view, or a null view, does nothing.
     * Save does not wait for a result; the outcome arrives through the flows observed in
     * initListeners.
     */
    override fun onClick(v: View?) {
        val id = v?.id
            if (id == ViewIds.btn_back) {
                finish()
            } else if (id == ViewIds.btn_save) {
                // Only the first empty required field is flagged, checked in the order first name,
                // last name, country, phone. For example, if the first name is filled and both
                // last name and phone are empty, only last name gets the error and focus. Company,
                // both address lines, city and postcode are never checked and are sent as empty
                // strings when blank.
                if (binding.edtFirstName.text.isNullOrEmpty()) {
                    binding.edtFirstName.error = getString(StringResources.please_enter_value)
                    binding.edtFirstName.requestFocus()
                } else if (binding.edtLastName.text.isNullOrEmpty()) {
                    binding.edtLastName.error = getString(StringResources.please_enter_value)
                    binding.edtLastName.requestFocus()
                } else if (binding.edtCountry.text.isNullOrEmpty()) {
                    // Uses the "select" message because country comes from the dropdown.
                    // initObservers pre-fills this field, so it is empty only if the text was
                    // cleared or the saved address set it empty.
                    binding.edtCountry.error = getString(StringResources.please_select_value)
                    binding.edtCountry.requestFocus()
                } else if (binding.edtPhone.text.isNullOrEmpty()) {
                    binding.edtPhone.error = getString(StringResources.please_enter_value)
                    binding.edtPhone.requestFocus()
                } else {
                    // Edit mode sends the existing id along with the same nine fields that add
                    // mode sends. Both calls launch a coroutine in the view model and return at
                    // once.
                    if (address != null) {
                        viewModel.updateAddress(
                            addressId = address!!.id,
                            binding.edtFirstName.text.toString(),
                            binding.edtLastName.text.toString(),
                            binding.edtCompany.text.toString(),
                            binding.edtAddressLine1.text.toString(),
                            binding.edtAddressLine2.text.toString(),
                            binding.edtCity.text.toString(),
                            binding.edtCountry.text.toString(),
                            binding.edtPostcode.text.toString(),
                            binding.edtPhone.text.toString()
                        )
                    } else {
                        viewModel.saveAddresses(
                            binding.edtFirstName.text.toString(),
                            binding.edtLastName.text.toString(),
                            binding.edtCompany.text.toString(),
                            binding.edtAddressLine1.text.toString(),
                            binding.edtAddressLine2.text.toString(),
                            binding.edtCity.text.toString(),
                            binding.edtCountry.text.toString(),
                            binding.edtPostcode.text.toString(),
                            binding.edtPhone.text.toString()
                        )
                    }
                }
            }

    }

    override fun initViews() {
        // If the intent has no ext_address extra, the result is null and the screen stays in add
        // mode.
        address = intent?.let {
            IntentCompat.getParcelableExtra(
                it,
                "ext_address",
                UIAddress::class.java
            )
        }
    }

    override fun initListeners() {
        // Both flows go to the same listener class, told apart by the second argument: 0 for
        // events, 1 for errors. observe(this) delivers values only while the activity is at least
        // started.
        viewModel.events.asLiveData().observe(this, AddressResultListener(this, 0))

        viewModel.errors.asLiveData().observe(this, AddressResultListener(this, 1))
    }

    /**
     * Depends on address having already been read by initViews. If it were still null here, an
     * edit would open as an empty add form.
     */
    override fun initObservers() {
        if (address == null) {
            binding.txtTitle.setText(StringResources.add_new_address)
            binding.btnSave.setText(StringResources.add_address)
        } else {
            binding.txtTitle.setText(StringResources.edit_address)
            binding.btnSave.setText(StringResources.edit_address)
        }
        // Marks the labels of exactly the four fields that onClick validates.
        binding.txtFirstName.markRequired()
        binding.txtLastName.markRequired()
        binding.txtCountry.markRequired()
        binding.txtPhone.markRequired()

        // The dropdown offers a single country and starts with it selected. The false argument
        // sets the text without filtering, so the dropdown list does not open.
        val dropdownItems = arrayListOf(getString(StringResources.australia))
        binding.edtCountry.setAdapter(ArrayAdapter(this,
            Layouts.item_spinner_default, dropdownItems))
        binding.edtCountry.setText(dropdownItems[0], false)

        // In edit mode, the saved values overwrite the defaults, including the country. A saved
        // country that is not in the one-item list is still shown as text.
        if (address != null) {
            binding.edtFirstName.setText(address?.firstName)
            binding.edtLastName.setText(address?.lastName)
            binding.edtCompany.setText(address?.company)
            binding.edtAddressLine1.setText(address?.address1)
            binding.edtAddressLine2.setText(address?.address2)
            binding.edtCity.setText(address?.city)
            binding.edtCountry.setText(address?.country, false)
            binding.edtPostcode.setText(address?.zip)
            binding.edtPhone.setText(address?.phone)
        }

        // Attached last, after the fields are filled, and both buttons route to onClick.
        binding.btnBack.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
    }
}
