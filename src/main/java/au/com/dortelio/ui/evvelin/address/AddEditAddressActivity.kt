package au.com.dortelio.ui.evvelin.address

import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.asLiveData
import au.com.dortelio.domain.model.UIAddress
import com.bumptech.glide.c_2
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
import androidx.core.content.IntentCompat
import app.di.LayoutRes as Layouts
import app.di.StringResources
import app.di.ViewIds
import views.markRequired

/**
 * Adds a new address, or edits the one passed as "ext_address". Whether that extra is present sets
 * the title, the save label and which view-model call a save makes.
 */
@AndroidEntryPoint
class AddEditAddressActivity : Hilt_AddEditAddressActivity<EditFormBinding>(), View.OnClickListener {
    private val viewModel by viewModels<AddEditAddressViewModel>()

    var address: UIAddress? = null

    override fun inflateBinding(): EditFormBinding {
        val root = layoutInflater.inflate(Layouts.activity_add_edit_address, null, false)

        // Each required view is looked up and cast. A null result throws from missingView, so a
        // layout that lacks one of these IDs fails when the activity is created.
        val btnBack = c_2.k(ViewIds.btn_back, root) as MaterialButton?
            ?: throw missingView(root, ViewIds.btn_back)
        val btnSave = c_2.k(ViewIds.btn_save, root) as MaterialButton?
            ?: throw missingView(root, ViewIds.btn_save)
        val edtAddressLine1 = c_2.k(ViewIds.edt_address_line_1, root) as TextInputEditText?
            ?: throw missingView(root, ViewIds.edt_address_line_1)
        val edtAddressLine2 = c_2.k(ViewIds.edt_address_line_2, root) as TextInputEditText?
            ?: throw missingView(root, ViewIds.edt_address_line_2)
        val edtCity = c_2.k(ViewIds.edt_city, root) as TextInputEditText?
            ?: throw missingView(root, ViewIds.edt_city)
        val edtCompany = c_2.k(ViewIds.edt_company, root) as TextInputEditText?
            ?: throw missingView(root, ViewIds.edt_company)
        val edtCountry = c_2.k(ViewIds.edt_country, root) as MaterialAutoCompleteTextView?
            ?: throw missingView(root, ViewIds.edt_country)
        val edtFirstName = c_2.k(ViewIds.edt_first_name, root) as TextInputEditText?
            ?: throw missingView(root, ViewIds.edt_first_name)
        val edtLastName = c_2.k(ViewIds.edt_last_name, root) as TextInputEditText?
            ?: throw missingView(root, ViewIds.edt_last_name)
        val edtPhone = c_2.k(ViewIds.edt_phone, root) as TextInputEditText?
            ?: throw missingView(root, ViewIds.edt_phone)
        val edtPostcode = c_2.k(ViewIds.edt_postcode, root) as TextInputEditText?
            ?: throw missingView(root, ViewIds.edt_postcode)
        // These views are checked for presence and type only. They are not kept in the binding.
        c_2.k(ViewIds.layout_bottom, root) as MaterialCardView?
            ?: throw missingView(root, ViewIds.layout_bottom)
        c_2.k(ViewIds.layout_country, root) as TextInputLayout?
            ?: throw missingView(root, ViewIds.layout_country)
        val layoutToolbar = c_2.k<View>(ViewIds.layout_toolbar, root)
            ?: throw missingView(root, ViewIds.layout_toolbar)
        na_2.b(layoutToolbar)
        c_2.k(ViewIds.line_space1, root) as MaterialDivider?
            ?: throw missingView(root, ViewIds.line_space1)
        c_2.k(ViewIds.txt_address_line_1, root) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_address_line_1)
        c_2.k(ViewIds.txt_address_line_2, root) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_address_line_2)
        c_2.k(ViewIds.txt_city, root) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_city)
        c_2.k(ViewIds.txt_company, root) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_company)
        val txtCountry = c_2.k(ViewIds.txt_country, root) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_country)
        val txtFirstName = c_2.k(ViewIds.txt_first_name, root) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_first_name)
        val txtLastName = c_2.k(ViewIds.txt_last_name, root) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_last_name)
        val txtPhone = c_2.k(ViewIds.txt_phone, root) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_phone)
        c_2.k(ViewIds.txt_postcode, root) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_postcode)
        val txtTitle = c_2.k(ViewIds.txt_title, root) as MaterialTextView?
            ?: throw missingView(root, ViewIds.txt_title)

        // The top element of activity_add_edit_address must be a ConstraintLayout for this cast to
        // succeed.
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
     * Required fields are checked in order: first name, last name, country, phone. Only the first
     * empty one gets an error and focus. Company, both address lines, city and postcode may be
     * sent as empty strings.
     */
    override fun onClick(v: View?) {
        val id = v?.id
            if (id == ViewIds.btn_back) {
                finish()
            } else if (id == ViewIds.btn_save) {
                if (binding.edtFirstName.text.isNullOrEmpty()) {
                    binding.edtFirstName.error = getString(StringResources.please_enter_value)
                    binding.edtFirstName.requestFocus()
                } else if (binding.edtLastName.text.isNullOrEmpty()) {
                    binding.edtLastName.error = getString(StringResources.please_enter_value)
                    binding.edtLastName.requestFocus()
                } else if (binding.edtCountry.text.isNullOrEmpty()) {
                    // Country comes from a dropdown, so its message asks for a selection rather
                    // than an entry.
                    binding.edtCountry.error = getString(StringResources.please_select_value)
                    binding.edtCountry.requestFocus()
                } else if (binding.edtPhone.text.isNullOrEmpty()) {
                    binding.edtPhone.error = getString(StringResources.please_enter_value)
                    binding.edtPhone.requestFocus()
                } else {
                    // An address from the intent means edit mode: the update is keyed by that
                    // address's id. Without one, a new address is created.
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

    /**
     * initObservers reads address to choose between add and edit mode, so it must see the value
     * set here.
     */
    override fun initViews() {
        address = intent?.let {
            IntentCompat.getParcelableExtra(
                it,
                "ext_address",
                UIAddress::class.java
            )
        }
    }

    override fun initListeners() {
        // The integer tells the shared listener which flow it is fed from: 0 for saved or updated
        // addresses, 1 for error messages.
        viewModel.events.asLiveData().observe(this, AddressResultListener(this, 0))

        viewModel.errors.asLiveData().observe(this, AddressResultListener(this, 1))
    }

    override fun initObservers() {
        if (address == null) {
            binding.txtTitle.setText(StringResources.add_new_address)
            binding.btnSave.setText(StringResources.add_address)
        } else {
            binding.txtTitle.setText(StringResources.edit_address)
            binding.btnSave.setText(StringResources.edit_address)
        }
        // These four labels match the fields onClick requires. Keep the two lists in step.
        binding.txtFirstName.markRequired()
        binding.txtLastName.markRequired()
        binding.txtCountry.markRequired()
        binding.txtPhone.markRequired()

        // The dropdown offers a single country and selects it by default, so country validation
        // fails only if the field is cleared. Passing false to setText sets the value without
        // filtering or opening the dropdown.
        val dropdownItems = arrayListOf(getString(StringResources.australia))
        binding.edtCountry.setAdapter(ArrayAdapter(this,
            Layouts.item_spinner_default, dropdownItems))
        binding.edtCountry.setText(dropdownItems[0], false)

        if (address != null) {
            binding.edtFirstName.setText(address?.firstName)
            binding.edtLastName.setText(address?.lastName)
            binding.edtCompany.setText(address?.company)
            binding.edtAddressLine1.setText(address?.address1)
            binding.edtAddressLine2.setText(address?.address2)
            binding.edtCity.setText(address?.city)
            // In edit mode the stored country replaces the default, even when it is not one of the
            // dropdown items.
            binding.edtCountry.setText(address?.country, false)
            binding.edtPostcode.setText(address?.zip)
            binding.edtPhone.setText(address?.phone)
        }

        binding.btnBack.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
    }
}
