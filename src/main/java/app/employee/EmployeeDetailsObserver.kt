/*
 * Reacts to successful view model results on the employee details screen, with kind choosing how
 * the value is read. Kind 0 treats it as the employee's profile and copies each field into the
 * screen's edit fields. Any other kind treats it as the outcome of an update and confirms it with
 * a message. Both paths run the base class handling first.
 */
package app.employee

import app.binding2.EditTextGridLayout as ActivityEmployeeDetailsBinding
import app.di.StringResources
import app.ui.BaseViewModelObserver
import dates.format
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.employeedetails.EmployeeDetailsActivity

class EmployeeDetailsObserver(
    val owner: EmployeeDetailsActivity,
    val kind: Int,
) : BaseViewModelObserver(owner) {
    /**
     * The casts throw if the value is of another non-null type, so each observer must only receive
     * results that match its kind.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            0 -> {
                val model = o as UserModel?
                super.onSuccess(model)
                // The base handling has already run by here, so a null profile still reaches it
                // but leaves every field untouched.
                model ?: return
                EmployeeDetailsActivity.initialMode.let { initialMode ->
                    (this.owner.binding as ActivityEmployeeDetailsBinding).edit8.setText(model.firstName)
                    (this.owner.binding as ActivityEmployeeDetailsBinding).edit14.setText(model.surname)
                    // Without a date of birth the field keeps its previous text; otherwise it is
                    // written using the pattern yyyy-MM-dd.
                    model.dob?.let {
                        (this.owner.binding as ActivityEmployeeDetailsBinding).edit4.setText(
                            it.format("yyyy-MM-dd")
                        )
                    }
                    (this.owner.binding as ActivityEmployeeDetailsBinding).edit1.setText(model.address)
                    (this.owner.binding as ActivityEmployeeDetailsBinding).edit13.setText(model.suburb)
                    (this.owner.binding as ActivityEmployeeDetailsBinding).edit12.setText(model.state)
                    (this.owner.binding as ActivityEmployeeDetailsBinding).edit11.setText(model.postCode)
                    (this.owner.binding as ActivityEmployeeDetailsBinding).edit5.setText(model.emailAddress)
                    (this.owner.binding as ActivityEmployeeDetailsBinding).edit6.setText(model.emergencyContact)
                    (this.owner.binding as ActivityEmployeeDetailsBinding).edit7.setText(model.emergencyContactNo)
                    (this.owner.binding as ActivityEmployeeDetailsBinding).edit9.setText(model.nextOfKin)
                    (this.owner.binding as ActivityEmployeeDetailsBinding).edit15.setText(model.taxId)
                    (this.owner.binding as ActivityEmployeeDetailsBinding).edit3.setText(model.bankBsb)
                    (this.owner.binding as ActivityEmployeeDetailsBinding).edit2.setText(model.bankAccount)
                    (this.owner.binding as ActivityEmployeeDetailsBinding).edit10.setText(model.contactNo)
                    (this.owner.binding as ActivityEmployeeDetailsBinding).edit16.setText(model.usi)
                }
            }

            else -> {
                val b = o as Boolean?
                super.onSuccess(b)
                // Null and false both skip the message, so only an explicit true confirms the
                // update.
                if (b == true) {
                    this.owner.showMessage(StringResources.employee_details_updated)
                }
            }
        }
    }
}
