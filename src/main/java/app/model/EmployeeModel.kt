/*
 * Holds one employee's personal, contact, emergency, tax and bank details as sixteen non-null
 * strings, with equality, hashing and text derived from all of them. equals compares the fields
 * one by one and stops at the first difference. hashCode folds the fields in the same order, so
 * equal instances always hash alike.
 */
package app.model

class EmployeeModel(
    val firstName: String,
    val surName: String,
    val dob: String,
    val address: String,
    val suburb: String,
    val state: String,
    val postCode: String,
    val email: String,
    val emergency: String,
    val emergencyNumber: String,
    val nextOfKin: String,
    val taxId: String,
    val bankBsb: String,
    val bankAccount: String,
    val phoneNumber: String,
    val usi: String
) {
    override fun equals(other: Any?): Boolean {
        // The same reference skips all sixteen comparisons.
        if (this === other) return true
        // Any object that is not an EmployeeModel is unequal, null included.
        if (other !is EmployeeModel) return false
        if (firstName != other.firstName) return false
        if (surName != other.surName) return false
        if (dob != other.dob) return false
        if (address != other.address) return false
        if (suburb != other.suburb) return false
        if (state != other.state) return false
        if (postCode != other.postCode) return false
        if (email != other.email) return false
        if (emergency != other.emergency) return false
        if (emergencyNumber != other.emergencyNumber) return false
        if (nextOfKin != other.nextOfKin) return false
        if (taxId != other.taxId) return false
        if (bankBsb != other.bankBsb) return false
        if (bankAccount != other.bankAccount) return false
        if (phoneNumber != other.phoneNumber) return false
        if (usi != other.usi) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash. If
        // firstName hashed to 2 and surName to 5, the value after the next line is 31*2+5 = 67.
        // Overflow wraps silently.
        var result = firstName.hashCode()
        result = 31 * result + surName.hashCode()
        result = 31 * result + dob.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + suburb.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + postCode.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + emergency.hashCode()
        result = 31 * result + emergencyNumber.hashCode()
        result = 31 * result + nextOfKin.hashCode()
        result = 31 * result + taxId.hashCode()
        result = 31 * result + bankBsb.hashCode()
        result = 31 * result + bankAccount.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + usi.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmployeeModel(firstName=$firstName, surName=$surName, dob=$dob, address=$address, suburb=$suburb, state=$state, postCode=$postCode, email=$email, emergency=$emergency, emergencyNumber=$emergencyNumber, nextOfKin=$nextOfKin, taxId=$taxId, bankBsb=$bankBsb, bankAccount=$bankAccount, phoneNumber=$phoneNumber, usi=$usi)"
    }
}
